/*
 * Runs the timed sum game. A level-by-level grid of tiles holding random digits 1 to 9 is built,
 * and each round picks up to four distinct tiles and shows their total as the target, which the
 * player meets by tapping any tiles that add up to it. The tiles list holds what is still on the
 * board, and selectedTiles with selectedSum hold the current pick; a match hides and removes the
 * pick, while overshooting clears it. A one-second tick on the main-thread handler counts time
 * from onResume until the board is empty, and then a dialog leads to the best-time screen and the
 * per-level record is saved.
 */
package com.renriren.studymath.biz.sumtable;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.Random;

public class SumTableActivity extends BaseFullScreenActivity {
    public ImageView timerImage;
    public RelativeLayout boardLayout;
    public TextView targetText;
    public Button helpButton;
    public TextView timerText;
    public int level;
    public int blueColor;
    public int elapsedSeconds;
    public SoundPlayer soundPlayer;
    public int selectedSum;
    public int targetSum;
    /**
     * Tiles still on the board, added row by row; nextRound reorders it, and a matched tile leaves
     * it for good.
     */
    public final ArrayList<NumberView> tiles = new ArrayList<>();
    /**
     * Tiles tapped in the current attempt, in tap order; their values add up to selectedSum.
     */
    public final ArrayList<NumberView> selectedTiles = new ArrayList<>();
    public Handler handler;
    public String selectionText;
    public final Random random;
    public Integer[] soundIds;

    public final View.OnClickListener tapListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            onTileClicked((NumberView) v);
            SoundPlayer sp = soundPlayer;
            if (sp != null) sp.play(SoundId.TAP.ordinal());
        }
    };

    public SumTableActivity() {
        super();
        // Created in the constructor rather than in onCreate, so onResume and onPause always have
        // a handler to post to and to clear.
        this.handler = new Handler(Looper.getMainLooper());
        this.selectionText = "";
        this.random = new Random();
        // Kept in the same order as SoundId, because every play, pause and resume call passes a
        // SoundId ordinal.
        this.soundIds = new Integer[]{
                R.raw.theme_2,
                R.raw.digit_enter,
                R.raw.tap_hint,
                R.raw.slide_back,
                R.raw.answer_true,
                R.raw.answer_false,
                R.raw.timer_count
        };
    }

    public enum SoundId {
        MUSIC,
        TAP,
        HINT,
        SLIDE_BACK,
        TRUE,
        FALSE,
        TIMER
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public final View.OnClickListener getTapListener() {
        return this.tapListener;
    }

    public final ArrayList<NumberView> getTiles() {
        return this.tiles;
    }

    public final ArrayList<NumberView> getSelectedTiles() {
        return this.selectedTiles;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getSelectedSum() {
        return this.selectedSum;
    }

    public final void setSelectedSum(int selectedSum) {
        this.selectedSum = selectedSum;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }


    private void bindViews(){
        timerImage = findViewById(R.id.imageTimer);
        boardLayout = findViewById(R.id.sumTableLayout);
        targetText = findViewById(R.id.sumTableValue);
        helpButton = findViewById(R.id.sumtable_btn_help);
        timerText = findViewById(R.id.timer);
    }
    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sum_table);
        // Views must be bound before initBoard and nextRound, because those add tiles to
        // boardLayout and write targetText.
        bindViews();
        this.initBoard();


        nextRound();

        this.soundPlayer = new SoundPlayer(this, this.soundIds);

        ActivityHelper.setup(this);
    }

    public void nextRound() {

        // Never more than four tiles, and fewer near the end: with two tiles left, the target is
        // their sum.
        int tileCount = tiles.size() < 4 ? tiles.size() : 4;

        targetSum = 0;
        selectedSum = 0;
        this.selectionText = "";
        ArrayList<NumberView> pickedTiles = new ArrayList<NumberView>();

        for (int i = 1; i <= tileCount; i++) {
            // Removing each pick before drawing the next keeps the picks distinct; for picked
            // values 3, 7, 2 and 9 the target becomes 21.
            NumberView tile = tiles.remove(random.nextInt(tiles.size()));
            pickedTiles.add(tile);
            targetSum += tile.getValue();
            this.selectionText += i == 1 ? String.valueOf(tile.getValue()) : " + " + String.valueOf(tile.getValue());
        }
        // The picked tiles stay on the board; only their sum becomes the target
        for (NumberView tile : pickedTiles) {
            // The picks go back at the end of the list, so the order changes each round while the
            // contents stay the same.
            tiles.add(tile);
        }

        targetText.setText(String.valueOf(targetSum));
    }

    @Override
    public void onResume() {
        // The first tick comes one second after resuming; onPause drops it, and any later tick,
        // with removeCallbacksAndMessages.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                tick();
            }
        }, 1000L);
        super.onResume();
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.resume(SoundId.MUSIC.ordinal());
        }
    }

    @Override
    public void onPause() {
        // Clears every pending runnable on this handler, ticks included, so time does not run
        // while the activity is paused.
        this.handler.removeCallbacksAndMessages(null);
        super.onPause();
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.pause(SoundId.MUSIC.ordinal());
        }

    }

    // Counts the elapsed seconds, rescheduling itself every second
    private final void tick() {
        // The game is over once the board is empty, so the timer stops there.
        if (this.tiles.isEmpty()) return;
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                tick();
            }
        }, 1000L);
        ++this.elapsedSeconds;
        this.timerText.setText(String.valueOf(this.elapsedSeconds));
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.play(SoundId.TIMER.ordinal());
        }
    }

    public void onTileClicked(NumberView tile) {
        // A second tap on a selected tile takes it back out and subtracts its value; only adding
        // can reach or pass the target, so checkSum runs only on that branch.
        if (tile.getState() == NumberView.STATE_SELECTED) {
            tile.setState(NumberView.STATE_NORMAL);
            selectedTiles.remove(tile);
            selectedSum -= tile.getValue();
        } else {
            tile.setState(NumberView.STATE_SELECTED);
            selectedTiles.add(tile);
            selectedSum += tile.getValue();
            checkSum();
        }
    }

    @Override
    public void onDestroy() {
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.release();
        }

        super.onDestroy();
    }

    private final void initBoard() {
        // Without the extra the level is 4, giving a 4 by 4 board of 16 tiles; the help button's
        // intent carries no level, so the tutorial gets this default.
        level = this.getIntent().getIntExtra("level", 4);
        blueColor = ContextCompat.getColor(this, R.color.blue);
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics metrics = displayHelper.getDisplayMetrics(this);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.size_2) * 2;
        int timerHeight = this.getResources().getDimensionPixelSize(R.dimen.size_120);
        int boardWidth = metrics.widthPixels - padding;
        int boardHeight = metrics.heightPixels - padding - timerHeight;
        int offsetX;
        int cellDimen;

        if (boardHeight < boardWidth) {
            // Cells are square and sized by the shorter side: a 1600 by 900 board at level 4 gives
            // 225-pixel cells and an offset of 350 that centres the grid, while a 1000 by 1600
            // board gives 250-pixel cells starting at the left edge.
            cellDimen = boardHeight / level;
            offsetX = (boardWidth - boardHeight) / 2;
        } else {
            cellDimen = boardWidth / level;
            offsetX = 0;
        }
        float textSize = (float) cellDimen / 2.0F;
        for (int i = 0; i < level; ++i) {
            for (int j = 0; j < level; ++j) {
                NumberView tile = new NumberView(this);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(cellDimen, cellDimen);
                param.leftMargin = cellDimen * j + offsetX;
                // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so rows are placed from the
                // bottom: row 0 sits level-1 cells above the bottom edge and the last row sits on
                // it.
                param.addRule(12);
                param.bottomMargin = cellDimen * (level - i - 1);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is half a cell tall in pixels.
                tile.setTextSize(0, textSize);
                tile.setValue(random.nextInt(9) + 1);
                tile.setOnClickListener(this.tapListener);
                this.boardLayout.addView(tile, param);
                // Because tiles are added row by row, tile i*level+j sits in row i, column j; the
                // tutorial subclass relies on these indices.
                tiles.add(tile);
            }
        }
        this.helpButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View it) {
                SoundPlayer soundPlayer = getSoundPlayer();
                if (soundPlayer != null) {
                    soundPlayer.play(SoundId.HINT.ordinal());
                }

                startActivity(new Intent(SumTableActivity.this, SumTableInstructionActivity.class));
            }
        });
    }

    public final void checkSum() {
        // Any tiles can match, not only the ones nextRound picked: with a target of 12, tapping 5
        // and then 7 clears both.
        if (selectedSum == targetSum) {
            SoundPlayer soundPlayer = this.soundPlayer;
            if (soundPlayer != null) {
                soundPlayer.play(SoundId.TRUE.ordinal());
            }

            for (NumberView numTile : selectedTiles) {
                numTile.setState(NumberView.STATE_HIDDEN);
                tiles.remove(numTile);
            }

            selectedTiles.clear();
            // An empty board ends the game, and the tick chain stops at its next run through the
            // same emptiness check.
            if (tiles.isEmpty()) {
                showChallengeOver();
            } else {
                nextRound();
            }
        } else if (selectedSum > targetSum) {
            SoundPlayer soundPlayer = this.soundPlayer;
            if (soundPlayer != null) {
                soundPlayer.play(SoundId.FALSE.ordinal());
            }

            for (NumberView numTile : selectedTiles) {
                numTile.setState(NumberView.STATE_NORMAL);
            }

            selectedSum = 0;
            selectedTiles.clear();
        }

    }

    public void showChallengeOver() {
        ChallengeOverDialog.show(this, () -> goToBestTime());
    }

    private void goToBestTime() {
        int bestTime = this.updateBestTime();
        Intent intent = new Intent(this, GameBestTimeActivity.class);
        intent.putExtra("time", this.elapsedSeconds);
        intent.putExtra("best_time", bestTime);
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.play(SoundId.SLIDE_BACK.ordinal());
        }

        this.startActivity(intent);
        this.setResult(5);
        this.finish();
    }

    private final int updateBestTime() {
        SharedPreferences prefs = this.getSharedPreferences("PREFERENCES_SUM_TABLE", 0);
        // The key is per level, such as "bestTime6"; the MAX_VALUE default makes the first
        // finished game a record, and a tie keeps the stored time.
        int bestTime = prefs.getInt("bestTime" + this.level, Integer.MAX_VALUE);
        if (this.elapsedSeconds < bestTime) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("bestTime" + this.level, this.elapsedSeconds);
            editor.apply();
            bestTime = this.elapsedSeconds;
        }

        return bestTime;
    }

}
