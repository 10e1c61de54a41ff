/*
 * Runs a scripted tutorial round of the number-match board. setupBoard sizes the cells, fills
 * three fixed rows, hides the normal controls, adds a help label and starts blinking the head of
 * pendingCells. Taps go through cellClickListener2, which only accepts the expected cell. Each
 * second accepted tap clears the pair after 300 ms and raises step. refreshHelpText maps step to a
 * new message: at 9 it reveals and pulses the add control, at 10 the hint button, and at 11 it
 * opens TutorialCompleteActivity. step, pendingCells, hintToggled and helpText are shared by the
 * listener, the handler callbacks and the animation loops.
 */
package com.renriren.studymath.biz.numbermatch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;

public class InstructionActivity extends NumberMatchActivity {


    // Only the next cell of the scripted tutorial path may be tapped (any pending one at step 10)
    private final View.OnClickListener cellClickListener2 = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            final NumberView cell = (NumberView) v;

            // Busy stays true for the 300 ms between the second tap of a pair and its clearing, so
            // no third cell can be taken meanwhile.
            if (isBusy()) return;
            if (cell.getType() == NumberView.TYPE_EMPTY) return;
            // The list is empty after the ninth pair until unlockNextHints refills it, so every
            // tap is ignored during that time.
            if (pendingCells.isEmpty()) return;
            if (step == 10 && !pendingCells.contains(cell)) return;
            if (step != 10) {
                if (!cell.equals(pendingCells.get(0))) {
                    return;
                }
            }

            // Removing the cell first moves the blink loop on to the next expected cell, even when
            // this tap only selects.
            pendingCells.remove(cell);

            // The first tap of a pair only marks the cell, while the second starts the clearing,
            // so the two taps alternate strictly.
            if (getSelected() == null) {
                setSelected(cell);
                cell.setNumberType(NumberView.TYPE_SELECTED);
                SoundPlayer player = getSoundPlayer();
                if (player != null) {
                    player.play(NumberMatchActivity.SID.TAP.ordinal());
                }
            } else {
                setBusy(true);
                cell.setNumberType(NumberView.TYPE_SELECTED);
                SoundPlayer player = getSoundPlayer();
                if (player != null) {
                    player.play(NumberMatchActivity.SID.TRUE.ordinal());
                }

                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both cells of the pair become empty, which also zeroes their numbers, so
                        // the type check above rejects later taps on them.
                        cell.setNumberType(NumberView.TYPE_EMPTY);

                        if (getSelected() != null) {
                            getSelected().setNumberType(NumberView.TYPE_EMPTY);
                        }

                        setSelected(null);
                        // step counts cleared pairs until the add step, so after the second pair
                        // it is 2 and the second help message appears.
                        step++;
                        setScore(getScore() + 1);

                        scoreText.setText(String.valueOf(getScore()));

                        refreshHelpText();

                        setBusy(false);

                    }
                }, 300);
            }
        }
    };

    /**
     * Holds the tutorial's expected cells in order, with consecutive entries forming the pairs;
     * index 0 is both the blinking cell and the only tappable one before step 10.
     */
    private ArrayList<NumberView> pendingCells = new ArrayList<NumberView>();

    @Override
    public View.OnClickListener getCellClickListener() {
        return cellClickListener2;
    }

    @Override
    public void setupBoard() {
        // With a 1080 px wide screen, a 16 px margin and a grid size of 9, (1080 - 32) / 9 gives
        // 116 px, because integer division drops the remainder.
        final DisplayMetrics displayMetrics = new DisplayHelper().getDisplayMetrics(this);
        int availableWidth = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
        int cellWidth = availableWidth / getGridSize();
        setCellSize(cellWidth);

        for (int rowNum = 0; rowNum < getInitialRows(); rowNum++) {
            addRow();
        }

        populateBoard();

        btnAdd.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                useAddCount();
            }
        });

        btnHint.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                unlockNextHints();
            }
        });

        // Only the board, the score and the help label stay visible at first; the add control and
        // the hint button are shown later by their pulse animations.
        restartButton.setVisibility(View.INVISIBLE);
        levelText.setVisibility(View.INVISIBLE);
        addLayout.setVisibility(View.INVISIBLE);
        btnHint.setVisibility(View.INVISIBLE);

        helpText = new TextView(this);
        helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_18));
        helpText.setText(getString(R.string.number_match_help_1));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.scrollLayout);
        mainLayout.addView(helpText, layoutParams);

        blinkHint();
    }

    private TextView helpText;

    /**
     * Drives refreshHelpText and gates which taps and buttons respond: 0 to 9 are pairs cleared,
     * 10 follows the add step and 11 ends the tutorial.
     */
    private int step;

    /**
     * Tracks the current blink phase, so each tick flips the head cell between normal and hint
     * looks.
     */
    private boolean hintToggled;

    public void populateBoard() {

        // Every pair in the scripted order either matches or sums to 10: the first is 8 and 8 at
        // row 0, columns 3 and 4, the second is 7 and 3 down column 5. getInitialRows() must stay
        // at most 3 and getGridSize() at most 9, or this table is indexed out of range.
        Integer[][] numbers = {
                {1, 5, 1, 8, 8, 9, 8, 3, 8,},
                {7, 7, 6, 9, 5, 7, 6, 9, 6,},
                {4, 5, 1, 3, 2, 3, 5, 2, 7,},
        };

        int rowsCount = getInitialRows();

        for (int rowNum = 0; rowNum < rowsCount; rowNum++) {
            int colCount = getGridSize();
            for (int colNum = 0; colNum < colCount; colNum++) {
                NumberView numberView;

                numberView = getRows().get(rowNum)[colNum];
                if (numberView != null)
                    numberView.setValue(numbers[rowNum][colNum]);

                numberView = getRows().get(rowNum)[colNum];
                if (numberView != null)
                    numberView.setNumberType(NumberView.TYPE_NORMAL);

            }
        }


        // Order in which the tutorial expects the cells to be tapped
        pendingCells.add(getRows().get(0)[3]);
        pendingCells.add(getRows().get(0)[4]);
        pendingCells.add(getRows().get(1)[5]);
        pendingCells.add(getRows().get(2)[5]);


        pendingCells.add(getRows().get(1)[0]);
        pendingCells.add(getRows().get(1)[1]);
        pendingCells.add(getRows().get(0)[2]);
        pendingCells.add(getRows().get(1)[3]);
        pendingCells.add(getRows().get(1)[8]);
        pendingCells.add(getRows().get(2)[0]);
        pendingCells.add(getRows().get(0)[1]);
        pendingCells.add(getRows().get(2)[1]);

        pendingCells.add(getRows().get(0)[0]);
        pendingCells.add(getRows().get(0)[5]);
        pendingCells.add(getRows().get(0)[6]);
        pendingCells.add(getRows().get(2)[4]);
        pendingCells.add(getRows().get(1)[7]);
        pendingCells.add(getRows().get(2)[2]);


    }

    /**
     * Each call restarts the label at alpha 0, so every new message fades in over 500 ms.
     */
    private void fadeInHelpText() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(helpText, "alpha", 0f, 1f);
        anim.setDuration(500);
        anim.start();
    }

    private void refreshHelpText() {
        // Steps not listed keep the current message; step 11 leaves the tutorial, finishing this
        // activity after starting the completion screen.
        switch (step) {
            case 2: {
                if (helpText != null) {
                    helpText.setText(getString(R.string.number_match_help_2));
                }
                fadeInHelpText();
                break;
            }

            case 5: {
                if (helpText != null) {
                    helpText.setText(getString(R.string.number_match_help_3));
                }
                fadeInHelpText();
                break;
            }

            case 8: {
                if (helpText != null) {
                    helpText.setText(getString(R.string.number_match_help_6));
                }
                fadeInHelpText();
                break;
            }

            case 9: {
                if (helpText != null) {
                    helpText.setText(getString(R.string.number_match_help_4));
                }
                fadeInHelpText();
                // The add control starts pulsing here because step is already 9, which the loop in
                // animateRButton requires.
                animateRButton();
                break;
            }

            case 10: {
                if (helpText != null) {
                    helpText.setText(getString(R.string.number_match_help_5));
                }
                fadeInHelpText();
                // The hint button starts pulsing after a one-second delay, while the new text is
                // still fading in.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateUButton();
                    }
                }, 1000);
                break;
            }

            case 11: {
                Intent intent = new Intent(this, TutorialCompleteActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    // Toggles the next expected cell between normal and hint look every 500 ms
    private void blinkHint() {
        // The loop stops by itself once the list is empty, because no further callback is posted.
        if (!pendingCells.isEmpty()) {
            if (hintToggled) {
                pendingCells.get(0).setNumberType(NumberView.TYPE_NORMAL);
                hintToggled = false;
            } else {
                pendingCells.get(0).setNumberType(NumberView.TYPE_HINT);
                hintToggled = true;
            }

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    blinkHint();
                }
            }, 500);
        }

    }

    @Override
    public void useAddCount() {
        // The add control does nothing before the ninth pair is cleared, and after step 10 it does
        // nothing either.
        if (step == 9) {
            super.useAddCount();

            step++;
            refreshHelpText();
        }
    }

    public void unlockNextHints() {

        // finishHint(false) runs on every hint tap, even when the cells below are not added.
        super.finishHint(false);

        // This guard keeps repeated hint taps from queuing the same cells again, since the cells
        // are only added when no pair is in progress.
        if (!pendingCells.isEmpty() || getSelected() != null) return;

        // Row index 3 is read here, so getRows() must hold at least four rows by this point; from
        // step 10 on these two cells may be tapped in either order.
        pendingCells.add(getRows().get(1)[2]);
        pendingCells.add(getRows().get(3)[2]);

    }

    /**
     * The inherited saveState body does not run for the tutorial, and nothing is stored here.
     */
    @Override
    public void saveState() {
    }

    private void animateUButton() {
        // The loop checks step on every repeat and ends once step is no longer 10.
        if (step == 10) {

            btnHint.setVisibility(View.VISIBLE);

            // The keyframes 1.0 to 1.5 and back, three times over 1000 ms, give three half-second
            // pulses on each axis.
            ObjectAnimator animX = ObjectAnimator.ofFloat(btnHint, "scaleX", 1.0f, 1.5f, 1.0f, 1.5f, 1.0f, 1.5f, 1.0f);
            animX.setDuration(1000);

            ObjectAnimator animY = ObjectAnimator.ofFloat(btnHint, "scaleY", 1.0f, 1.5f, 1.0f, 1.5f, 1.0f, 1.5f, 1.0f);
            animY.setDuration(1000);

            AnimatorSet scaleDown = new AnimatorSet();
            scaleDown.play(animX);
            scaleDown.play(animY);

            scaleDown.start();

            // The animation lasts 1 s and repeats every 2 s, so each round of pulses is followed
            // by one second of rest.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateUButton();
                }
            }, 2000);

        }

    }

    private void animateRButton() {
        // The loop re-posts itself only while step is 9, and useAddCount moves step to 10, which
        // stops it.
        if (step == 9) {
            addLayout.setVisibility(View.VISIBLE);

            ObjectAnimator animX = ObjectAnimator.ofFloat(addLayout, "scaleX", 1.0f, 1.5f, 1.0f, 1.5f, 1.0f, 1.5f, 1.0f);
            animX.setDuration(1000);

            ObjectAnimator animY = ObjectAnimator.ofFloat(addLayout, "scaleY", 1.0f, 1.5f, 1.0f, 1.5f, 1.0f, 1.5f, 1.0f);
            animY.setDuration(1000);

            AnimatorSet scaleDown = new AnimatorSet();
            scaleDown.play(animX);
            scaleDown.play(animY);

            scaleDown.start();

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateRButton();
                }
            }, 2000);

        }

    }
}
