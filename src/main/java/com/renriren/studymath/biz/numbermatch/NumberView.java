/*
 * A button-based board cell that holds a number plus its row and column. setNumberType sets both
 * the state and the look, while setType stores a state without redrawing, and setValue changes the
 * number and text without changing the state. A new cell starts empty.
 */
package com.renriren.studymath.biz.numbermatch;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public class NumberView extends AppCompatButton {

    /**
     * Any other value passed to setNumberType hides the view instead.
     */
    public static final int TYPE_EMPTY = -1;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SELECTED = 2;
    public static final int TYPE_HINT = 3;
    private int row;
    private int column;
    private int number;


    private int type = TYPE_EMPTY;
    private int grayColor;

    public NumberView(Context context) {
        super(context);

        grayColor = ContextCompat.getColor(context, R.color.gray_dark);

        setSoundEffectsEnabled(false);
        setBackgroundResource(R.drawable.number_match_background);
        setVisibility(VISIBLE);
        setGravity(Gravity.CENTER);
        // number is still 0 at this point, and the setNumberType(TYPE_EMPTY) call below blanks the
        // text anyway.
        setText(String.valueOf(number));
        setPadding(0, 0, 0, 0);
        setNumberType(TYPE_EMPTY);

    }

    public int getI() {
        return row;
    }

    public int getJ() {
        return column;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setI(int row) {
        this.row = row;
    }

    public void setJ(int column) {
        this.column = column;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * TYPE_EMPTY zeroes the number and clears the text. The normal, selected and hint types keep
     * the number and only swap the background. An unknown type hides the view and zeroes the
     * number but leaves the old text.
     */
    public void setNumberType(int type) {
        this.type = type;
        if (type == TYPE_EMPTY) {
            setBackgroundResource(R.drawable.number_match_background);
            number = 0;
            setText("");
        } else if (type == TYPE_NORMAL) {
            setBackgroundResource(R.drawable.number_match_background);
            setText(String.valueOf(number));
        } else if (type == TYPE_SELECTED) {
            setBackgroundResource(R.drawable.number_match_selected);
            setText(String.valueOf(number));
        } else if (type == TYPE_HINT) {
            setBackgroundResource(R.drawable.number_match_hint);
            setText(String.valueOf(number));
        } else {
            setVisibility(View.INVISIBLE);
            number = 0;
        }
    }

    /**
     * Changes the state only; background and text stay as they were.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The number shows at once in any state, even TYPE_EMPTY, until setNumberType redraws the
     * cell.
     */
    public void setValue(int value) {
        this.number = value;
        setText(String.valueOf(number));
    }
}
