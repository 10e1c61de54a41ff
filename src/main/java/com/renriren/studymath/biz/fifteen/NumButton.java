/*
 * A centred text tile that remembers its grid row and column and an integer value. Positive values
 * show as text, while zero or less hides the tile and keeps its space, which marks the puzzle's
 * empty cell.
 */
package com.renriren.studymath.biz.fifteen;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public class NumButton extends androidx.appcompat.widget.AppCompatTextView {

    public int row, column;
    public int value;

    public NumButton(int row, int column, Context context) {
        super(context);
        setBackgroundResource(R.drawable.rectangle_blue_small);
        setTextColor(ContextCompat.getColor(context, R.color.white_80));
        setGravity(Gravity.CENTER);
        this.row = row;
        this.column = column;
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

    public void setI(int row) {
        this.row = row;
    }
    public void setJ(int column) {
        this.column = column;
    }

    /**
     * Hiding changes only visibility and leaves any earlier text in place, so a later positive
     * value overwrites it when the tile reappears.
     */
    public void setValue(int val) {
        value = val;
        if (value <= 0) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            this.setText(String.valueOf(value));
        }
    }
}
