/*
 * Runs a three-step tutorial on a small number pyramid in which each cell equals the sum of the
 * two cells beneath it. onCreate builds rows of one, two and three NumberView cells and fills in
 * the given numbers, 14 at the top and 3 and 5 at the bottom. It then adds the instruction and
 * hint lines and an on-screen Keyboard whose digit, delete and enter keys go to the listeners
 * declared here. Digit and delete keys edit currentCell, and enter calls checkAnswer, which
 * compares the cell with levelValues[stepIndex]. On a match it moves to the next entry of cells
 * and reveals the next hint; after the third correct answer the keyboard is hidden and the exit
 * button shown.
 */
package com.renriren.studymath.biz.pyramid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;

public final class PyramidHelpActivity extends BaseFullScreenActivity {
    /**
     * True once a digit has been typed into the current answer; while false, the next digit key
     * replaces the cell's value instead of appending to it, and the enter key sets it back to
     * false.
     */
    public boolean digitEntered;
    public ImageView exitButton;
    public RelativeLayout helpLayout;
    public Keyboard keyboard;
    public SoundPlayer soundManager;
    /**
     * Position in levelValues, cells and hintViews of the answer being asked; it starts at 0 and
     * reaches 3 once all three answers are correct.
     */
    public int stepIndex;

    /**
     * Removes the last digit of the current cell by integer division, so 63 becomes 6 and 6
     * becomes 0, then sets state 1 again, which replaces the state 2 that checkAnswer sets after a
     * wrong answer.
     */
    public final View.OnClickListener cleanListener = new SafeClickListener(this) {
        @Override // j5.SafeClickListener
        public void onSafeClick(View view) {
            SoundPlayer soundPlayer = PyramidHelpActivity.soundManagerOf(PyramidHelpActivity.this);
            if (soundPlayer != null) {
                soundPlayer.play(PyramidActivity.SID.DELETE.ordinal());
            }
            NumberView numberView2 = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this);
            if (numberView2 != null) {
                Integer num = numberView2.value;
                NumberView numberView3 = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this);
                if (numberView3 != null) {
                    numberView3.setValue(num.intValue() / 10);
                }
                NumberView numberView4 = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this);
                if (numberView4 != null) {
                    numberView4.setState(1);
                }
            }
        }
    };
    /**
     * Raw sounds passed to SoundPlayer; each SID constant sits at the same position as its sound
     * here, and the listeners pass ordinal() to play, pause and resume, so the two lists must be
     * kept in the same order.
     */
    public Integer[] soundIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_back, R.raw.digit_enter, R.raw.tap_enter, R.raw.tap_delete};
    public NumberView currentCell;
    /**
     * Cells the user must fill, in the order they are asked: row 1 left, row 1 right, row 2 right;
     * assigned in onCreate.
     */
    public NumberView[] cells = new NumberView[3];
    /**
     * Expected answers for cells in the same order: 8 = 3 + 5, 6 = 14 − 8 and 1 = 6 − 5, matching
     * the three hint lines.
     */
    public Integer[] levelValues = {8, 6, 1};
    /**
     * Clearing digitEntered before the check means that, whether the answer is right or wrong, the
     * next digit typed starts a new number rather than extending the checked one.
     */
    public final View.OnClickListener enterListener = new SafeClickListener(this) {
        @Override // j5.SafeClickListener
        public void onSafeClick(View view) {
            SoundPlayer soundPlayer = PyramidHelpActivity.soundManagerOf(PyramidHelpActivity.this);
            if (soundPlayer != null) {
                soundPlayer.play(SID.ENTER.ordinal());
            }
            if (PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this) != null) {
                PyramidHelpActivity.setDigitEntered(PyramidHelpActivity.this, false);
                PyramidHelpActivity.runCheckAnswer(PyramidHelpActivity.this);
            }
        }
    };

    public final View.OnClickListener numberListener = new SafeClickListener(this) {
        @Override // j5.SafeClickListener
        public void onSafeClick(View view) {
            NumberView numberView2 = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this);
            if (numberView2 != null) {
                numberView2.setState(1);
                // The digit is parsed from the pressed button's label, so every button wired to
                // this listener must show a plain integer.
                int iParseInt = Integer.parseInt(((Button) view).getText().toString());
                int numValueOf = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this).value;
                // For the first digit of an answer the old value is treated as 0, so pressing 6 on
                // a cell showing 14 gives 6, not 146.
                if (!PyramidHelpActivity.isDigitEntered(PyramidHelpActivity.this)) {
                    numValueOf = 0;
                }
                // Values of 100 or more take no further digits, which caps an answer at three
                // digits: 99 then 9 gives 999, while 100 then 1 leaves 100, though the tap sound
                // below still plays.
                if (numValueOf < 100) {
                    int iIntValue = numValueOf * 10 + iParseInt;
                    NumberView numberViewCurrentCellOf = PyramidHelpActivity.currentCellOf(PyramidHelpActivity.this);
                    if (numberViewCurrentCellOf != null) {
                        numberViewCurrentCellOf.setValue(iIntValue);
                    }
                    PyramidHelpActivity.setDigitEntered(PyramidHelpActivity.this, true);
                }
                SoundPlayer soundPlayer = PyramidHelpActivity.soundManagerOf(PyramidHelpActivity.this);
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP_D.ordinal());
                }
            }
        }
    };
    public final TextView[] hintViews = new TextView[3];

    /**
     * Sound indexes for this screen; each constant's ordinal selects the entry at the same
     * position in soundIds.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_BACK,
        TAP_D,
        ENTER,
        DELETE
    }

    /**
     * These static accessors let the anonymous listeners read and change the activity's fields;
     * setDigitEntered returns the value it stores.
     */
    public static NumberView currentCellOf(PyramidHelpActivity pyramidHelpActivity) {
        return pyramidHelpActivity.currentCell;
    }

    public static boolean isDigitEntered(PyramidHelpActivity pyramidHelpActivity) {
        return pyramidHelpActivity.digitEntered;
    }

    public static boolean setDigitEntered(PyramidHelpActivity pyramidHelpActivity, boolean z) {
        pyramidHelpActivity.digitEntered = z;
        return z;
    }

    public static SoundPlayer soundManagerOf(PyramidHelpActivity pyramidHelpActivity) {
        return pyramidHelpActivity.soundManager;
    }

    public static void runCheckAnswer(PyramidHelpActivity activity) {
        activity.checkAnswer();
    }

    private void bindViews() {
        this.exitButton = (ImageView) findViewById(R.id.pyramidHelpBtnExit);
        this.helpLayout = (RelativeLayout) findViewById(R.id.pyramid_help_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pyramid_help);
        bindViews();
        ArrayList<NumberView[]> arrayList = new ArrayList<>();
        // usable width: screen width minus the side margins
        int width = new DisplayHelper().getDisplayMetrics(this).widthPixels - getResources().getDimensionPixelSize(R.dimen.size_2) * 2;
        // Each cell is a square one fifth of the usable width, and the keyboard height is a sixth
        // of it, rounded down, times two. For example, a usable width of 1040 gives cells of 208
        // px, a keyboard of 173 * 2 = 346 px and a text size of 208 / 3 ≈ 69.3 px.
        int i = width / 5;
        int i2 = width / 6 * 2;
        float f = i / 3.0f;
        int i3 = 1;
        // Builds rows i3 = 1, 2 and 3, each holding i3 cells; the loop ends only through the
        // return once the third row has been added.
        while (true) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(17);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i, i);
            NumberView[] numberViewArr = new NumberView[i3];
            int i4 = 0;
            do {
                // Each cell is given its zero-based row (i3 − 1) and its column.
                NumberView numberView = new NumberView(i3 - 1, i4, this);
                numberViewArr[i4] = numberView;
                numberView.setTextSize(0, f);
                linearLayout.addView(numberViewArr[i4], layoutParams);
                i4++;
            } while (i4 < i3);
            arrayList.add(numberViewArr);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, i);
            // Rows stack by cell height, at top margins 0, i and 2i.
            layoutParams2.topMargin = i * (i3 - 1);
            this.helpLayout.addView(linearLayout, layoutParams2);
            // Only after the last row exists can the given numbers and the answer cells be picked
            // out of arrayList by row and column.
            if (i3 == 3) {
                // The given cells 3, 5 and 14 get setActive(false), and row 1 left gets state 1 as
                // the first cell to answer.
                NumberView numberView2 = arrayList.get(2)[0];
                if (numberView2 != null) {
                    numberView2.setValue(3);
                }
                NumberView numberView3 = arrayList.get(2)[0];
                if (numberView3 != null) {
                    numberView3.setActive(false);
                }
                NumberView numberView4 = arrayList.get(2)[1];
                if (numberView4 != null) {
                    numberView4.setValue(5);
                }
                NumberView numberView5 = arrayList.get(2)[1];
                if (numberView5 != null) {
                    numberView5.setActive(false);
                }
                NumberView numberView6 = arrayList.get(1)[0];
                if (numberView6 != null) {
                    numberView6.setState(1);
                }
                NumberView numberView7 = arrayList.get(0)[0];
                if (numberView7 != null) {
                    numberView7.setValue(14);
                }
                NumberView numberView8 = arrayList.get(0)[0];
                if (numberView8 != null) {
                    numberView8.setActive(false);
                }
                // currentCell must start at cells[0] to agree with stepIndex 0 and levelValues[0].
                this.currentCell = arrayList.get(1)[0];
                this.cells[0] = arrayList.get(1)[0];
                this.cells[1] = arrayList.get(1)[1];
                this.cells[2] = arrayList.get(2)[2];
                LinearLayout linearLayout2 = new LinearLayout(this);
                linearLayout2.setGravity(17);
                linearLayout2.setOrientation(1);
                TextView textView = new TextView(this);
                textView.setText(getString(R.string.pyramid_instruction));
                textView.setTextSize(14.0f);
                linearLayout2.addView(textView, new LinearLayout.LayoutParams(-2, -2));
                for (int i5 = 0; i5 < 3; i5++) {
                    this.hintViews[i5] = new TextView(this);
                    TextView textView2 = this.hintViews[i5];
                    if (textView2 != null) {
                        textView2.setTextSize(24.0f);
                    }
                    TextView textView3 = this.hintViews[i5];
                    if (textView3 != null) {
                        textView3.setGravity(17);
                    }
                    linearLayout2.addView(this.hintViews[i5], new LinearLayout.LayoutParams(-2, -2));
                }
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams3.addRule(14);
                // The instruction and hint column starts just below the three rows, at 3i, and is
                // centred horizontally (rule 14).
                layoutParams3.topMargin = i * 3;
                this.helpLayout.addView(linearLayout2, layoutParams3);
                TextView textView4 = this.hintViews[0];
                if (textView4 != null) {
                    textView4.setText("3 + 5 = 8");
                }
                TextView textView5 = this.hintViews[1];
                if (textView5 != null) {
                    textView5.setText("14 − 8 = 6");
                }
                // Only the first hint shows at the start; checkAnswer makes hint n visible when
                // step n begins, and INVISIBLE (4) keeps each line's space so the column does not
                // shift.
                View view = this.hintViews[1];
                if (view != null) {
                    view.setVisibility(4);
                }
                TextView textView6 = this.hintViews[2];
                if (textView6 != null) {
                    textView6.setText("6 − 5 = 1");
                }
                View view2 = this.hintViews[2];
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                // The keyboard spans the usable width, has height i2 and is pinned to the bottom
                // of the layout (rule 12).
                this.keyboard = new Keyboard(this, width, i2);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams4.addRule(12);
                this.helpLayout.addView(this.keyboard, layoutParams4);
                Keyboard keyboard2 = this.keyboard;
                if (keyboard2 != null) {
                    keyboard2.setNumberListener(this.numberListener);
                }
                Keyboard keyboard3 = this.keyboard;
                if (keyboard3 != null) {
                    keyboard3.setCleanListener(this.cleanListener);
                }
                Keyboard keyboard4 = this.keyboard;
                if (keyboard4 != null) {
                    keyboard4.setEnterListener(this.enterListener);
                }
                // Exit plays the tap and slide-back sounds, then closes the tutorial.
                this.exitButton.setOnClickListener(new SafeClickListener(this) {
                    @Override // j5.SafeClickListener
                    public void onSafeClick(View view3) {
                        SoundPlayer soundPlayer = PyramidHelpActivity.soundManagerOf(PyramidHelpActivity.this);
                        if (soundPlayer != null) {
                            soundPlayer.play(PyramidHelpActivity.SID.TAP.ordinal());
                        }
                        SoundPlayer soundPlayer2 = PyramidHelpActivity.soundManagerOf(PyramidHelpActivity.this);
                        if (soundPlayer2 != null) {
                            soundPlayer2.play(PyramidHelpActivity.SID.SLIDE_BACK.ordinal());
                        }
                        PyramidHelpActivity.this.finish();
                    }
                });
                // The player is created last, so the listeners and lifecycle methods check it for
                // null before use.
                this.soundManager = new SoundPlayer(this, this.soundIds);
                return;
            }
            i3++;
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy so its sounds are freed while the activity
        // still exists.
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            // Only the music track is paused here and resumed in onResume; other sounds are left
            // alone.
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    /**
     * Checks the current cell against the expected answer and either advances the tutorial or
     * marks the cell wrong.
     */
    public final void checkAnswer() {
        NumberView numberView = this.currentCell;
        // getValue is compared with the answer for stepIndex, so typing 8 in the first cell and
        // pressing enter passes step 0.
        if (numberView != null && numberView.getValue() == this.levelValues[this.stepIndex].intValue()) {
            NumberView numberView2 = this.currentCell;
            if (numberView2 != null) {
                numberView2.setState(0);
            }
            int i = this.stepIndex + 1;
            this.stepIndex = i;
            // After the third correct answer no cell is left, so the keyboard is hidden, the exit
            // button is made visible (0) and currentCell stays on the last cell.
            if (i >= 3) {
                Keyboard keyboard = this.keyboard;
                if (keyboard != null) {
                    keyboard.setVisibility(4);
                }
                this.exitButton.setVisibility(0);
                return;
            }
            // Moves to the next cell, marks it with state 1 and shows its hint, so step 1 shows
            // "14 − 8 = 6".
            this.currentCell = this.cells[i];
            NumberView numberView3 = this.currentCell;
            if (numberView3 != null) {
                numberView3.setState(1);
            }
            View view = this.hintViews[this.stepIndex];
            if (view != null) {
                view.setVisibility(0);
            }
            return;
        }
        // On a mismatch stepIndex does not change, so the same cell stays current with state 2
        // until the user corrects it.
        NumberView numberView4 = this.currentCell;
        if (numberView4 != null) {
            numberView4.setState(2);
        }
    }

    public final SoundPlayer getSoundManager() {
        return this.soundManager;
    }

    public final void setSoundManager(SoundPlayer soundPlayer) {
        this.soundManager = soundPlayer;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final void setSoundIds(Integer[] numArr) {
        this.soundIds = numArr;
    }
}
