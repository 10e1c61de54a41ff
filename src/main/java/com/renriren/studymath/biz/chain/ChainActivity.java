/*
 * Runs a memory game on a 5×5 grid: each round reveals numbers 1 to maxLevel in random cells, one
 * per second, then blanks them, and the player must tap the cells in that order. Control moves
 * through steps posted to the Handler. startRound schedules showNextNumber, which repeats until
 * enough numbers are shown and then calls enableTapping. The click listener checks each tap
 * against tapCount and either finishes the round through hideNumbers or calls loseLife, and both
 * paths loop back into startRound until HeartsWidget runs out of hearts and the game-over dialog
 * leads to the score screen. The round state (shownNumbers, tapCount, shownCount, inputLocked) is
 * shared by all these steps, and the fixed delays keep them in order.
 */
package com.renriren.studymath.biz.chain;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 挑战游戏5*5宫格
 */
public class ChainActivity extends BaseFullScreenActivity {

    /**
     * Side length of the grid, used by numberGrid and the layout loops; the row and column math in
     * showNextNumber and the 25-element index lists use 5 and 25 directly.
     */
    private final int gridSize = 5;
    private int cellSize;
    private int score;
    private int greenColor;
    private int redColor;
    private int blueColor;
    private int grayColor;
    private int whiteColor;
    /**
     * Flat cell indices still free this round, where index = row * 5 + column; startRound rebuilds
     * it and showNextNumber removes one per reveal, so no cell is used twice in a round.
     */
    private List<Integer> pendingIndices = new ArrayList<>();

    {
        // All 25 cells start as pending
        for (int i = 0; i < 25; i++) {
            pendingIndices.add(Integer.valueOf(i));
        }
    }

    /**
     * How many numbers a round reveals; it stays between 3 and 25, rising by one after a cleared
     * round and falling by one after a mistake.
     */
    private int maxLevel = 3;
    /**
     * Cells used in the current round, in reveal order; every visual step (reveal, blank, hide,
     * alpha reset) loops over this list, and startRound empties it.
     */
    private List<ChainNumber> shownNumbers = new ArrayList<>();

    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Blocks taps while numbers are being revealed and after a mistake; only enableTapping clears
     * it.
     */
    private boolean inputLocked = true;

    /**
     * Row of the previously revealed cell, or -1 at the start of a round so the first number
     * appears without sliding; lastColumn holds that cell's column.
     */
    private int previousRow = -1;
    private int lastColumn;
    private ChainNumber[][] numberGrid = new ChainNumber[gridSize][gridSize];
    /**
     * Counts taps in the current round; a tap is correct only when the count after incrementing
     * equals the tapped cell's number.
     */
    private int tapCount;
    /**
     * Numbers revealed so far this round; it is also the value written on the next revealed cell,
     * so labels run 1, 2, 3 in reveal order.
     */
    private int shownCount;
    private boolean firstRound = true;
    private TextView scoreText;
    private TextView levelText;
    private ImageView okButton;
    /**
     * Number of cleared rounds, passed out as the activity result code each time a round is
     * cleared.
     */
    private int roundsCleared;

    private RelativeLayout gameLayout;
    private TextView instructionText;
    private TextView instructionTextSecond;
    private ImageView mascotImage;
    private HeartsWidget hearts;

    // sound
    private Integer[] soundResIds = {
            R.raw.theme_2,
            R.raw.tap_standart,
            R.raw.slide_back,
            R.raw.answer_true,
            R.raw.answer_false,
            R.raw.slide_forward,
            R.raw.tap_hint,
            R.raw.blocks_merge,
            R.raw.tiles_hide_appearance,
    };
    private SoundPlayer soundPlayer;
    /**
     * index in the sound array
     */
    public enum SID {
        /**
         * Each constant's ordinal is the index passed to SoundPlayer, so the constants must stay
         * in the same order as soundResIds.
         */
        MUSIC,                  // theme_2
        TAP,                     // tap_standart
        SLIDE_BACK,             // slide_back
        TRUE,                   // answer_true
        FALSE,                  // answer_false
        SLIDE_FORWARD,          // slide_forward
        HINT,              // tap_hint
        BLOCKS_MERGE,           // blocks merge
        TILES_HIDE;            // blocks hide or appearance
    }

    /**
     * Taps while locked, or on any cell that is not blank, are ignored, so correct, wrong and
     * hidden cells cannot be counted twice.
     */
    private final View.OnClickListener numberClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            ChainNumber cn = (ChainNumber) v;
            if (inputLocked || cn.getType() != ChainNumber.TYPE_BLANK) {
                return;
            }
            tapCount++;
            // Example with maxLevel 3: tapping the cell labeled 1 makes tapCount 1 and matches;
            // tapping the cell labeled 3 next makes tapCount 2, which fails and costs a heart.
            if (tapCount != cn.getNumber()) {
                inputLocked = true;
                cn.setNumberType(ChainNumber.TYPE_WRONG);
                loseLife();
                if (soundPlayer != null) {
                    soundPlayer.play(SID.FALSE.ordinal());
                }
                return;
            }
            cn.setNumberType(ChainNumber.TYPE_CORRECT);
            // The last correct tap clears the round. The gain is maxLevel - 2, taken before
            // maxLevel is raised, so a round at level 3 earns 1 point and a round at level 6 earns
            // 4.
            if (tapCount == maxLevel) {
                hideNumbers();
                score += maxLevel - 2; // 基础分1分，每增加一级加1分
                scoreText.setText(String.valueOf(score));
                if (maxLevel < 25) {
                    maxLevel += 1;
                }
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TRUE.ordinal());
                }
                ++roundsCleared;
                setResult(roundsCleared);
            } else {
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain);
        // bindViews must run first because setupGrid adds cells to gameLayout and wires okButton.
        bindViews();
        setupGrid();
        // 初始化音效播放器
        soundPlayer = new SoundPlayer(this, soundResIds);
        ActivityHelper.setup(this);
    }

    private void bindViews() {
        okButton = findViewById(R.id.btn_ok);
        gameLayout = findViewById(R.id.gameLayout);
        hearts = findViewById(R.id.hearts);
        mascotImage = findViewById(R.id.imageView);
        instructionText = findViewById(R.id.instruction);
        instructionTextSecond = findViewById(R.id.instruction_2);
        levelText = findViewById(R.id.level);
        scoreText = findViewById(R.id.scoreText);
    }

    /**
     * cellSize starts at one sixth of the usable width, which leaves one spare cell width, and
     * shrinks if five rows would not fit below the hearts area. Example: a usable width of 1020
     * and height of 1600 with a 400-pixel hearts area give cellSize 170 (the height limit is 240),
     * a side padding of (1020 - 850) / 2 = 85 and a text size of about 56 px.
     */
    private void setupGrid() {
        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        grayColor = ContextCompat.getColor(this, R.color.gray_dark);
        whiteColor = ContextCompat.getColor(this, R.color.white_80);
        blueColor = ContextCompat.getColor(this, R.color.blue);
        DisplayHelper dh = new DisplayHelper();
        DisplayMetrics dm = dh.getDisplayMetrics(this);
        int hPadding = getResources()
                .getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        int screenWidth = dm.widthPixels - hPadding;
        int screenHeight = dm.heightPixels - hPadding;
        int hearSize = getResources().getDimensionPixelSize(R.dimen.size_96) * 2;
        cellSize = screenWidth / (gridSize + 1);
        int diff = (screenHeight - hearSize) / gridSize;
        if (diff < cellSize) {
            cellSize = diff;
        }
        int hGridPadding = (screenWidth - cellSize * gridSize) / 2;
        for (int i = 0; i < gridSize; i++) {
            for (int j = 0; j < gridSize; j++) {
                numberGrid[i][j] = new ChainNumber(this);
                if (numberGrid[i][j] != null) {
                    numberGrid[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) cellSize / 3);
                }
                if (numberGrid[i][j] != null) {
                    numberGrid[i][j].setOnClickListener(numberClickListener);
                }
                RelativeLayout.LayoutParams cpParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                // Each cell is placed inside the RelativeLayout by margins alone: columns are
                // offset from the centering padding, and rows start below the hearts area.
                cpParams.leftMargin = j * cellSize + hGridPadding;
                cpParams.topMargin = i * cellSize + hearSize;
                gameLayout.addView(numberGrid[i][j], cpParams);
            }
        }
        instructionTextSecond.setVisibility(View.INVISIBLE);
        // The OK button starts the first round; the button and the first instruction are then
        // hidden, and nothing here shows them again.
        okButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                startRound();
                instructionText.setVisibility(View.INVISIBLE);
                v.setVisibility(View.INVISIBLE);
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
            }
        });
    }

    /**
     * Shows the game over dialog
     */
    public void showGameOverDialog() {
        ChallengeOverDialog.show(this, () -> openScoreScreen());
    }

    /**
     * The best score is saved before the intent is built so the score screen gets the updated
     * best; finish() ends the game so back navigation does not return to it.
     */
    private void openScoreScreen() {
        int bestScore = saveBestScore();
        Intent i = new Intent(this, GameScoreActivity.class);
        i.putExtra("score", score);
        i.putExtra("bestScore", bestScore);
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        }
        startActivity(i);
        finish();
    }

    /**
     * Schedules the end of a round. At 500 ms clearNumbers hides the cells while shownNumbers
     * still lists them, and at 1000 ms startRound resets their alpha and empties the list. If
     * startRound ran first, the hide step would find an empty list and the cells would stay
     * visible.
     */
    private final void hideNumbers() {
        // Pulses and fades out the shown numbers
        for (ChainNumber number : shownNumbers) {
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(number, "scaleX", 1f, 1.1f, 1f);
            anim1.setDuration(500);
            anim1.start();
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(number, "scaleY", 1f, 1.1f, 1f);
            anim2.setDuration(500);
            anim2.start();
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(number, "alpha", 1f, 0.0f);
            anim3.setDuration(500);
            anim3.start();
        }
        // Plays sound
        if (soundPlayer != null) {
            soundPlayer.play(SID.TILES_HIDE.ordinal());
        }
        handler.postDelayed(() -> startRound(), 1000);
        // Cleans
        handler.postDelayed(() -> clearNumbers(), 500);
    }

    /**
     * Reads the stored best (0 when none exists), writes the current score only when it is
     * strictly higher, and returns whichever is larger; apply() writes asynchronously.
     */
    private final int saveBestScore() {
        SharedPreferences sharedPref = getSharedPreferences(
                "PREFERENCES_CHAIN", Context.MODE_PRIVATE);
        int bestScore = sharedPref.getInt("bestScore", 0);
        if (score > bestScore) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            return score;
        }
        return bestScore;
    }

    /**
     * Called after a wrong tap, with input already locked. Each branch posts its next step one
     * second later, so the player can see the revealed answer before the board changes.
     */
    public final void loseLife() {
        // Reveals the numbers that were not tapped yet
        for (ChainNumber cn : shownNumbers) {
            if (cn.getType() == ChainNumber.TYPE_BLANK) {
                // Shows the correct number
                cn.setNumberType(ChainNumber.TYPE_PENDING);
            }
        }
        // Remove heart
        hearts.loseHeart();
        // If there is still more lifes
        if (hearts.getHeartsCount() > 0) {
            // Lose one grade
            if (maxLevel > 3) {
                // maxLevel never drops below 3, so a miss at level 3 repeats level 3.
                maxLevel -= 1;
            }
            // Hides all revealed numbers and start a new round
            handler.postDelayed(this::hideNumbers, 1000);
        } else {
            // After finishing the game show the game over dialog
            handler.postDelayed(this::showGameOverDialog, 1000);
        }
    }

    /**
     * Called by the OK button and one second after hideNumbers; the first number of the new round
     * appears one second after this.
     */
    private void startRound() {
        inputLocked = true;
        shownCount = 0;

        // Initialize the list of pending indices for the upcoming round
        this.pendingIndices = new ArrayList<>(25);
        for (int i = 0; i < 25; i++) {
            this.pendingIndices.add(Integer.valueOf(i));
        }

        // Restores cells that hideNumbers faded to alpha 0, before the list is cleared; otherwise
        // reused cells would stay invisible.
        for (ChainNumber number : shownNumbers) {
            number.setAlpha(1.0f);
        }
        shownNumbers.clear();
        levelText.setText("最大等级: " + maxLevel);
        handler.postDelayed(() -> showNextNumber(), 1000);
        previousRow = -1;
        if (!firstRound) {
            instructionTextSecond.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides every cell of the round; TYPE_HIDDEN also resets each cell's stored number to 0.
     */
    public final void clearNumbers() {
        for (ChainNumber number : shownNumbers) {
            number.setNumberType(ChainNumber.TYPE_HIDDEN);
        }
    }

    /**
     * Turns the revealed numbers into blank circles and opens input; tapCount restarts at 0, so
     * the first tap must hit the cell labeled 1.
     */
    public final void enableTapping() {
        for (ChainNumber number : shownNumbers) {
            number.setNumberType(ChainNumber.TYPE_BLANK);
        }
        this.inputLocked = false;
        tapCount = 0;
        if (this.firstRound) {
            this.instructionTextSecond.setVisibility(View.VISIBLE);
            this.firstRound = false;
        }
        // Plays sound
        if (soundPlayer != null) {
            soundPlayer.play(SID.TILES_HIDE.ordinal());
        }
    }

    /**
     * tranX and tranY are offsets back to the previous cell, so the new cell starts drawn over the
     * previous one and slides to its own spot over 500 ms while fading in.
     */
    public final void slideInNumber(ChainNumber newNumber, float tranX, float tranY) {
        // Animates
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                newNumber, "translationY", tranY, 0f
        );
        // Sets animator's duration
        objectAnimator.setDuration(500);
        // Starts animator
        objectAnimator.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(
                newNumber, "translationX", tranX, 0f
        );
        // Sets animator's duration
        objectAnimator2.setDuration(500);
        // Starts animator
        objectAnimator2.start();
        // Fade in the number from alpha 0 to 1
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(
                newNumber, "alpha", 0f, 1f
        );
        // Sets animator's duration
        objectAnimator3.setDuration(500);
        // Starts animator
        objectAnimator3.start();
    }

    /**
     * Reveals one random free cell per call and reschedules itself every second until maxLevel
     * numbers are shown. The empty-list branch covers the case where no free cell remains.
     */
    public final void showNextNumber() {
        // If there is no pending indices left (all buttons with number revealed)
        if (this.pendingIndices.isEmpty()) {
            // Enable tapping
            enableTapping();
            return;
        }
        // Gets a random number from pendingIndices
        int randomIndex = this.pendingIndices.remove(random.nextInt(this.pendingIndices.size())).intValue();
        // Converts the flat index back to grid coordinates; for example, index 13 gives row 2,
        // column 3.
        int row = randomIndex / 5;
        int column = randomIndex % 5;

        ++shownCount;
        // setNumberType makes the cell visible with the pending look; showNumber then stores
        // shownCount and writes it as the label.
        this.numberGrid[row][column].setNumberType(ChainNumber.TYPE_PENDING);
        // Shows the current number
        this.numberGrid[row][column].showNumber(shownCount);

        // Plays sound
        if (soundPlayer != null) {
            soundPlayer.play(SID.BLOCKS_MERGE.ordinal());
        }
        // If it's not the first number present in the round
        if (this.previousRow != -1) {
            // Slides the block into the board
            int blockedCellSize = cellSize;
            // The offsets are negated so the animation starts at the previous cell. Example:
            // previous cell (1, 1) and new cell (1, 3) give tranX = -2 * cellSize and tranY = 0,
            // so the number slides two cells to the right.
            slideInNumber(numberGrid[row][column],
                    -(column - lastColumn) * (float) blockedCellSize,
                    -(row - previousRow) * (float) blockedCellSize);
        }

        shownNumbers.add(numberGrid[row][column]);
        previousRow = row;
        lastColumn = column;
        // If there is still numbers to be shown
        if (shownCount < maxLevel) {
            // Starts the method again after 1 second
            handler.postDelayed(() -> showNextNumber(), 1000);
            return;
        }
        // Once maxLevel numbers are shown, the player gets one more second to look before the
        // numbers are blanked.
        handler.postDelayed(() -> enableTapping(), 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停背景音乐
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
        // A null token removes every pending posted step, so no reveal, hide or game-over step
        // runs after the activity leaves the foreground; finish() then ends the game.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复背景音乐
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the sound player's resources before the base class teardown.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        super.onDestroy();
    }

    public final int getCellSize() {
        return cellSize;
    }

    public final void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    /**
     * Returns the live array, so callers share the cells the game updates.
     */
    public final ChainNumber[][] getNumberGrid() {
        return numberGrid;
    }

    public final void setNumberGrid(ChainNumber[][] numberGrid) {
        this.numberGrid = numberGrid;
    }

    public final Integer[] getSoundResIds() {
        return soundResIds;
    }

    public final void setSoundResIds(Integer[] soundResIds) {
        this.soundResIds = soundResIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
}
