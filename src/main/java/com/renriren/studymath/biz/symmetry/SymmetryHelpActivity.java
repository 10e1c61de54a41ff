/*
 * Turns the symmetry game into a fixed tutorial by overriding its hooks. startLevel builds a 3 by
 * 4 grid with the first left cell of each row marked, and tickTimer does nothing, so no countdown
 * runs. getTileClickListener hands each table helpClickListener in place of the game's tap
 * handling. The player must tap the three column-3 cells in row order while showHintStep blinks
 * the next one, and other taps are ignored. After the third tap, the message line added in
 * initLayout shows the completion text and the close button appears; the button finishes the
 * activity.
 */
package com.renriren.studymath.biz.symmetry;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renriren.studymath.R;

import j5.SafeClickListener;

import java.util.Arrays;

public class SymmetryHelpActivity extends SymmetryActivity {

    public ImageButton closeButton;
    /**
     * Index into helpViews of the cell expected next. Reaching helpViews.length ends the tutorial
     * and stops the blinking.
     */
    public int helpStep;
    public TextView messageText;

    /**
     * Holds empty slots until startLevel fills them with the three target cells.
     */
    public SymmetryView[] helpViews = new SymmetryView[3];
    public final View.OnClickListener helpClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(final View view) {
            final SymmetryView clicked = (SymmetryView) view;

            // Only the expected cell advances the step. Any other tap, including a repeat on a
            // finished cell, changes nothing.
            if (helpStep < helpViews.length && clicked.equals(helpViews[helpStep])) {
                helpStep++;
                clicked.setState(6);
                // After the last cell, all three are shown as solved (4).
                if (helpStep >= helpViews.length) {
                    for (SymmetryView helpView : helpViews) {
                        if (helpView != null) {
                            helpView.setState(4);
                        }
                    }
                    getMessageText().setText(getString(R.string.level_complete));
                    getCloseButton().setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public ImageButton getCloseButton() {
        if (closeButton != null) {
            return closeButton;
        } else {
            return null;
        }
    }

    public int getHelpStep() {
        return helpStep;
    }

    public TextView getMessageText() {
        if (messageText != null) {
            return messageText;
        } else {
            return null;
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setMessageText(new TextView(this));
        getMessageText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_18));
        getMessageText().setText(getString(R.string.symmetry_help));

        final int padding;

        padding = getResources().getDimensionPixelSize(R.dimen.size_16);
        getMessageText().setPadding(padding, padding, padding, padding);

        final RelativeLayout.LayoutParams messageParams;

        messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        symmetryLayout.addView(getMessageText(), messageParams);
        setCloseButton(new ImageButton(this));
        getCloseButton().setBackgroundResource(R.drawable.btn_rectangle_transparent);
        getCloseButton().setImageResource(R.drawable.ic_check);
        getCloseButton().setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(final View view) {
                finish();
            }
        });

        final RelativeLayout.LayoutParams closeParams;

        closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Stays invisible until the last tutorial tap reveals it.
        getCloseButton().setVisibility(View.INVISIBLE);
        symmetryLayout.addView(getCloseButton(), closeParams);
    }

    @Override
    public View.OnClickListener getTileClickListener() {
        return helpClickListener;
    }

    public void setCloseButton(ImageButton imageButton) {
        this.closeButton = imageButton;
    }

    public void setHelpStep(int newHelpStep) {
        this.helpStep = newHelpStep;
    }

    public void setMessageText(TextView textView) {
        this.messageText = textView;
    }

    // Blinks the cell the player should tap next
    private void showHintStep() {
        // Swaps the current target between 5 and 2 every 500 ms on timerHandler. The chain ends
        // once helpStep reaches the end of helpViews.
        if (helpStep != helpViews.length) {
            if (helpViews[helpStep] != null && helpViews[helpStep].getState() == 5) {
                if (helpViews[helpStep] != null) {
                    helpViews[helpStep].setState(2);
                }
            } else {
                if (helpViews[helpStep] != null) {
                    helpViews[helpStep].setState(5);
                }
            }
            getTimerHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHintStep();
                }
            }, 500L);
        }
    }

    @Override
    public void startLevel() {
        timerImage.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);
        cupImage.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        levelText.setVisibility(View.GONE);
        setTargetCount(3);
        setCorrectTaps(0);
        setRowCount(3);
        setColumnCount(4);

        // With 4 columns, cellIndex = i*2+j, so 0, 2 and 4 mark the left cells (0,0), (1,0) and
        // (2,0), whose mirrors are the column-3 cells the tutorial asks for.
        final Integer[] disabledArray = new Integer[] {0, 2, 4};
        final SymmetryTable testingTable = new SymmetryTable(this, getTableMaxWidth(), getTableMaxHeight(), getRowCount(), getColumnCount(), getTileClickListener());
        setTable(testingTable);

        final RelativeLayout.LayoutParams params;

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        final ObjectAnimator alphaAnim  = ObjectAnimator.ofFloat(testingTable, "alpha", 0f, 1f);

        alphaAnim.setDuration(500);
        alphaAnim.start();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        symmetryLayout.addView(testingTable, params);

        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                final int cellIndex;

                cellIndex = i * (getColumnCount() / 2) + j;

                if (j < getColumnCount() / 2) {
                    if (Arrays.asList(disabledArray).contains(cellIndex)) {
                        testingTable.setState(i, j, 5);
                    } else {
                        testingTable.setState(i, j, 1);
                    }
                } else {
                    testingTable.setState(i, j, 2);
                }
            }
        }

        // Column 3 mirrors column 0 in a 4-column grid (4 - 1 - 3 = 0). The array order is the
        // order in which the cells must be tapped.
        helpViews = new SymmetryView[] {
                testingTable.getBtns()[0][3],
                testingTable.getBtns()[1][3],
                testingTable.getBtns()[2][3]
        };
        // Starts the blink chain on the first target.
        showHintStep();
    }

    @Override
    public void tickTimer() {
    }
}
