/*
 * Acts as the symmetry game's start screen. It shows the stored best score and has three buttons:
 * one starts SymmetryActivity, one opens SymmetryHelpActivity and one closes the menu. The best
 * score is read from the same SYMMETRY_SCORE preferences that SymmetryActivity writes, once at
 * creation and again a second after each resume. Background music pauses and resumes with the
 * activity.
 */
package com.renriren.studymath.biz.symmetry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class SymmetryMenuActivity extends BaseFullScreenActivity {
    /**
     * Each ordinal indexes soundIds, which lists its entries in the same order.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_FORWARD
    }

    public Integer[] soundIds = new Integer[] {
            R.raw.main_theme,
            R.raw.tap_standart,
            R.raw.slide_forward
    };
    public SoundPlayer soundPlayer;
    public Button helpButton;
    public ImageView startButton;
    public ImageView exitButton;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public TextView bestScoreText;
    public int bestScore;

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundIds(Integer[] newSoundIds) {
        this.soundIds = newSoundIds;
    }

    public final void setSoundPlayer(SoundPlayer newSoundPlayer) {
        this.soundPlayer = newSoundPlayer;
    }

    /**
     * Plays the tap and slide sounds, then starts the game. The menu is not finished, so it stays
     * on the back stack.
     */
    public void startGame() {
        final Intent intent;

        intent = new Intent(this, SymmetryActivity.class);
        if (soundPlayer != null) {
            soundPlayer.play(SID.TAP.ordinal());
        }
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
        }
        startActivity(intent);
    }

    private void initViews() {
        bestScoreText = (TextView) findViewById(R.id.bestScore);
        helpButton = (Button) findViewById(R.id.btnHelp);
        startButton = (ImageView) findViewById(R.id.btnStart);
        exitButton = (ImageView) findViewById(R.id.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symmetry_menu);
        initViews();
        // Needs bestScoreText, so it must follow initViews.
        refreshBestScore();
        soundPlayer = new SoundPlayer(this, soundIds);
        startButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(final View view) {
                startGame();
            }
        });
        helpButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(final View view) {
                // Opening help from the menu also clears showInstruction, so the game will not
                // open the tutorial again by itself.
                startActivity(new Intent(SymmetryMenuActivity.this, SymmetryHelpActivity.class));
                getSharedPreferences("SYMMETRY_INSTRUCTION", MODE_PRIVATE).edit().putBoolean("showInstruction", false).apply();
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
                if (soundPlayer != null) {
                    soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
                }
            }
        });
        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(final View view) {
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
                if (soundPlayer != null) {
                    soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
                }
                finish();
            }
        });
    }

    private void refreshBestScore() {
        bestScore = getSharedPreferences("SYMMETRY_SCORE", MODE_PRIVATE).getInt("bestScore", 0);
        // Fills the best_score_d format string with the stored integer, which is 0 before any game
        // has saved a score.
        bestScoreText.setText(getString(R.string.best_score_d, bestScore));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The score is read again a second after resuming, so a best score saved just before
        // returning shows up.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBestScore();
            }
        }, 1000L);
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }
}
