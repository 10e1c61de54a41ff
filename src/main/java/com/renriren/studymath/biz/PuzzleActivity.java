package com.renriren.studymath.biz;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NumberView;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;

import sound.SoundPlayer;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class PuzzleActivity extends BaseFullScreenActivity {

    /**
     * Arrays, column widths and the nine-row layout in initViews all depend on this value. Answer
     * rows occupy cell rows 4 to 8, so changing it moves the layout too.
     */
    public static final int PROBLEM_COUNT = 5;

    public int boardWidth, boardHeight; // board dimensions

    public int cellSize; // size of single cell
    public int leftOffset = 0; // offset from left edge to first cell
    public int bottomOffset = 0; // offset from bottom edge to first cell

    /**
     * The views are laid out inside this margin, but touch events report raw screen coordinates.
     * Every coordinate conversion subtracts it first.
     */
    public int verticalMargin; // for dragging views correctly

    // views
    public NumberView[][] boardViews = new NumberView[2][PROBLEM_COUNT]; // initial board contains 2 rows, 5 columns
    public NumberView[][] answerViews = new NumberView[PROBLEM_COUNT][2]; // 5 operations, each 2 summands
    public TextView[] timesLabels = new TextView[PROBLEM_COUNT]; // operation symbols of every problem
    public TextView[] equalsLabels = new TextView[PROBLEM_COUNT]; // equality symbols of every operation
    public TextView[] resultViews = new TextView[PROBLEM_COUNT]; // results of every problem
    public ImageButton checkButton; // shown when solved, exits the puzzle
    public Button hintButton; // hint button

    public NumberView pressedView; // pressed view during touch
    public NumberView hoveredView; // colored view

    public boolean solved; // board solved?

    // colors depending on correctness
    public int colorGreen, colorRed, colorBlue, colorWhiteBlue;

    // sounds
    public SoundPlayer soundManager;
    /**
     * play, pause and resume receive SID ordinals, and SID lists its constants in the same order
     * as this array.
     */
    public Integer[] soundIds = {
            R.raw.theme_1,
            R.raw.element_raise,
            R.raw.element_lower,
            R.raw.answer_true,
            R.raw.slide_back,
            R.raw.tap_standart,
            R.raw.tap_hint
    }; // sounds IDs

    // sound IDs enum
    public enum SID {
        MUSIC, UP, DOWN, TRUE, SLIDE, TAP, HINT;
    }

    // base information about puzzle
    public int levelLimits[] = new int[4]; // ranges for summand and multipliers
    /**
     * Selected operations are numbered consecutively. For example, with only plus and multiply
     * checked this holds {0, -1, 1, -1} and operationCount is 2.
     */
    public int[] operationIndexes = new int[4]; // index among selected operations for plus, minus, multiply, divide; -1 if not selected
    public int operationCount; // count of selected operations
    public String hintText; // math sample with answer
    public int score = 0;

    public Random random = new Random();

    public String plusSymbol, minusSymbol, multiplySymbol, divideSymbol;

    /**
     * Resets puzzle to the default state.
     */
    public void resetPuzzle() {

        // Answers are cleared before checkAnswers runs, so every row reads as not ready. That
        // resets the colors to blue and sets solved back to false, which re-enables dragging.
        clearAnswers();
        generateProblems();
        shuffleNumbers();
        checkAnswers();

        setBoardVisibility(View.VISIBLE); // show draggable board
        checkButton.setVisibility(View.INVISIBLE); // hide check button until answers are correct
        hintButton.setVisibility(View.VISIBLE); // show hint button
    }

    /**
     * Clears all user-entered answers from the answer board.
     * Called before starting a new attempt.
     */
    public final void clearAnswers() {
        for (int i = 0; i < PROBLEM_COUNT; i++)
            for (int j = 0; j < 2; j++)
                answerViews[i][j].setNumberWithText(0);
    }

    /**
     * Generates new problems with unique results from the operations and
     * levels passed in the intent, and builds the hint text.
     */
    private void generateProblems() {

        // initialize symbols for reuse
        plusSymbol = getString(R.string.plus);
        minusSymbol = getString(R.string.minus);
        multiplySymbol = getString(R.string.multiply);
        divideSymbol = getString(R.string.divide);

        // initialize operation count to zero
        operationCount = 0;

        // all initial values were set in main activity
        Intent intent = getIntent();

        // Missing extras default to every operation checked, addLevel 20 and mulLevel 9. Plus and
        // minus take their limit from addLevel, multiply and divide from mulLevel.
        for (int i = 0; i < 4; ++i) {
            if (intent.getBooleanExtra("operationChecked" + i, true)) {
                operationIndexes[i] = operationCount++;
            } else {
                operationIndexes[i] = -1;
            }
            if (i < 2) {
                levelLimits[i] = intent.getIntExtra("addLevel", 20);
            } else {
                levelLimits[i] = intent.getIntExtra("mulLevel", 9);
            }
        }

        hintText = ""; // initially hint doesn't contain any samples

        // op is drawn from [0, operationCount). At least one operation must be checked, because
        // nextInt(0) throws IllegalArgumentException.
        int op, summ;

        // maintain uniqueness of all generated problems
        Set<Integer> answerSet = new HashSet<Integer>();

        // Every generated operand is at least 1. This lets 0 serve as the "empty cell" marker in
        // answer views and in the touch listener.
        int a1 = 0, a2 = 0, a3 = 0; // multipliers and result for multiplication and division

        // generate all problems
        for (int i = 0; i < PROBLEM_COUNT; ++i) {

            // generate new problem until it would be unique
            do {
                // generate operation
                op = random.nextInt(operationCount);

                // summands and its result
                int b1, b2;

                // generate operation by selected indexes even if they don't follow in a serial order
                if (operationIndexes[0] >= 0 && op == operationIndexes[0]) {

                    // generate summands to fit the rules and result to be as operation result
                    b2 = random.nextInt(levelLimits[0] - 1) + 2;
                    // b2 is the sum in [2, limit] and b1 is in [1, b2 - 1], so both summands are
                    // at least 1. For example, b2 = 12 and b1 = 5 give 5 + 7 = 12. The limit must
                    // be at least 2 for nextInt to accept its bound.
                    b1 = random.nextInt(b2 - 1) + 1;
                    a1 = b1;
                    a2 = b2 - b1;
                    a3 = b2;

                    summ = b2;

                    timesLabels[i].setText(plusSymbol);
                } else if (operationIndexes[1] >= 0 && op == operationIndexes[1]) {

                    // generate items to fit the rules
                    b1 = random.nextInt(levelLimits[1] - 1) + 2;
                    // b1 is in [2, limit] and b2 is in [1, b1 - 1], so the difference is at least
                    // 1. For example, 15 - 6 = 9.
                    b2 = random.nextInt(b1 - 1) + 1;
                    a1 = b1;
                    a2 = b2;
                    a3 = b1 - b2;

                    summ = b1 - b2;

                    timesLabels[i].setText(minusSymbol);
                } else if (operationIndexes[2] >= 0 && op == operationIndexes[2]) {

                    // generate multipliers
                    a1 = random.nextInt(levelLimits[2] - 1) + 2;
                    // Both factors are in [2, limit]. With the default 9, products range from 4 to
                    // 81.
                    a2 = random.nextInt(levelLimits[2] - 1) + 2;
                    a3 = a1 * a2;

                    summ = a3;

                    timesLabels[i].setText(multiplySymbol);
                } else if (operationIndexes[3] >= 0 && op == operationIndexes[3]) {

                    // we just invert multiplication operation to divide
                    a3 = random.nextInt(levelLimits[3] - 1) + 2;
                    a2 = random.nextInt(levelLimits[3] - 1) + 2;
                    // The quotient and divisor are drawn first and the dividend is their product,
                    // so the division is always exact. For example, 4 and 7 give 28 ÷ 7 = 4.
                    a1 = a3 * a2;

                    summ = a1 / a2;

                    timesLabels[i].setText(getString(R.string.divide));
                } else {
                    // This branch is reached only when op matches no entry in operationIndexes.
                    finish();
                    summ = a3;
                }

                // Add to board first multiplier
                boardViews[0][i].setNumberWithText(a1);

                // Add to board second multiplier
                boardViews[1][i].setNumberWithText(a2);

                // Third multiplier sets as answer view
                resultViews[i].setText(String.valueOf(summ));

            } while (answerSet.contains(summ));
            // The loop redraws until the result has not been used yet, so all five results differ.
            // The limits must allow at least PROBLEM_COUNT distinct results, or the loop never
            // ends. Board and result views are overwritten on every draw, so only the accepted
            // draw remains.
            answerSet.add(summ);

            // build hint
            hintText = a1 + " " + timesLabels[i].getText() + " " + a2 + " = " + a3 + "\n" + hintText;
        }
    }

    /**
     * Hides board and hint button, shows the check button and reports the
     * score when the solution is accepted
     */
    private void onPuzzleSolved() {
        setBoardVisibility(View.INVISIBLE);
        checkButton.setVisibility(View.VISIBLE);
        // score keeps growing across resets, so the result code is the running total. It is 5
        // after the first solve and 10 after the second.
        setResult(score += 5);
        hintButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Randomly swaps all numbers in the board for a new puzzle.
     */
    private void shuffleNumbers() {
        for (int j = 0; j < PROBLEM_COUNT; ++j) {
            for (int i = 0; i < 2; ++i) {
                // Each cell swaps with a randomly chosen cell, possibly itself. The numbers are
                // only permuted, so every operand stays on the board.
                int swapNumber = boardViews[i][j].getNumber();
                int newI = random.nextInt(2);
                int newJ = random.nextInt(PROBLEM_COUNT);
                boardViews[i][j].setNumberWithText(
                        boardViews[newI][newJ].getNumber());
                boardViews[newI][newJ].setNumberWithText(swapNumber);
            }
        }
    }

    /**
     * Initializes all views in the puzzle interface.
     * Creates and places NumberViews, TextViews, buttons, and other UI elements
     * on the screen according to predefined positions and sizes.
     */
    private void initViews() {

        colorGreen = ContextCompat.getColor(this, R.color.green);
        colorRed = ContextCompat.getColor(this, R.color.red);
        colorBlue = ContextCompat.getColor(this, R.color.blue);
        colorWhiteBlue = ContextCompat.getColor(this, R.color.white_blue);

        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics metrics = displayHelper.getDisplayMetrics(this);

        verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        boardHeight = metrics.heightPixels - verticalMargin * 2;
        boardWidth = metrics.widthPixels - verticalMargin * 2;

        int widthDependSize = boardWidth / PROBLEM_COUNT;
        // The layout uses nine cell rows: row 0 holds the check and hint buttons, rows 1 and 2 the
        // board, row 3 is empty, and rows 4 to 8 the answers.
        int heightDependSize = boardHeight / 9;

        // trying to place as many cells as possible to screen
        if (widthDependSize < heightDependSize) {
            // cellSize is the smaller of the two sizes. For example, a 1080x1920 screen with a
            // margin of 48 gives min(196, 202) = 196.
            cellSize = widthDependSize;
        } else {
            cellSize = heightDependSize;
            // Only when height limits the size is there spare width. The columns are then centered
            // horizontally.
            leftOffset = (boardWidth - cellSize * PROBLEM_COUNT) / 2;
        }

        // calculating text size of big views (board and answer)
        int size = 2 * cellSize / 5;

        // creating and adding views to the board RelativeLayout after all
        // dimensions are calculated
        RelativeLayout board = (RelativeLayout) findViewById(R.id.puzzle_layout);
        if (board != null) {

            // mathBoard
            for (int i = 0; i < 2; ++i) {
                for (int j = 0; j < PROBLEM_COUNT; ++j) {
                    boardViews[i][j] = new NumberView(this, 1, i, j);

                    boardViews[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            size);

                    // allowing each number dragging into answer area
                    boardViews[i][j]
                            .setOnTouchListener(new BoardTouchListener());
                    boardViews[i][j].setState(1);
                    boardViews[i][j].setColorState(4);

                    // layout params for placing views correctly
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            cellSize, cellSize);

                    // margin sets distance between cells on the view
                    params.leftMargin = cellSize * j + leftOffset;
                    // Board cells sit in cell rows 1 and 2 counted from the bottom.
                    // restoreCellPosition repeats this formula, so the two must stay in step.
                    params.bottomMargin = cellSize * (i + 1) + bottomOffset;
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    board.addView(boardViews[i][j], params);
                }
            }

            // views for answer placing
            for (int i = 0; i < PROBLEM_COUNT; ++i) {
                for (int j = 0; j < 2; ++j) {
                    answerViews[i][j] = new NumberView(this, 2, i, j);

                    answerViews[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            size);

                    answerViews[i][j].setState(1);
                    answerViews[i][j]
                            .setOnTouchListener(new BoardTouchListener());

                    // layout params for placing views correctly
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            cellSize, cellSize);

                    // margin sets distance between cells on the view
                    params.leftMargin = cellSize * j * 2 + leftOffset;
                    // Answer operands occupy columns 0 and 2. Column 1 holds the operation symbol,
                    // column 3 the equals sign and column 4 the result. updateHover relies on this
                    // arrangement.
                    params.bottomMargin = cellSize * (i + 4)
                            + bottomOffset;
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    board.addView(answerViews[i][j], params);
                }

                // operation symbols
                timesLabels[i] = new TextView(this);
                timesLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, size); // set
                // text
                // size
                timesLabels[i].setText("\u00D7"); // set multiplication symbol
                timesLabels[i].setGravity(Gravity.CENTER); // center symbol
                timesLabels[i].setTextColor(colorBlue);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        cellSize, cellSize);
                params.leftMargin = leftOffset + cellSize;
                params.bottomMargin = cellSize * (i + 4)
                        + bottomOffset;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                board.addView(timesLabels[i], params);

                // equality symbols
                equalsLabels[i] = new TextView(this);
                equalsLabels[i]
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, size); // set
                // text
                // size

                equalsLabels[i].setText("="); // set equality symbol
                equalsLabels[i].setGravity(Gravity.CENTER); // center symbol
                equalsLabels[i].setTextColor(colorBlue);

                params = new RelativeLayout.LayoutParams(cellSize, cellSize);
                params.leftMargin = cellSize * 3 + leftOffset;
                params.bottomMargin = cellSize * (i + 4)
                        + bottomOffset;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                board.addView(equalsLabels[i], params);

                // resultViews
                resultViews[i] = new TextView(this);
                resultViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, size); // set
                // text
                // size

                resultViews[i].setGravity(Gravity.CENTER); // center symbol
                resultViews[i].setTextColor(colorBlue);

                params = new RelativeLayout.LayoutParams(cellSize, cellSize);
                params.leftMargin = cellSize * 4 + leftOffset;
                params.bottomMargin = cellSize * (i + 4)
                        + bottomOffset;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                board.addView(resultViews[i], params);
            }

            // check button, exits the puzzle when clicked
            checkButton = new ImageButton(this);
            checkButton.setImageResource(R.drawable.ic_check);
            checkButton
                    .setBackgroundResource(R.drawable.btn_rectangle_transparent);
            checkButton.setOnClickListener(new ExitClickListener());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            board.addView(checkButton, params);

            // check button isn't visible initially
            checkButton.setVisibility(View.INVISIBLE);

            hintButton = new Button(this);
            hintButton
                    .setBackgroundResource(R.drawable.btn_rectangle_transparent);
            hintButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // hint is shown in the help screen
                    soundManager.play(SID.HINT.ordinal());
                    soundManager.play(SID.SLIDE.ordinal());
                    openHelp();
                }
            });

            hintButton.setText("?");
            hintButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            hintButton.setTextColor(colorBlue);

            params = new RelativeLayout.LayoutParams(cellSize, cellSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            board.addView(hintButton, params);
        }
    }

    /**
     * Opens the help screen showing the hint for the current puzzle.
     */
    public void openHelp() {
        Intent hintIntent = new Intent(this, PuzzleHelpActivity.class);
        hintIntent.putExtra("hint", hintText);
        startActivity(hintIntent);
    }

    /**
     * Updates the state of all cells on the board depending on correctness of
     * values placed into them. Method goes through operations one by one.
     */
    public final void checkAnswers() {

        int a1, a2, result;

        // every problem must be solved
        solved = true;
        for (int i = 0; i < PROBLEM_COUNT; ++i) {

            // get result
            a1 = answerViews[i][0].getNumber();
            a2 = answerViews[i][1].getNumber();
            // This parses text set by generateProblems, so it must not run before problems are
            // generated.
            result = Integer.parseInt(resultViews[i].getText().toString());

            // don't check problem that isn't ready
            if (a1 == 0 || a2 == 0) {
                setRowColor(colorBlue, i);

                answerViews[i][0]
                        .setColorState(a1 == 0 ? 1 : 4);

                answerViews[i][1]
                        .setColorState(a2 == 0 ? 1 : 4);
                solved = false;
                continue;
            }

            // && binds tighter than ||, so each symbol is paired only with its own arithmetic
            // test.
            if (timesLabels[i].getText().toString().equals(plusSymbol)
                    && (a1 + a2 == result)

                    || timesLabels[i].getText().toString().equals(minusSymbol)
                    && (a1 - a2 == result)

                    || timesLabels[i].getText().toString().equals(
                    multiplySymbol) && (a1 * a2 == result)

                    || timesLabels[i].getText().toString().equals(divideSymbol)
                    && (a1 / a2 == result && a1 % a2 == 0)) {

                // get green color for true card
                setRowColor(colorGreen, i);

                answerViews[i][0].setColorState(2);
                answerViews[i][1].setColorState(2);
            } else {

                // get red color for wrong card
                setRowColor(colorRed, i);

                answerViews[i][0].setColorState(3);
                answerViews[i][1].setColorState(3);
                solved = false;
            }
        }

        // Handle puzzle solved
        if (solved) {
            // play the correct answer sound
            soundManager.play(SID.TRUE.ordinal());
            onBoardSolved(); // open the challenge over dialog
        }
    }

    /**
     * Opens the {@link ChallengeOverDialog}; the board is finalized when the
     * dialog calls back.
     */
    public void onBoardSolved() {
        // onPuzzleSolved runs only when the dialog invokes the callback.
        ChallengeOverDialog.show(this, this::onPuzzleSolved);
    }

    public final void setRowColor(int color, int i) {
        timesLabels[i].setTextColor(color);
        equalsLabels[i].setTextColor(color);
        resultViews[i].setTextColor(color);
    }

    /**
     * Click listener for checkButton. Call exitPuzzle() method
     */
    public class ExitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            exitPuzzle();
        }
    }

    /**
     * Exit from activity
     */
    public void exitPuzzle() {
        soundManager.play(SID.TAP.ordinal());
        soundManager.play(SID.SLIDE.ordinal());
        finish();
    }

    public class BoardTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent action) {

            NumberView numberView = (NumberView) v;

            // no need to handle touch event when board is solved or when there
            // is nothing to move
            if (numberView.getNumber() == 0 || solved) {
                return false;
            }

            switch (action.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // if pressed view exists, ignore it
                    if (pressedView != null) {
                        return false;
                    } else {
                        pressedView = numberView;
                    }

                    soundManager.play(SID.UP.ordinal());
                    moveDraggedView(numberView, action.getRawX(),
                            action.getRawY());

                    updateHover(numberView, action.getRawX(), action.getRawY());

                    break;
                case MotionEvent.ACTION_UP:

                    // dropping number view involves hovering as well
                    soundManager.play(SID.DOWN.ordinal());

                    // swap dragged view with hovered one
                    swapWithHovered(numberView);

                    // restore cell to its position
                    restoreCellPosition(numberView);

                    checkAnswers();

                    break;
                case MotionEvent.ACTION_MOVE:

                    float xCoordinate = action.getRawX();
                    float yCoordinate = action.getRawY();

                    // move view to given coordinates
                    moveDraggedView(numberView, xCoordinate, yCoordinate);

                    // find cells which are overlaped by dragged NumberView
                    updateHover(numberView, xCoordinate, yCoordinate);

                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    restoreCellPosition(numberView);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Highlights the cell under the dragged view. The previously hovered cell
     * is reset, and no cell is hovered when the view is outside the cells.
     *
     * @param view Dragged view
     */
    private void updateHover(NumberView view, float x, float y) {

        // calculate the touch position relative to the cells
        int row1;
        // Both values are measured from the board's bottom-left corner. The y value is flipped
        // because raw y grows downward.
        int col = ((int) x - verticalMargin - leftOffset);
        row1 = boardHeight - (int) y + verticalMargin + bottomOffset;

        // cell row counted from the bottom
        int marginAbove = (row1 + cellSize) / cellSize;

        if (marginAbove >= 9) {
            // A drag above the top clamps to row 8, the last answer row, so the index marginAbove
            // - 4 stays within 0..4.
            marginAbove = 8;
        }

        col /= cellSize;

        // Java integer division truncates toward zero, so x or y up to one cell below the origin
        // still maps to column 0 or a row value of 0.
        if (marginAbove > 3 && (col == 0 || col == 2)) {
            // hover answer views, which start at the fourth cell row
            if (hoveredView != answerViews[marginAbove
                    - 4][col / 2]) {

                if (hoveredView != null) {
                    hoveredView.setState(1);
                }
                hoveredView = answerViews[marginAbove - 4][col / 2];

                // The dragged view is never highlighted as its own drop target.
                if (hoveredView != view) {
                    hoveredView.setState(2);
                }
            }
        } else if (marginAbove > 0 && marginAbove < 3
                && col >= 0 && col < PROBLEM_COUNT) {

            // hover board views
            if (hoveredView != boardViews[marginAbove - 1][col]) {

                if (hoveredView != null) {
                    hoveredView.setState(1);
                }

                hoveredView = boardViews[marginAbove - 1][col];
                if (hoveredView != view) {
                    hoveredView.setState(2);
                }
            }
        } else if (hoveredView != null) {
            hoveredView.setState(1);
            hoveredView = null;
        }
    }

    /**
     * Swaps values between dragged and hovered view. Doesn't perform swap when
     * hovered view is not set
     *
     * @param draggedView View which is being dragged
     */
    private void swapWithHovered(NumberView draggedView) {
        if (hoveredView != null) {
            int number = draggedView.getNumber();
            draggedView.setNumberWithText(hoveredView.getNumber());
            hoveredView.setNumberWithText(number);
        }
    }

    /**
     * Places view back to its cell
     *
     * @param view View which should be moved to cell
     */
    public final void restoreCellPosition(NumberView view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
                .getLayoutParams();

        // place view to its cell
        if (view.getRole() == 1) {
            params.bottomMargin = cellSize * (view.getI() + 1) + bottomOffset;
            params.leftMargin = cellSize * view.getJ() + leftOffset;
            view.setLayoutParams(params);

        } else { // for answerViews
            params.bottomMargin = cellSize * (view.getI() + 4)
                    + bottomOffset;
            params.leftMargin = cellSize * view.getJ() * 2 + leftOffset;
            view.setLayoutParams(params);
        }

        // reset hovered and pressed views
        if (hoveredView != null) {
            hoveredView.setState(1);
            hoveredView = null;
        }
        // Clearing pressedView here lets the next ACTION_DOWN start a new drag.
        pressedView = null;
    }

    /**
     * Moves NumberView to specified coordinates
     *
     * @param numberView NumberView instance
     * @param xCoordinate RawX of touch event
     * @param yCoordinate RawY of touch event
     */
    public final void moveDraggedView(NumberView numberView, float xCoordinate,
                                 float yCoordinate) {

        // make view movable
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) numberView
                .getLayoutParams();

        // calculate new coordinates of view
        int offsetX = cellSize / 2;
        // These offsets center the view under the finger. For example, rawX 500 with margin 48 and
        // cellSize 200 gives a leftMargin of 352.
        int offsetY = cellSize / 2;
        int x = Math.min(Math.max(0, (int) xCoordinate - verticalMargin
                - offsetX), boardWidth - cellSize);

        // bottomMargin is only capped at boardHeight - cellSize, which keeps the view from leaving
        // the top edge. It has no lower bound.
        int y = Math.min(boardHeight
                - ((int) yCoordinate - verticalMargin - offsetY), boardHeight
                - cellSize);

        // place view at given coordinates
        params.bottomMargin = y;
        params.leftMargin = x;
        numberView.setLayoutParams(params);
        numberView.bringToFront(); // put dragged view to board front
    }

    /**
     * Changes visibility of board views
     *
     * @param visibility View.VISIBLE to show board and View.INVISIBLE to hide
     *                   board
     */
    public final void setBoardVisibility(int visibility) {
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < PROBLEM_COUNT; ++j) {
                boardViews[i][j].setVisibility(visibility);
            }
        }
    }

    /**
     * Called when the activity is starting.
     * Initializes the puzzle activity: sets the layout, initializes views,
     * generates new problems, shuffles numbers, and sets up sound effects.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down, this contains the data it most recently
     *                           supplied in onSaveInstanceState(Bundle). Otherwise it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);

        // The views must exist before generateProblems writes numbers and symbols into them.
        initViews();
        generateProblems();
        shuffleNumbers();

        soundManager = new SoundPlayer(this, soundIds);

        DebugLog.speak(getString(R.string.puzzle_instruction));

        ActivityHelper.setup(this);
    }

    /**
     * Called when the activity is being destroyed.
     * Releases sound manager resources.
     */
    @Override
    public void onDestroy() {
        // The sound player is released before the superclass teardown.
        soundManager.release();
        super.onDestroy();
    }

    /**
     * Called when the activity is paused.
     * Pauses background music.
     */
    @Override
    public void onPause() {
        super.onPause();
        soundManager.pause(SID.MUSIC.ordinal());
    }

    /**
     * Called when the activity will start interacting with the user.
     * Resumes background music when returning to the puzzle activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        soundManager.resume(SID.MUSIC.ordinal());
    }
}
