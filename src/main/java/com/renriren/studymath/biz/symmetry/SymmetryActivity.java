/*
 * Runs a timed mirror-pattern game. Each level fills a grid: the left half shows marked cells, and
 * the player taps cells in the right half to mirror them, with one 80-second countdown shared by
 * all levels. onCreate sets up views, sounds and size limits, then startLevel builds a
 * SymmetryTable. Taps pass through tileClickListener into handleTileTap, which calls completeLevel
 * once every target is mirrored; completeLevel fades the table out and queues the next startLevel.
 * From onResume, tickTimer runs once a second on timerHandler until time reaches zero, then
 * openScoreScreen saves the best score and moves to GameScoreActivity.
 */
package com.renriren.studymath.biz.symmetry;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;

import levels.LevelConfig;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

public class SymmetryActivity extends BaseFullScreenActivity {

    /**
     * Each constant's ordinal is the index of its entry in soundIds, listed in the same order, and
     * that ordinal is what gets passed to soundPlayer, so adding or reordering one means changing
     * both.
     */
    public enum SID {
        MUSIC,
        TAP,
        TRUE,
        FALSE,
        SLIDE_FORWARD,
        HINT,
        TIMER,
        TIMER_END,
        TIMER_ENDS
    }

    /**
     * Grid size in cells, together with rowCount. startLevel overwrites both from LevelConfig, so
     * 8 only holds before the first level is built.
     */
    public int columnCount = 8;
    /**
     * Right-half cells mirrored correctly in the current level. startLevel resets it to 0, and
     * handleTileTap ends the level when it reaches targetCount.
     */
    public int correctTaps;
    /**
     * Zero-based level, shown as levelIndex + 1. It only advances when a level ends without a
     * mistake, so a level with a wrong tap is replayed with a fresh random pattern.
     */
    public int levelIndex;
    public Integer[] soundIds = new Integer[] {
            R.raw.theme_2,
            R.raw.tap_standart,
            R.raw.answer_true,
            R.raw.answer_false,
            R.raw.slide_forward,
            R.raw.tap_hint,
            R.raw.timer_count,
            R.raw.timer_end,
            R.raw.timer_ends
    };
    public SoundPlayer soundPlayer;
    /**
     * Countdown ticks are posted here and level changes on uiHandler. Both post to the main
     * thread, so ticks, taps and level changes never run at the same time.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper());
    public ImageView cupImage;
    public ImageView timerImage;
    public TextView levelText;
    public TextView scoreText;
    public RelativeLayout symmetryLayout;
    public TextView timerText;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    /**
     * Seconds for the whole game, written into timerText once by initLayout. tickTimer counts down
     * the displayed text, not this field.
     */
    public final int timeLimit = 80;
    /**
     * Set while a finished level fades out and once the score screen opens. Taps are ignored while
     * it is set, and onResume reads it to detect a dropped level change.
     */
    public boolean busy;
    /**
     * Number of marked left-half cells, and so the number of correct taps needed to finish the
     * level.
     */
    public int targetCount;
    public boolean timeUp;
    /**
     * Only untapped right-half cells (state 2) react, and only while no level change is pending. A
     * cell becomes 6 or 3 on its first tap, so each cell counts at most once.
     */
    public final View.OnClickListener tileClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(final View view) {
            final SymmetryView clicked = (SymmetryView) view;

            if (clicked.getState() == 2 && !busy) {
                handleTileTap(clicked);
            }
        }
    };
    public SymmetryTable table;
    public int verticalMargin;
    public int redColor;
    public int tableMaxHeight;
    public int tableMaxWidth;
    /**
     * Set by any wrong tap in the current level. completeLevel then awards no points and keeps the
     * level index.
     */
    public boolean hasMistake;
    /**
     * Running total across levels. It is shown in scoreText, sent to the score screen and compared
     * with the stored best.
     */
    public int scoreVar;
    public int rowCount = 8;

    public final int getColumnCount() {
        return columnCount;
    }

    public final int getCorrectTaps() {
        return correctTaps;
    }

    public final int getLevelIndex() {
        return levelIndex;
    }

    public final int getTargetCount() {
        return targetCount;
    }

    public final boolean isBusy() {
        return busy;
    }

    public final boolean isTimeUp() {
        return timeUp;
    }

    public View.OnClickListener getTileClickListener() {
        return tileClickListener;
    }

    public final int getTimeLimit() {
        return timeLimit;
    }

    public final Handler getTimerHandler() {
        return timerHandler;
    }

    public final Random getRandom() {
        return random;
    }

    public final int getRedColor() {
        return redColor;
    }

    public final int getRowCount() {
        return rowCount;
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final int getScore() {
        return scoreVar;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final SymmetryTable getTable() {
        return table;
    }

    public final int getTableMaxHeight() {
        return tableMaxHeight;
    }

    public final int getTableMaxWidth() {
        return tableMaxWidth;
    }

    public final int getVerticalMargin() {
        return verticalMargin;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public final void setCorrectTaps(int correctTaps) {
        this.correctTaps = correctTaps;
    }

    public final void setTimeUp(boolean timeUp) {
        this.timeUp = timeUp;
    }

    public final void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public final void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public final void setTimerHandler(Handler timerHandler) {
        this.timerHandler = timerHandler;
    }

    public final void setRedColor(int redColor) {
        this.redColor = redColor;
    }

    public final void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final void setScore(int score) {
        this.scoreVar = score;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public final void setTable(SymmetryTable table) {
        this.table = table;
    }

    public final void setTableMaxHeight(int tableMaxHeight) {
        this.tableMaxHeight = tableMaxHeight;
    }

    public final void setTableMaxWidth(int tableMaxWidth) {
        this.tableMaxWidth = tableMaxWidth;
    }

    public final void setVerticalMargin(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    /**
     * Must run before startLevel: it puts the starting number into timerText, which tickTimer
     * later parses, and fills the size limits every SymmetryTable is built with.
     */
    public void initLayout() {
        redColor = ContextCompat.getColor(this, R.color.red);
        timerText.setText(String.valueOf(timeLimit));

        final DisplayMetrics displayMetrics = new DisplayHelper().getDisplayMetrics(this);
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        final RelativeLayout.LayoutParams spaceParams;
        final View spaceView;

        spaceView = new View(this);
        spaceView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_10_dn));
        // A tinted block half the screen wide. It is added before any table, so each table lies
        // above it.
        spaceParams = new RelativeLayout.LayoutParams(screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        symmetryLayout.addView(spaceView, spaceParams);
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.size_96);
        // Leaves verticalMargin free above and below the table. For example, a 1920-pixel-tall
        // screen with a 200-pixel margin gives the table 1520 pixels.
        tableMaxHeight = screenHeight - 2 * verticalMargin;
        tableMaxWidth = screenWidth - getResources().getDimensionPixelSize(R.dimen.size_8);
    }

    public void startLevel() {
        // Reached when a level change queued by completeLevel runs after the countdown ended; the
        // score screen replaces the next level.
        if (timeUp) {
            openScoreScreen();
            return;
        }

        // Clears the previous level's flags so taps count again.
        busy = false;
        hasMistake = false;
        levelText.setText("等级: " + (levelIndex + 1));

        final LevelConfig levelConfig = new LevelConfig(levelIndex);

        targetCount = levelConfig.getTargetCount();
        correctTaps = 0;
        rowCount = levelConfig.getRowCount();
        columnCount = levelConfig.getColumnCount();

        // The pool holds one index per left-half cell, from 0 to rows*columns/2 - 1; for example,
        // 4 rows by 6 columns gives 0 to 11. Removing each drawn index yields targetCount distinct
        // cells. targetCount must not exceed the pool size, because nextInt throws once the pool
        // is empty.
        final List<Integer> cellPool = CollectionsKt.toMutableList(RangesKt.until(0, rowCount * columnCount / 2));
        final List<Integer> selectedCells = new ArrayList<>();

        for (int i = 0; i < targetCount; i++) {
            selectedCells.add(cellPool.remove(random.nextInt(cellPool.size())));
        }

        // Built from the limits set by initLayout. getTileClickListener lets a subclass swap in
        // its own tap handling.
        table = new SymmetryTable(this, tableMaxWidth, tableMaxHeight, rowCount, columnCount, getTileClickListener());

        final RelativeLayout.LayoutParams params;

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        final ObjectAnimator alphaAnim  = ObjectAnimator.ofFloat(table, "alpha", 0f, 1f);

        alphaAnim.setDuration(500);
        alphaAnim.start();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        symmetryLayout.addView(table, params);

        // The left half shows the pattern, the right half is tapped by the player
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // Numbers left-half cells row by row. With 8 columns, row 1 column 2 gets 1*4+2 =
                // 6. The value is only checked for left-half cells, which matches the pool's
                // range.
                final int cellIndex = i * (columnCount / 2) + j;

                // The right half starts tappable (2), a drawn left cell is marked (5), and the
                // remaining left cells are blank (1).
                if (j >= columnCount / 2) {
                    if (table != null) {
                        table.setState(i, j, 2);
                    }
                } else if (selectedCells.contains(cellIndex)) {
                    if (table != null) {
                        table.setState(i, j, 5);
                    }
                } else if (table != null) {
                    table.setState(i, j, 1);
                }
            }
        }
    }

    public void completeLevel() {
        // Blocks further taps for the 500 ms until the next level is built.
        busy = true;

        // Held in a local so the delayed removal below takes out exactly this table.
        final SymmetryTable finishedTable = table;

        for (int i = 0; i < rowCount; i++) {
            // Scans only the right half and turns each correctly tapped cell (6) into 4 to show
            // the level as solved.
            for (int j = columnCount / 2; j < columnCount; j++) {
                if (finishedTable != null) {
                    final Integer symbol = finishedTable.stateAt(i, j);

                    if (symbol != null && symbol == 6) {
                        finishedTable.setState(i, j, 4);
                    }
                }
            }
        }

        if (!hasMistake) {
            // The index rises before it is added, so the first level adds 1, the second adds 2,
            // and three flawless levels score 1+2+3 = 6.
            levelIndex++;
            scoreVar += levelIndex;
            scoreText.setText(String.valueOf(scoreVar));
        }

        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(table, "alpha", 1f, 0f);

        alphaAnim.setDuration(500);
        alphaAnim.start();
        // The delay equals the fade duration, so the table is removed once it is invisible.
        // onPause may drop this, and onResume then posts it again.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                symmetryLayout.removeView(finishedTable);
                startLevel();
            }
        }, 500L);
    }

    /**
     * Returns the higher of the stored best and the current score. It writes to SYMMETRY_SCORE
     * only when the score beats the stored value; the menu reads the same key.
     */
    private int updateBestScore() {
        int bestScore;
        final SharedPreferences preferences;

        preferences = getSharedPreferences("SYMMETRY_SCORE", MODE_PRIVATE);
        bestScore = preferences.getInt("bestScore", 0);

        if (scoreVar > bestScore) {
            final SharedPreferences.Editor editor;
            editor = preferences.edit();

            bestScore = scoreVar;
            editor.putInt("bestScore", scoreVar);
            editor.apply();
        }

        return bestScore;
    }

    /**
     * The flag is cleared before help is launched, so the tutorial opens by itself only on the
     * first game. The menu's help button clears the same flag.
     */
    private void showInstructionOnce() {
        SharedPreferences preferences;
        final boolean showInstruction;

        preferences = getSharedPreferences("SYMMETRY_INSTRUCTION", MODE_PRIVATE);
        showInstruction = preferences.getBoolean("showInstruction", true);

        if (showInstruction) {
            final SharedPreferences.Editor editor;

            editor = preferences.edit();
            editor.putBoolean("showInstruction", false);
            editor.apply();
            startActivity(new Intent(this, SymmetryHelpActivity.class));
        }
    }

    /**
     * busy stops taps while the score screen starts. finish removes the game, so going back does
     * not return to a finished round.
     */
    public void openScoreScreen() {
        final int bestScore;

        busy = true;
        bestScore = updateBestScore();

        final Intent intent;

        intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", scoreVar);
        intent.putExtra("bestScore", bestScore);

        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symmetry);
        // Views come first because initLayout and startLevel write into them. showInstructionOnce
        // comes last, so the help screen opens over a level that is already built.
        initViews();
        soundPlayer = new SoundPlayer(this, soundIds);
        initLayout();
        startLevel();
        showInstructionOnce();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending tick and any pending level change, so nothing runs while paused.
        // onResume posts the next tick and any dropped level change again.
        timerHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tick comes one second after each resume. onPause cancels every pending tick,
        // so only one countdown chain runs at a time.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tickTimer();
            }
        }, 1000L);
        // busy still set here means the level change from completeLevel was dropped by onPause;
        // table still refers to the finished table, since startLevel has not run.
        if (busy) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    symmetryLayout.removeView(table);
                    startLevel();
                }
            }, 500L);
        }
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    /**
     * A tap counts only when the mirrored left cell is marked (5). Anything else sets the tapped
     * cell to 3 and raises hasMistake, which costs the level's points but does not end the level.
     */
    public final void handleTileTap(final SymmetryView clicked) {
        final int mirrorColumn;
        final int row;
        final int targetColumn;

        row = clicked.getI();
        targetColumn = clicked.getJ();
        // Column on the left half that mirrors the tapped one
        mirrorColumn = -(targetColumn - columnCount + 1);

        // With 8 columns, a tap in column 5 checks column 2, and a tap in column 7 checks column
        // 0.
        boolean matchFound;

        matchFound = false;
        if (table != null) {
            final Integer symbol;

            symbol = table.stateAt(row, mirrorColumn);

            if (symbol != null && symbol == 5) {
                clicked.setState(6);
                correctTaps++;
                matchFound = true;
                // The final correct tap calls completeLevel and plays the success sound instead of
                // the tap sound.
                if (correctTaps == targetCount) {
                    completeLevel();
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.TRUE.ordinal());
                    }
                } else if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
            }
        }
        if (!matchFound) {
            clicked.setState(3);
            hasMistake = true;
            if (soundPlayer != null) {
                soundPlayer.play(SID.FALSE.ordinal());
            }
        }
    }

    /**
     * The remaining time exists only in timerText: each call parses it, shows one less and posts
     * the next call a second later. Starting from 80, the 75th tick shows 5, and the call that
     * finds 0 ends the game.
     */
    public void tickTimer() {
        int time;

        time = Integer.parseInt(timerText.getText().toString());

        if (time > 0) {
            timerText.setText(String.valueOf(--time));
            timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tickTimer();
                }
            }, 1000L);
            // From 5 seconds left, the text turns red and the warning sound replaces the normal
            // tick. The color is never reset because the count only goes down.
            if (time <= 5) {
                timerText.setTextColor(redColor);
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TIMER_ENDS.ordinal());
                }
            } else if (soundPlayer != null) {
                soundPlayer.play(SID.TIMER.ordinal());
            }
        } else {
            // At zero no further tick is posted. timeUp makes any level change still queued go to
            // the score screen.
            if (soundPlayer != null) {
                soundPlayer.play(SID.TIMER_END.ordinal());
            }
            timeUp = true;
            openScoreScreen();
        }
    }

    /**
     * Must run right after setContentView, since every later setup step reads these views.
     */
    private void initViews() {
        cupImage = (ImageView) findViewById(R.id.cup);
        timerImage = (ImageView) findViewById(R.id.imageTimer);
        levelText = (TextView) findViewById(R.id.level);
        scoreText = (TextView) findViewById(R.id.scoreText);
        symmetryLayout = (RelativeLayout) findViewById(R.id.symmetry_layout);
        timerText = (TextView) findViewById(R.id.timer);
    }
}
