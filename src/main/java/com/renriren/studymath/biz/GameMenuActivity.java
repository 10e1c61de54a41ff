/*
 * Serves as the start screen for one of three mini-games, chosen by the index intent extra. The
 * index selects the title, the game activity to launch, and the preference file holding that
 * game's best score. The start button opens the game, the help button opens an instruction screen
 * and clears the game's showInstruction flag, and the exit button closes the menu; each plays tap
 * and slide sounds. On every resume the best score is reloaded after a one-second delay, and
 * background music is paused and resumed with the activity.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.memory.MemoryBlocksActivity;
import com.renriren.studymath.biz.rotate.RotateActivity;
import com.renriren.studymath.biz.whichnew.WhichNewActivity;

import g5.GameKeys;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class GameMenuActivity extends BaseFullScreenActivity {
    /**
     * These indices match the positions in gameActivities, gameTitles and instructionActivities: 0
     * is WhichNewActivity, 1 is RotateActivity, 2 is MemoryBlocksActivity.
     */
    public static final int INDEX_ROTATE = 1;
    public static final int INDEX_MEMORY_BLOCKS = 2;
    public static final int INDEX_WHICH_NEW = 0;
    public SoundPlayer soundPlayer;
    public Button helpButton;
    public TextView bestScoreText;

    public ImageView startButton;
    public ImageView exitButton;
    public int gameIndex;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int bestScore;

    public final Class<? extends AppCompatActivity>[] gameActivities =  new Class[]{
            WhichNewActivity.class,
            RotateActivity.class,
            MemoryBlocksActivity.class,
    };

    /**
     * Every entry is null here, so the help button stays hidden unless a non-null array is set
     * before onCreate reads it.
     */
    public Class<Object>[] instructionActivities = new Class[]{null, null, null};

    public final Integer[] gameTitles = new Integer[]{
            R.string.whichnew,
            R.string.rotateblock,
            R.string.memoryblock
    };

    /**
     * Ordinals line up with soundIds, in the order music, tap, slide forward.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_FORWARD
    }

    public Integer[] soundIds = new Integer[]{R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward};

    private void bindViews() {
        this.bestScoreText = ((TextView) this.findViewById(R.id.bestScore));
        this.helpButton = ((Button) this.findViewById(R.id.btnHelp));
        this.startButton = ((ImageView) this.findViewById(R.id.btnStart));
        this.exitButton = ((ImageView) this.findViewById(R.id.exit));
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_game_menu);
        this.bindViews();
        // The index defaults to 0 and must be 0, 1 or 2, since it indexes the three-entry arrays
        // without a bounds check.
        this.gameIndex = getIntent().getIntExtra("index", 0);
        TextView titleText = (TextView) this.findViewById(R.id.mtitle);
        int titleId = this.gameTitles[this.gameIndex].intValue();
        titleText.setText(titleId);
        this.showBestScore();
        this.soundPlayer = new SoundPlayer(this, this.soundIds);
        this.startButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                startGame(GameMenuActivity.this);
                SoundPlayer player = getSoundPlayerOf(GameMenuActivity.this);
                if (player != null) {
                    player.play(GameMenuActivity.SID.TAP.ordinal());
                }

                player = getSoundPlayerOf(GameMenuActivity.this);
                if (player != null) {
                    player.play(GameMenuActivity.SID.SLIDE_FORWARD.ordinal());
                }

            }
        });
        // A null entry hides the help button, so the listener is attached only for games that have
        // an instruction screen.
        Class[] instructions = this.getInstructionActivities();
        Class instruction = instructions[this.gameIndex];
        if (instruction == null) {
            this.helpButton.setVisibility(View.GONE);
        } else {
            this.helpButton.setOnClickListener(new SafeClickListener(this) {
                @Override
                public void onSafeClick(View view) {
                    GameMenuActivity.this.startActivity(new Intent(GameMenuActivity.this, getInstructionActivities()[getGameIndexOf(GameMenuActivity.this)]));
                    // The flag is written to the same per-game preference file that holds the best
                    // score.
                    SharedPreferences.Editor it = GameMenuActivity.this.getSharedPreferences(GameKeys.PREFERENCE_NAMES[getGameIndexOf(GameMenuActivity.this)], MODE_PRIVATE).edit();
                    it.putBoolean("showInstruction", false);
                    it.apply();
                    SoundPlayer player = getSoundPlayerOf(GameMenuActivity.this);
                    if (player != null) {
                        player.play(GameMenuActivity.SID.TAP.ordinal());
                    }

                    player = getSoundPlayerOf(GameMenuActivity.this);
                    if (player != null) {
                        player.play(GameMenuActivity.SID.SLIDE_FORWARD.ordinal());
                    }
                }
            });
        }

        this.exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                SoundPlayer player = getSoundPlayerOf(GameMenuActivity.this);
                if (player != null) {
                    player.play(GameMenuActivity.SID.TAP.ordinal());
                }

                player = getSoundPlayerOf(GameMenuActivity.this);
                if (player != null) {
                    player.play(GameMenuActivity.SID.SLIDE_FORWARD.ordinal());
                }

                GameMenuActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed refresh rereads the stored best score, so a higher score saved by the game
        // just played appears on return; showBestScore already ran once in onCreate.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                GameMenuActivity.this.refreshBestScore();
            }
        }, 1000L);
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.resume(GameMenuActivity.SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.pause(GameMenuActivity.SID.MUSIC.ordinal());
        }

    }

    @Override
    public void onDestroy() {
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    public Class<? extends AppCompatActivity>[] getGameActivities() {
        return this.gameActivities;
    }

    public Class<Object>[] getInstructionActivities() {
        return this.instructionActivities;
    }

    public void setInstructionActivities(Class<Object>[] instructionActivities) {
        this.instructionActivities = instructionActivities;
    }

    /**
     * Reads bestScore from the preference file named in GameKeys.PREFERENCE_NAMES for this game,
     * defaulting to 0, and shows it through the best_score_d format string.
     */
    public final void showBestScore() {
        SharedPreferences prefs = this.getSharedPreferences(GameKeys.PREFERENCE_NAMES[this.gameIndex], MODE_PRIVATE);
        this.bestScore = prefs.getInt("bestScore", 0);
        TextView scoreView = this.bestScoreText;
        int formatId = R.string.best_score_d;
        Object[] formatArgs = new Object[]{this.bestScore};
        String text = this.getString(formatId, formatArgs);
        scoreView.setText(text);
    }

    /**
     * These static helpers let the anonymous listeners reach launchSelectedGame, which is private,
     * and read soundPlayer and gameIndex.
     */
    public static void startGame(GameMenuActivity activity) {
        activity.launchSelectedGame();
    }

    public static SoundPlayer getSoundPlayerOf(GameMenuActivity activity) {
        return activity.soundPlayer;
    }

    public static int getGameIndexOf(GameMenuActivity activity) {
        return activity.gameIndex;
    }

    public final void refreshBestScore() {
        showBestScore();
    }

    private final void launchSelectedGame() {
        // The class is picked by gameIndex from gameActivities; the menu stays in the back stack
        // because it is not finished here.
        Intent intent = new Intent(this, this.getGameActivities()[this.gameIndex]);
        this.startActivity(intent);
    }
}
