/*
 * Runs a matching game in which the player drags a line from an arithmetic expression in the left
 * column to the cell holding its result in the right column. onCreate builds the rows of cells,
 * fills them through generateProblems and then shuffles only the right column's text and numbers.
 * Touch events flow from selectAt on press, through updateHover while dragging, to handleRelease
 * and checkMatch. checkMatch locks input and posts either clearMatch or resetSelection one second
 * later. The selectedView, hoverView and locked fields carry the gesture between those calls, and
 * the game ends with a dialog once every left cell is hidden.
 */
package com.renriren.studymath.biz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.ConnectView;
import com.renriren.studymath.common.views.DrawingView;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;

import sound.SoundPlayer;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class ConnectActivity extends BaseFullScreenActivity{
    public DrawingView drawingView;
    /**
     * Each array holds rowCount - 1 cells and is allocated in onCreate before setupBoard fills it;
     * the array index equals the row on screen.
     */
    public ConnectView leftViews[];
    public ConnectView rightViews[];
    public int greenColor,redColor;
    public int blueColor;
    public int margin;
    public int topOffset;
    public int rowHeight;
    public int cellSize;
    public int contentWidth;
    public int targetNumber;
    /**
     * The cell the current drag started from; hoverView is the opposite-column cell under the
     * finger. Both stay set until resetSelection or clearMatch clears them.
     */
    public ConnectView selectedView;
    public ConnectView hoverView;
    /**
     * Set when a release lands on a partner cell, so that onTouchEvent ignores input until the
     * one-second feedback task runs and clears it.
     */
    public boolean locked;
    /**
     * Blocks a second hint until RemoveViewTask removes the current hand image.
     */
    public boolean hintRunning;
    public Runnable resetSelectionTask = this::resetSelection;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable nextRoundTask = this::clearMatch;
    /**
     * Number ranges per operation, in the order addition, subtraction, multiplication, division.
     * operationIndices maps each of these to its position among the enabled operations, or to -1
     * when it is disabled.
     */
    public int levels[] = new int[4];
    public int operationIndices[] = new int[4];
    public int operationCount;
    public int correctCount = 0;
    /**
     * Only rowCount - 1 rows of cells exist, so 9 gives eight rows, and the screen height is also
     * divided by rowCount - 1.
     */
    public int rowCount = 9;
    public Random random = new Random();
    public SoundPlayer soundPlayer;
    /**
     * The numbers passed to soundPlayer correspond to positions here: 1 and 2 are the route taps,
     * 3 and 4 the right and wrong answer, 5 slide back, 6 hint, 7 merge and 0 the theme.
     */
    public Integer soundIds[] = {R.raw.theme_1, R.raw.tap_route_1, R.raw.tap_route_2, R.raw.answer_true,
            R.raw.answer_false, R.raw.slide_back, R.raw.tap_hint, R.raw.blocks_merge};

    private void setupBoard() {
        // The content area is the screen minus a margin on each side, and six cell widths span its
        // width: left cells take two and right cells one. For example, a 1080x1920 screen with a
        // 32-pixel margin gives contentWidth 1016, cellSize 169, rowHeight 1856 / 8 = 232 and
        // textSize 75.
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        this.margin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int availableHeight = metrics.heightPixels - 2 * margin;
        this.contentWidth = metrics.widthPixels - 2 * margin;
        this.cellSize = contentWidth / 6;
        this.rowHeight = availableHeight / (rowCount - 1);
        int textSize = 4 * cellSize / 9;
        RelativeLayout connectLayout = findViewById(R.id.activity_connect);

        drawingView = new DrawingView(this);
        connectLayout.addView(drawingView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Centres each cell vertically in its row: 232 / 2 - 169 / 2 = 116 - 84 = 32. selectAt and
        // updateHover hit-test with the same formula, so any change in placement here must be
        // matched there.
        topOffset = rowHeight / 2 - cellSize / 2;

        for (int i = 0; i < rowCount -1; ++i) {
            // The column type is 1 for left cells and 2 for right cells, the same values that
            // selectAt and updateHover compute from x.
            leftViews[i] = new ConnectView(this,1, 2 * cellSize);
            leftViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            leftViews[i].setBackgroundResource(R.drawable.rectangle_white_small);
            leftViews[i].setGravity(Gravity.CENTER);
            leftViews[i].setTextColor(blueColor);
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                    2 * cellSize,
                    cellSize);
            leftParams.topMargin = i * rowHeight + topOffset;

            connectLayout.addView(leftViews[i], leftParams);
            rightViews[i] = new ConnectView(this,2, cellSize);
            rightViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            rightViews[i].setBackgroundResource(R.drawable.rectangle_white_small);
            rightViews[i].setGravity(Gravity.CENTER);
            rightViews[i].setTextColor(blueColor);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                    cellSize,
                    cellSize);
            rightParams.topMargin = i * rowHeight + topOffset;
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            connectLayout.addView(rightViews[i], rightParams);
        }
    }

    // ========= helpers =========

    private void showChallengeOver() {
        // Plays sound 5 and passes finish as the dialog's callback.
        soundPlayer.play(5);
        ChallengeOverDialog.show(this, this::finish);
    }

    public final void shuffleRightViews() {
        // Runs two passes in which each row swaps its text and number with a random row. The views
        // keep their positions, so matching relies only on the numbers and not on row order.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < rowCount -1; ++j) {
                CharSequence tmpText = rightViews[j].getText();
                int tmpValue = rightViews[j].getNumber();
                int nextInt = random.nextInt(rowCount - 1);
                if (j != nextInt) {
                    rightViews[j].setText(rightViews[nextInt].getText());
                    rightViews[j].setNumber(rightViews[nextInt].getNumber());
                    rightViews[nextInt].setText(tmpText);
                    rightViews[nextInt].setNumber(tmpValue);
                }
            }
        }
    }

    /**
     * Shows a hand moving from the first still-visible left cell to the first still-visible right
     * cell holding the same number. Totals repeat only when the levels offer fewer totals than
     * rows, and then any visible cell with that number is a valid partner.
     */
    public final void showHintAnimation() {
        // row counts the hidden cells skipped before the first visible left cell, and col does the
        // same on the right, so (col - row) * rowHeight is the vertical travel.
        int number = 0;
        int row = 0;
        for (final ConnectView view : leftViews) {
            if(view.getVisibility() == View.VISIBLE) {
                number = view.getNumber();
                break;
            }
            ++row;
        }
        int col = 0;
        for (final ConnectView view : rightViews) {
            if(   view.getVisibility() == View.VISIBLE && view.getNumber() == number ) {
                break;
            }
            ++col;
        }
        RelativeLayout connectLayout = findViewById(R.id.activity_connect);
        ImageView animView = new ImageView(this);
        animView.setImageResource(R.drawable.ic_hand);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The hand starts one cell width in and a third of the way down the row; for row 2 with
        // rowHeight 232 and topOffset 32, that is 464 + 77 + 32 = 573.
        params.topMargin = rowHeight * row + rowHeight / 3 + topOffset;
        params.leftMargin =  cellSize;
        connectLayout.addView(animView, params);

        // move the hand from the first visible left item to its matching right item
        ObjectAnimator awayAnimator = ObjectAnimator.ofFloat(animView, "translationX", 0, contentWidth - 2 * cellSize);
        ObjectAnimator vertAnimator = ObjectAnimator.ofFloat(animView, "translationY", 0, (col - row) * rowHeight);
        vertAnimator.setDuration(2000);

        awayAnimator.setDuration(2000);

        AnimatorSet set = new AnimatorSet();
        // Two separate play calls start both animators together, so the hand moves diagonally over
        // 2000 ms.
        set.play(awayAnimator);
        set.play(vertAnimator);
        set.start();
        RemoveViewTask task = new RemoveViewTask(this, connectLayout, animView);
        // Removal waits 2500 ms, past the 2000 ms animation, and also clears hintRunning.
        handler.postDelayed(task, 2500);
    }

    public final void handleRelease() {
        // There are three cases. A drag released away from any partner cell clears the highlight
        // and the line. A drag ending on a partner locks touches and checks the match. A release
        // with no selection only clears the canvas.
        if (selectedView != null && hoverView == null) {
            selectedView.setBackgroundResource(R.drawable.rectangle_white_small);
            drawingView.finishStroke();
            drawingView.resetCanvas();
            selectedView = null;
        }else if(selectedView != null) {
            locked = true;
            checkMatch();
        }else{
            drawingView.finishStroke();
            drawingView.resetCanvas();
        }
    }

    public void help(View v){
        // Keeps repeated taps from stacking hand images; only RemoveViewTask resets the flag.
        if (!hintRunning) {
            hintRunning = true;
            soundPlayer.play(6);
            Toast.makeText(this, getString(R.string.connect_line_instruction), Toast.LENGTH_LONG).show();
            showHintAnimation();
        }
    }

    // ========= lifecycle =========
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);

        // Colours must be read before setupBoard, which paints the cell text blue.
        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        blueColor = ContextCompat.getColor(this, R.color.blue);

        targetNumber = getIntent().getIntExtra("targetNumber", 0);
        // The arrays are sized here because setupBoard fills them. generateProblems then writes
        // text and numbers, and only after that can shuffleRightViews mix the right column.
        leftViews = new ConnectView[rowCount - 1];
        rightViews = new ConnectView[rowCount - 1];
        setupBoard();
        generateProblems();
        shuffleRightViews();
        initSound();
        DebugLog.speak(getString(R.string.connect_line_instruction));
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        // Drops pending clearMatch, resetSelection and hint-removal tasks so that none of them
        // touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        soundPlayer.release();
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(0);
    }

    // ========= touch handling =========
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the one-second feedback is showing and every touch is dropped.
        if (locked) {
            return false;
        }
        // Shifts the coordinates by the margin so they match the content-area geometry used by
        // selectAt and updateHover.
        float x = event.getX() - margin;
        float y = event.getY() - margin;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectAt((int) x, (int) y);
                // A press outside any visible cell leaves no selection, so no stroke starts.
                if (selectedView == null) return false;
                drawingView.touchDown(x, y);
                drawingView.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedView == null) return false;
                drawingView.touchMove(x, y);
                drawingView.invalidate();
                updateHover((int) x, (int) y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                handleRelease();
                break;
        }
        return false;
    }

    public final void selectAt(int x, int y) {
        // An existing selection is kept until it is released.
        if (selectedView != null) return;

        int type;
        // Left cells span x below 2 * cellSize, right cells span the last cellSize of
        // contentWidth, and anything between is the line area. With contentWidth 1016 and cellSize
        // 169, left means x < 338 and right means x > 847.
        if (x < 2 * cellSize) {
            type = 1;
        } else if (contentWidth - x < cellSize) {
            type = 2;
        } else {
            return;
        }

        // y must fall strictly inside the cell's height within its row, so the gaps between cells
        // select nothing; y = 300 gives row 1 with rowTop 264 and is accepted below 433.
        int row = y / rowHeight;
        if (row < 0 || row >= rowCount - 1) return;
        int rowTop = row * rowHeight + topOffset;
        if (!(y > rowTop && y < rowTop + cellSize)) return;

        selectedView = (type == 1) ? leftViews[row] : rightViews[row];
        if(type == 1) {
            DebugLog.speak(DebugLog.format(selectedView.getText().toString()) + "=");
        }
        // Matched cells are INVISIBLE and cannot be picked again.
        if (selectedView.getVisibility() == View.INVISIBLE) {
            selectedView = null;
            return;
        }
        selectedView.setBackgroundResource(R.drawable.rectangle_white_selected_small);
        soundPlayer.play(1);
    }

    public final void checkMatch() {
        // Matches on equal numbers, not on rows, so when totals repeat any cell holding the value
        // counts. A correct match keeps the green line and runs clearMatch after one second. A
        // wrong one runs resetSelection after one second and lowers the count, but never below
        // zero.
        if (hoverView.getNumber() == selectedView.getNumber()) {
            selectedView.setBackgroundResource(R.drawable.rectangle_white_selected_green_small);
            selectedView.setTextColor(greenColor);
            hoverView.setBackgroundResource(R.drawable.rectangle_white_selected_green_small);
            hoverView.setTextColor(greenColor);
            drawingView.setColor(greenColor);
            drawingView.finishStroke();
            drawingView.invalidate();
            handler.postDelayed(nextRoundTask, 1000);
            // The result code carries the running count of correct answers.
            setResult(++correctCount);
            soundPlayer.play(3);
        } else {
            selectedView.setBackgroundResource(R.drawable.rectangle_white_selected_red_small);
            selectedView.setTextColor(redColor);
            hoverView.setBackgroundResource(R.drawable.rectangle_white_selected_red_small);
            hoverView.setTextColor(redColor);
            drawingView.setColor(redColor);
            drawingView.finishStroke();
            drawingView.invalidate();
            handler.postDelayed(resetSelectionTask, 1000);
            soundPlayer.play(4);
            if(correctCount > 0){
                setResult(--correctCount);
            }
        }
    }

    public final void updateHover(int x, int y) {
        // Uses the same column and row tests as selectAt; whenever the finger leaves a valid cell,
        // any highlighted hover is restored to white and cleared.
        if (selectedView == null) return;

        int type;
        if (x < 2 * cellSize) {
            type = 1;
        } else if (contentWidth - x < cellSize) {
            type = 2;
        } else {
            if (hoverView != null) {
                hoverView.setBackgroundResource(R.drawable.rectangle_white_small);
                hoverView = null;
            }
            return;
        }

        // Hovering over the selection's own column is ignored and leaves the current hover as it
        // is.
        if (selectedView.getType() == type) return;

        int row = y / rowHeight;
        if (row < 0 || row > rowCount - 2) {
            if (hoverView != null) {
                hoverView.setBackgroundResource(R.drawable.rectangle_white_small);
                hoverView = null;
            }
            return;
        }
        int rowTop = row * rowHeight + topOffset;
        if (!(y > rowTop && y < rowTop + cellSize)) {
            if (hoverView != null) {
                hoverView.setBackgroundResource(R.drawable.rectangle_white_small);
                hoverView = null;
            }
            return;
        }

        ConnectView candidate = (type == 1) ? leftViews[row] : rightViews[row];
        // Staying on the same cell returns early, so the tap sound is not replayed on every move
        // event.
        if (candidate == hoverView) return;

        if (hoverView != null) {
            hoverView.setBackgroundResource(R.drawable.rectangle_white_small);
        }
        hoverView = candidate;
        // A hidden, already-matched cell cannot be a target; the previous hover was already
        // unhighlighted above.
        if (hoverView.getVisibility() == View.INVISIBLE) {
            hoverView = null;
            return;
        }
        hoverView.setBackgroundResource(R.drawable.rectangle_white_selected_small);
        soundPlayer.play(2);
    }

    // ========= problem generation =========

    public final boolean hasRemainingLeft() {
        // Cells are hidden in left-right pairs, so any visible left cell means a match remains.
        for (int i = 0; i < rowCount - 1; ++i) {
            if (leftViews[i].getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    public final void generateProblems() {
        // Each operation flag defaults to true, and enabled operations get consecutive indices.
        // With only addition and multiplication enabled, the indices are [0, -1, 1, -1] and
        // operationCount is 2, so nextInt(2) picks one of those two.
        operationCount = 0;
        Intent intent = getIntent();
        for (int i = 0; i < 4; ++i) {
            boolean enabled = intent.getBooleanExtra("operationChecked" + i, true);
            if (enabled) {
                operationIndices[i] = operationCount++;
            } else {
                operationIndices[i] = -1;
            }
            if (i < 2) {
                // Addition and subtraction share addLevel (default 20), and multiplication and
                // division share mulLevel (default 9). Each level must be at least 2, because the
                // generators pass level - 1 to nextInt, which needs a positive bound.
                levels[i] = intent.getIntExtra("addLevel", 20);
            } else {
                levels[i] = intent.getIntExtra("mulLevel", 9);
            }
        }

        // With no operation enabled, the activity finishes before any problem is written.
        if (operationCount == 0) {
            finish();
            return;
        }

        int reachable = countReachableTotals();
        Set<Integer> usedSums = new HashSet<>();
        for (int row = 0; row < rowCount - 1; ++row) {
            int total = 0, left = 0, right = 0;
            String op = null;
            // Retries until the total is new, but stops insisting once usedSums holds every
            // reachable total. With addition alone at level 5, the reachable totals are 2..5, so
            // four rows get distinct totals and the other four may repeat.
            do {
                int type = random.nextInt(operationCount);
                if (operationIndices[0] >= 0 && type == operationIndices[0]) {
                    // addition
                    int maxTerm = random.nextInt(levels[0] - 1) + 2;
                    total = maxTerm;
                    left = random.nextInt(maxTerm - 1) + 1;
                    right = total - left;
                    op = getString(R.string.plus);
                } else if (operationIndices[1] >= 0 && type == operationIndices[1]) {
                    // subtraction
                    int minuend = random.nextInt(levels[1] - 1) + 2;
                    left = minuend;
                    right = random.nextInt(minuend - 1) + 1;
                    total = left - right;
                    op = getString(R.string.minus);
                } else if (operationIndices[2] >= 0 && type == operationIndices[2]) {
                    // multiplication
                    left = random.nextInt(levels[2] - 1) + 2;
                    right = random.nextInt(levels[2] - 1) + 2;
                    total = left * right;
                    op = getString(R.string.multiply);
                } else if (operationIndices[3] >= 0 && type == operationIndices[3]) {
                    // division
                    total = random.nextInt(levels[3] - 1) + 2;
                    right = random.nextInt(levels[3] - 1) + 2;
                    left = total * right;
                    total = left / right;
                    op = getString(R.string.divide);
                } else {
                    finish();
                }
            } while (usedSums.contains(total) && usedSums.size() < reachable);
            usedSums.add(total);

            // Both columns store the total as their number, which is what checkMatch compares.
            leftViews[row].setText(left + " " + op + " " + right);
            leftViews[row].setNumber(total);
            rightViews[row].setText(String.valueOf(total));
            rightViews[row].setNumber(total);
        }
    }

    /**
     * Mirrors the generator ranges: addition 2..level, subtraction 1..level-1, products of factors
     * in 2..level, and quotients 2..level. The set removes overlaps; multiplication at level 3
     * yields {4, 6, 9}, three totals.
     */
    private int countReachableTotals() {
        Set<Integer> totals = new HashSet<>();
        if (operationIndices[0] >= 0) {
            for (int a = 2; a <= levels[0]; ++a) totals.add(a);
        }
        if (operationIndices[1] >= 0) {
            for (int a = 1; a < levels[1]; ++a) totals.add(a);
        }
        if (operationIndices[2] >= 0) {
            for (int a = 2; a <= levels[2]; ++a) {
                for (int b = 2; b <= levels[2]; ++b) totals.add(a * b);
            }
        }
        if (operationIndices[3] >= 0) {
            for (int a = 2; a <= levels[3]; ++a) totals.add(a);
        }
        return totals.size();
    }

    // ========= sound =========
    public final void initSound() {
        soundPlayer = new SoundPlayer(this,soundIds);
    }

    // ========= reset helpers =========

    public final void resetSelection() {
        // Runs from checkMatch's wrong-answer branch, when both selectedView and hoverView are
        // set. It restores the colours and unlocks input.
        selectedView.setBackgroundResource(R.drawable.rectangle_white_small);
        selectedView.setTextColor(blueColor);
        hoverView.setBackgroundResource(R.drawable.rectangle_white_small);
        hoverView.setTextColor(blueColor);
        drawingView.resetCanvas();
        selectedView = null;
        hoverView = null;
        locked = false;
    }

    public final void clearMatch() {
        // Hides the matched pair so later hit tests skip it, then unlocks input and ends the game
        // when no left cell is visible.
        selectedView.setVisibility(View.INVISIBLE);
        hoverView.setVisibility(View.INVISIBLE);
        drawingView.resetCanvas();
        selectedView = null;
        hoverView = null;
        locked = false;
        soundPlayer.play(7);
        if (!hasRemainingLeft()) {
            showChallengeOver();
        }
    }

    // ========= hint cleanup task =========
    public class RemoveViewTask implements Runnable {
        /**
         * Used to clear hintRunning after the hand image is removed.
         */
        public final ConnectActivity activityRef;
        public final ViewGroup parent;
        public final ImageView view;

        public RemoveViewTask(ConnectActivity activity, ViewGroup parent, ImageView view) {
            this.activityRef = activity;
            this.parent = parent;
            this.view = view;
        }

        @Override
        public void run() {
            parent.removeView(view);
            activityRef.hintRunning = false;
        }
    }
}
