/*
 * Runs a memory game on a 4×3 grid where each cell has a text label hidden under a button-like
 * tile. The first two rows hold arithmetic expressions and the last two hold their results, and
 * the grid is then shuffled. The play button fades the tiles in, and each tap fades one tile out.
 * A second tap compares the pair in tileValues: a match is hidden after FLIP_DELAY, while a
 * mismatch costs a star and fades the tiles back. The game ends when no tile is left visible or
 * when no stars remain.
 */
package com.renriren.studymath.biz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;
import com.renriren.studymath.common.views.StarsWidget;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class MemoryTrainActivity extends BaseFullScreenActivity {

    /**
     * Six expression/result pairs fill these 12 cells, so setupPuzzle only walks the first ROWS/2
     * rows.
     */
    public static final int ROWS = 4;
    public static final int COLUMNS = 3;

    /**
     * Both values are milliseconds: how long a revealed pair stays on screen before it is hidden
     * or reset, and the length of the fade animations.
     */
    public static final int FLIP_DELAY = 1500;
    public static final int ANIM_DURATION = 500;

    /**
     * Keeps its grid coordinates so a clicked view can index labelViews and tileValues directly;
     * getI returns the row and getJ the column.
     */
    public class IButton extends AppCompatButton {
        public int row;
        public int column;

        public IButton(Context context, int row, int column) {
            super(context);
            this.row = row;
            this.column = column;
        }

        public int getI() {
            return row;
        }

        public int getJ() {
            return column;
        }
    }

    public View.OnClickListener tileClickListener = v -> onTileClicked(v);

    /**
     * The tiles sit over labelViews at matching indices, and tile [i][j] covers label [i][j].
     */
    public IButton[][] tiles = new IButton[ROWS][COLUMNS];

    public int defaultColor;
    public int correctColor;
    public int wrongColor;
    public TextView[][] labelViews = new TextView[ROWS][COLUMNS];
    /**
     * The current selection, where null means no tile is chosen yet. Once both are set,
     * onTileClicked ignores taps until one of the delayed runnables clears them.
     */
    public IButton firstTile;
    public IButton secondTile;

    public ImageButton replayButton;
    public View.OnClickListener replayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            restartGame();
        }
    };

    /**
     * Posted after a match. Both tiles are already faded to alpha 0, so marking them INVISIBLE is
     * what lets checkRoundComplete count them as done. The labels are hidden too, leaving the
     * cells empty.
     */
    public Runnable hideTilesRunnable = new Runnable() {
        @Override
        public void run() {
            soundPlayer.play(SID.TILES_HIDE.ordinal());
            labelViews[firstTile.getI()][firstTile.getJ()].setVisibility(View.INVISIBLE);
            labelViews[secondTile.getI()][secondTile.getJ()].setVisibility(View.INVISIBLE);
            firstTile.setVisibility(View.INVISIBLE);
            secondTile.setVisibility(View.INVISIBLE);
            firstTile = secondTile = null;
            checkRoundComplete();
        }
    };

    /**
     * Bound to the main looper, so the delayed runnables can touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted after a mismatch. It fades both tiles from 0 back to full alpha over ANIM_DURATION
     * and returns the red labels to the default color. Clearing the selection then re-enables
     * taps.
     */
    public Runnable resetTilesRunnable = new Runnable() {
        @Override
        public void run() {
            soundPlayer.play(SID.TILES_HIDE.ordinal());
            ObjectAnimator first = ObjectAnimator.ofFloat(firstTile, View.ALPHA, 0.0f, 1.0f);
            ObjectAnimator second = ObjectAnimator.ofFloat(secondTile, View.ALPHA, 0.0f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(ANIM_DURATION);
            set.play(first).with(second);
            set.start();

            labelViews[firstTile.getI()][firstTile.getJ()].setTextColor(defaultColor);
            labelViews[secondTile.getI()][secondTile.getJ()].setTextColor(defaultColor);
            firstTile = null;
            secondTile = null;
        }
    };

    public int matchCount = 0;

    public StarsWidget starsWidget;

    public Random random = new Random();
    public ImageView playButton;

    public SoundPlayer soundPlayer;
    /**
     * Entries are listed in the same order as the SID constants. Every play, pause and resume call
     * passes SID.x.ordinal(), so reordering one list without the other pairs names with different
     * sounds.
     */
    public Integer[] soundIds = new Integer[] {
            R.raw.theme_1,
            R.raw.slide_back,
            R.raw.tap_hint,
            R.raw.answer_true,
            R.raw.answer_false,
            R.raw.tiles_hide_appearance,
            R.raw.tap_standart,
            R.raw.blocks_merge
    };

    public enum SID {
        MUSIC,
        SLIDE,
        HINT,
        TRUE,
        FALSE,
        TILES_SHOW,
        TAP,
        TILES_HIDE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before setupPuzzle, because setupPuzzle writes text into the labels
        // that initViews creates.
        setContentView(R.layout.activity_memory_train);
        initViews();
        setupPuzzle();
        soundPlayer = new SoundPlayer(this, soundIds);
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown, while the activity is still
        // valid.
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    /**
     * Sizes tiles from the display: tileHeight splits the height into ROWS+2 bands, leaving one
     * band above the grid for the stars and one below it for the buttons. Example: width 1080,
     * height 1920 and margin 60 give tileWidth 340, tileHeight 310 and text size 68 px.
     */
    private void initViews() {
        correctColor = ContextCompat.getColor(this, R.color.green);
        wrongColor = ContextCompat.getColor(this, R.color.red);
        defaultColor = ContextCompat.getColor(this, R.color.blue);
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        int margin = 2 * getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int tileWidth = (metrics.widthPixels - margin) / COLUMNS;
        int tileHeight = (metrics.heightPixels - margin) / (ROWS+2);
        int textSize = tileWidth / 5;
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.memory_layout);
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                labelViews[i][j] = new TextView(this);
                labelViews[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                labelViews[i][j].setGravity(Gravity.CENTER);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
                params.leftMargin = j * tileWidth;
                // Row i starts one band down, so with the example numbers row 0 begins at 310 and
                // row 3 at 1240.
                params.topMargin = (i + 1) * tileHeight;
                mainLayout.addView(labelViews[i][j], params);

                // Each label is covered by a tile placed at the same position
                tiles[i][j] = new IButton(this, i, j);
                tiles[i][j].setBackgroundResource(R.drawable.rectangle_blue);

                // Tiles stay hidden, and the labels visible, until the play button fades them in.
                tiles[i][j].setVisibility(View.INVISIBLE);
                tiles[i][j].setOnClickListener(tileClickListener);
                params = new RelativeLayout.LayoutParams(tileWidth, tileHeight);
                params.leftMargin = j * tileWidth;
                params.topMargin = (i + 1) * tileHeight;
                // Added after its label, so the tile is drawn on top and covers it.
                mainLayout.addView(tiles[i][j], params);
            }
        }

        playButton = new ImageView(this);
        playButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        playButton.setImageResource(R.drawable.default_play);
        playButton.setOnClickListener(playClickListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.addView(playButton, params);

        replayButton = new ImageButton(this);
        replayButton.setImageResource(R.drawable.ic_replay);
        replayButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        replayButton.setOnClickListener(replayClickListener);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(replayButton, params);
        replayButton.setVisibility(View.INVISIBLE);

        starsWidget = new StarsWidget(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.addView(starsWidget, params);
        starsWidget.setVisibility(View.INVISIBLE);

        int hintSize = getResources().getDimensionPixelSize(R.dimen.size_48);
        Button hintButton = new Button(this);
        hintButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHint();
            }
        });
        hintButton.setText("?");
        hintButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        hintButton.setTextColor(defaultColor);
        params = new RelativeLayout.LayoutParams(hintSize*2, hintSize*2);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(hintButton, params);
    }

    /**
     * Reads options from the launching intent and builds six expressions with distinct results.
     * Each expression and its result are written into two cells that share one value in
     * tileValues.
     */
    private void setupPuzzle() {
        int[] operations = new int[4];
        int[] operationLevel = new int[4];

        int levelIndex = 0;

        Intent openIntent = getIntent();
        // Each enabled operation gets the next consecutive index and a disabled one gets -1.
        // levelIndex ends as the count of enabled operations. Example: plus off and the rest on
        // gives operations = [-1, 0, 1, 2] and levelIndex = 3.
        if (openIntent.getBooleanExtra("operationChecked" + 0, true)) {
            operations[0] = levelIndex;
            levelIndex++;
        } else {
            operations[0] = -1;
        }
        // Plus and minus share addLevel (default 20), and multiply and divide share mulLevel
        // (default 9). Each level must be at least 2, since the code calls Random.nextInt(level -
        // 1) and that needs a positive bound.
        operationLevel[0] = openIntent.getIntExtra("addLevel", 20);

        if (openIntent.getBooleanExtra("operationChecked" + 1, true)) {
            operations[1] = levelIndex;
            levelIndex++;
        } else {
            operations[1] = -1;
        }
        operationLevel[1] = operationLevel[0];

        if (openIntent.getBooleanExtra("operationChecked" + 2, true)) {
            operations[2] = levelIndex;
            levelIndex++;
        } else {
            operations[2] = -1;
        }
        operationLevel[2] = openIntent.getIntExtra("mulLevel", 9);

        if (openIntent.getBooleanExtra("operationChecked" + 3, true)) {
            operations[3] = levelIndex;
            levelIndex++;
        } else {
            operations[3] = -1;
        }
        operationLevel[3] = operationLevel[2];

        String[] symbols = new String[]{
                getString(R.string.plus), getString(R.string.minus),
                getString(R.string.multiply), getString(R.string.divide)
        };
        // Holds every result already used. The do/while redraws until a new result appears, so no
        // two pairs can share a value and each match is unambiguous.
        Set<Integer> values = new HashSet<>();
        int operation;
        String symbol = "";
        int left = 0;
        int level = 0;
        int right = 0;
        int result = 0;
        // The first two rows get the expressions, the last two rows their results
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                do {
                    // Picks one enabled operation uniformly, because the draw lies in [0,
                    // levelIndex) and each index belongs to exactly one enabled operation.
                    level = random.nextInt(levelIndex);
                    if (operations[0] >= 0 && level == operations[0]) {
                        operation = 0;
                        // range lies in [0, level-2], so result lies in [2, level] and left in [1,
                        // result-1], which keeps right at least 1. Example: range 7 gives result
                        // 9, and left 3 gives 3 + 6.
                        int range = random.nextInt(operationLevel[operation] - 1);
                        result = range + 2;
                        left = random.nextInt(range + 1) + 1;
                        right = result - left;
                        symbol = symbols[operation];
                    } else if (operations[1] >= 0 && level == operations[1]) {
                        operation = 1;
                        // left lies in [2, level] and right in [1, left-1], so the difference is
                        // always at least 1. Example: range 7 gives left 9, and right 4 gives 9 −
                        // 4 = 5.
                        int range = random.nextInt(operationLevel[operation] - 1);
                        left = range + 2;
                        right = random.nextInt(range + 1) + 1;
                        result = left - right;
                        symbol = symbols[operation];
                    } else if (operations[2] >= 0 && level == operations[2]) {
                        operation = 2;
                        // Both factors lie in [2, level]. Example with level 9: 3 × 7 = 21.
                        left = random.nextInt(operationLevel[operation] - 1) + 2;
                        right = random.nextInt(operationLevel[operation] - 1) + 2;
                        result = left * right;
                        symbol = symbols[operation];
                    } else if (operations[3] >= 0 && level == operations[3]) {
                        operation = 3;
                        // The quotient and divisor are drawn first and the dividend is built from
                        // them, so the division is always exact. Example: right 4 and result 6
                        // give 24 ÷ 4.
                        result = random.nextInt(operationLevel[operation] - 1) + 2;
                        right = random.nextInt(operationLevel[operation] - 1) + 2;
                        left = right * result;
                        symbol = symbols[operation];
                    } else {
                        finish();
                    }
                } while (values.contains(result));
                values.add(result);
                // The expression at row i and its result at row i+2 get the same value, and
                // checkMatch compares only these values, never the label text.
                tileValues[i][j] = result;
                tileValues[i + 2][j] = result;
                labelViews[i][j].setText(left + " " + symbol + " " + right);
                labelViews[i+2][j].setText(String.valueOf(result));
            }
        }
        // Without the shuffle, each expression would sit exactly two rows above its answer.
        shuffleTiles();
    }

    /**
     * Fades all 12 tiles in together over ANIM_DURATION, which covers the labels and starts the
     * round.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            soundPlayer.play(SID.TAP.ordinal());
            playButton.setVisibility(View.INVISIBLE);
            starsWidget.setVisibility(View.VISIBLE);

            soundPlayer.play(SID.TILES_SHOW.ordinal());
            for (int i = 0; i < ROWS; i++) {
                for (int j = 0; j < COLUMNS; j++) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(tiles[i][j], View.ALPHA, 0.0f, 1.0f);
                    anim.setDuration(ANIM_DURATION);
                    anim.start();
                    tiles[i][j].setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private void showHint() {
        soundPlayer.play(SID.HINT.ordinal());
        Toast.makeText(this, getString(R.string.memory_instruction), Toast.LENGTH_LONG).show();
    }

    /**
     * Swapped together with the label text in shuffleTiles, so each value stays with its label.
     */
    public int[][] tileValues = new int[ROWS][COLUMNS];

    private void openCompleteScreen() {
        soundPlayer.play(SID.SLIDE.ordinal());
        Intent completeIntent = new Intent(this, ExerciseCompleteActivity.class);
        // This extra is set only on this route. The route taken when stars run out in checkMatch
        // starts the same screen without it.
        completeIntent.putExtra("sanhua", true);
        startActivity(completeIntent);
        finish();
    }

    private void onTileClicked(View v) {
        soundPlayer.play(SID.TAP.ordinal());
        // Tapping an already selected tile again changes nothing, and it also does not fade.
        if (firstTile == v || secondTile == v) return;

        if (firstTile == null) {
            firstTile = (IButton) v;
        } else if (secondTile == null) {
            secondTile = (IButton) v;
            checkMatch();
        } else {
            // A third tap while a pair waits for its delayed runnable is dropped before it can
            // fade.
            return;
        }

        // Fading the tile to alpha 0 reveals the label beneath it. The view stays VISIBLE and
        // clickable until hideTilesRunnable runs.
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, View.ALPHA, 1.0f, 0.0f);
        anim.setDuration(ANIM_DURATION);
        anim.start();
    }

    /**
     * Swaps each cell with a randomly chosen cell, which may be the same cell and is then skipped.
     * Text and value always move as one pair.
     */
    public final void shuffleTiles() {
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                CharSequence iValue = labelViews[i][j].getText();
                int iTileValue = tileValues[i][j];
                int row2 = random.nextInt(ROWS);
                int column2 = random.nextInt(COLUMNS);
                if (row2 != i || column2 != j) {
                    labelViews[i][j].setText(labelViews[row2][column2].getText());
                    labelViews[row2][column2].setText(iValue);

                    tileValues[i][j] = tileValues[row2][column2];
                    tileValues[row2][column2] = iTileValue;
                }
            }
        }
    }

    /**
     * Shows the play button again, restores the labels and the five stars, and builds a new puzzle
     * whose tiles reappear on the next play tap.
     */
    public void restartGame() {
        replayButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.VISIBLE);
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                labelViews[i][j].setVisibility(View.VISIBLE);
                labelViews[i][j].setTextColor(defaultColor);
            }
        }
        starsWidget.setVisibility(View.INVISIBLE);
        starsWidget.setStarsNumber(5);
        setupPuzzle();
    }

    /**
     * The round counts as finished only when none of the 12 tiles is VISIBLE. Only
     * hideTilesRunnable calls this, after it hides a matched pair.
     */
    public final void checkRoundComplete() {
        boolean complete = true;
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLUMNS; j++) {
                if (tiles[i][j].getVisibility() == View.VISIBLE) complete = false;
            }
        }
        if (complete) {
            showChallengeOver();
        }
    }

    /**
     * Runs as soon as the second tile is chosen. Red or green text appears at once, and the
     * matching runnable clears the selection after FLIP_DELAY.
     */
    public final void checkMatch() {
        int firstRow = firstTile.getI();
        int firstColumn = firstTile.getJ();
        int secondRow = secondTile.getI();
        int secondColumn = secondTile.getJ();

        boolean match = tileValues[firstRow][firstColumn] == tileValues[secondRow][secondColumn];
        if (match) {
            labelViews[firstRow][firstColumn].setTextColor(correctColor);
            labelViews[secondRow][secondColumn].setTextColor(correctColor);
            handler.postDelayed(hideTilesRunnable, FLIP_DELAY);

            matchCount++;
            // Activity.setResult treats this count as the result code for whoever started the
            // activity.
            setResult(matchCount);
            soundPlayer.play(SID.TRUE.ordinal());
        } else {
            labelViews[firstRow][firstColumn].setTextColor(wrongColor);
            labelViews[secondRow][secondColumn].setTextColor(wrongColor);

            starsWidget.removeStar();
            // The star is removed before the check below, so the mismatch that takes the last star
            // ends the game at once.
            handler.postDelayed(resetTilesRunnable, FLIP_DELAY);
            soundPlayer.play(SID.FALSE.ordinal());

            if (starsWidget.getStarsCount() < 1) {
                Intent intent = new Intent(this, ExerciseCompleteActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public void showChallengeOver() {
        // The complete screen opens only through the dialog's callback.
        ChallengeOverDialog.show(this, () -> openCompleteScreen());
    }
}
