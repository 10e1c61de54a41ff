/*
 * One Sudoku cell: a centred TextView for the value, overlaid with a 3 by 3 grid of small
 * TextViews for pencil notes 1..9, all sized from the cell side in pixels. Value, note visibility,
 * text colour and background are each set separately. Constant cells use a dimmed colour and
 * ignore the error and normal font calls, so given clues never turn red. The note methods take a
 * digit from 1 to 9 and index the array at the digit minus one.
 */
package com.renriren.studymath.biz.sudoku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

@SuppressLint("ViewConstructor")
public class NumberView extends RelativeLayout {

    // CELL NUMBER STATES
    public static final int STATE_NORMAL    = 0;
    public static final int STATE_SELECTED  = 1;
    public static final int STATE_GROUP     = 2;
    public static final int STATE_GROUP_ALT = 3;

    /**
     * Grid position is fixed at construction; getI and getJ return it.
     */
    public final int row;
    public final int column;
    private int value;
    public boolean constant;
    public int dimmedColor;
    public int blueColor;
    public int redColor;

    public TextView valueView;
    public TextView[] noteViews;

    public NumberView(Context context, int row, int column, int length) {
        super(context);

        this.row = row;
        this.column = column;

        blueColor = ContextCompat.getColor(context, R.color.blue);
        dimmedColor = ContextCompat.getColor(context, R.color.white_80);
        redColor = ContextCompat.getColor(context, R.color.red);

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        // Value text is two thirds of the cell side; for example, a 90 px cell gets 60 px text.
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 2.0f * length / 3.0f);
        valueView.setTextColor(blueColor);
        addView(valueView, length, length);

        setBackgroundResource(R.drawable.sudoku_number_background);
        setPadding(0, 0, 0, 0);

        // Each note slot is a third of what is left after two size_1 gaps. With a 90 px cell and 1
        // px gaps, that is 88 / 3 = 29 by integer division.
        int smallLength = (length - 2 * getResources().getDimensionPixelSize(R.dimen.size_1)) / 3;
        // For example, a 90 px cell gets 25 px note text.
        float noteFontSize = 2.5f * length / 9.0f;

        noteViews = new TextView[9];
        for (int i = 0; i < 9; i++) {
            noteViews[i] = new TextView(context);
        }

        for (int k = 0; k < 3; k++) {
            for (int l = 0; l < 3; l++) {
                // This value is the zero-based note index and shadows the field. The slot at row k
                // and column l shows digit k*3+l+1, so the grid reads 1 2 3 / 4 5 6 / 7 8 9.
                int value = k * 3 + l;
                noteViews[value].setTextSize(TypedValue.COMPLEX_UNIT_PX, noteFontSize);

                noteViews[value].setText(String.valueOf(value + 1));
                noteViews[value].setGravity(Gravity.CENTER);
                // Notes start hidden; INVISIBLE keeps their layout slots in place.
                noteViews[value].setVisibility(View.INVISIBLE);
                noteViews[value].setTextColor(blueColor);
                noteViews[value].setPadding(0, 0, 0, 0);

                LayoutParams lp = new LayoutParams(smallLength, smallLength);
                lp.leftMargin = l * smallLength;
                lp.topMargin = k * smallLength;
                addView(noteViews[value], lp);
            }
        }
    }

    public void toggleNote(int value) {
        // The value must be 1..9; 0 or 10 falls outside the nine-element array.
        if (noteViews[value - 1].getVisibility() == View.VISIBLE) {
            noteViews[value - 1].setVisibility(View.INVISIBLE);
        }
        else {
            noteViews[value - 1].setVisibility(View.VISIBLE);
        }
    }

    public void clearNotes() {
        for (TextView noteView : noteViews) {
            noteView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideNote(int value) {
        noteViews[value - 1].setVisibility(View.INVISIBLE);
    }

    public boolean isNoteVisible(int value) {
        return noteViews[value - 1].getVisibility() == View.VISIBLE;
    }

    public boolean getConstValue() {
        return constant;
    }

    public int getI() {
        return row;
    }

    public int getJ() {
        return column;
    }

    public int getValue() {
        return value;
    }

    public void setConstValue(boolean constant) {
        this.constant = constant;

        // Setting a cell constant also changes how setErrorFont and setNormalFont behave, since
        // both skip constant cells.
        if (constant) {
            valueView.setTextColor(dimmedColor);
        }
        else {
            valueView.setTextColor(blueColor);
        }
    }

    public void setErrorFont() {
        if (!constant) {
            valueView.setTextColor(redColor);
        }
    }

    public void setNormalFont() {
        if (!constant) {
            valueView.setTextColor(blueColor);
        }
    }

    public void setNote(int value, boolean noteVisible) {
        if (noteVisible) {
            noteViews[value - 1].setVisibility(View.VISIBLE);
        }
        else {
            noteViews[value - 1].setVisibility(View.INVISIBLE);
        }
    }

    public void setState(int state) {
        if (state == STATE_NORMAL) {
            setBackgroundResource(R.drawable.sudoku_number_background);
        }
        else if (state == STATE_SELECTED) {
            setBackgroundResource(R.drawable.sudoku_number_selected);
        }
        else if (state == STATE_GROUP) {
            setBackgroundResource(R.drawable.sudoku_number_group);
        }
        else if (state == STATE_GROUP_ALT) {
            // STATE_GROUP_ALT uses the same drawable as STATE_GROUP, and any other number leaves
            // the background unchanged.
            setBackgroundResource(R.drawable.sudoku_number_group);
        }
    }

    public void setValue(int value) {
        // 0 means an empty cell: it shows blank text but is stored as 0.
        valueView.setText((value == 0) ? "" : String.valueOf(value));
        this.value = value;
    }
}
