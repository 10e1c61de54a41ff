/*
 * Centered number cell for a grid, carrying its column, row, stored number and a role that
 * separates input cells from fixed reference cells. The background comes from colorState (white
 * empty, green correct, red wrong, blue filled) combined with the normal or selected look chosen
 * by setState. Zero means empty. setNumberWithText shows blank text for zero and the digits
 * otherwise, and for input cells it moves the color between white and blue. setNumber changes only
 * the stored number and color, never the text.
 */
package com.renriren.studymath.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

/**
 * Description: 自定义的数字TextView
 */
public class NumberView extends AppCompatTextView {

    public int column;
    public int row;
    public int number;
    public int role;//用于区分输入和答案参考
    public static final int ROLE_INPUT = 1;
    public static final int ROLE_FIXED = 2;

    public static final int COLOR_WHITE = 1;
    public static final int COLOR_GREEN = 2;
    public static final int COLOR_RED = 3;
    public static final int COLOR_BLUE = 4;
    public int colorState;

    public static final int STATE_NORMAL = 1;
    public static final int STATE_SELECTED = 2;

    /**
     * Used for XML inflation; column, row and role stay 0, and the gravity and text color set by
     * the other constructor are skipped.
     */
    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberView(Context context, int role, int column, int row) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.white_80));

        this.column = column;
        this.row = row;
        this.role = role;
    }

    /**
     * getI returns the column and getJ returns the row.
     */
    public int getI() {
        return column;
    }

    public int getJ() {
        return row;
    }

    public int getNumber() {
        return number;
    }

    public int getRole() {
        return role;
    }

    /**
     * Stores the state and applies its background at once; a value outside the four constants is
     * stored but leaves the background unchanged.
     */
    public void setColorState(int colorState) {
        this.colorState = colorState;

        switch (colorState) {
            case COLOR_WHITE://空
                setBackgroundResource(R.drawable.btn_rectangle_white_blue_small);
                break;
            case COLOR_GREEN://正确
                setBackgroundResource(R.drawable.rectangle_green_small);
                break;
            case COLOR_RED://错误
                setBackgroundResource(R.drawable.rectangle_red_small);
                break;
            case COLOR_BLUE://有数字
                setBackgroundResource(R.drawable.btn_rectangle_blue_small);
                break;
        }
    }

    /**
     * Switches between the normal and selected look without changing colorState. An empty cell
     * (number 0) uses the white style. A nonzero number whose colorState is COLOR_WHITE or 0 keeps
     * whatever background it already had.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                if (number == 0) {
                    setBackgroundResource(R.drawable.btn_rectangle_white_blue_small);
                } else {
                    if (colorState == COLOR_GREEN) {
                        setBackgroundResource(R.drawable.rectangle_green_small);
                    } else if (colorState == COLOR_RED) {
                        setBackgroundResource(R.drawable.rectangle_red_small);
                    } else if (colorState == COLOR_BLUE) {
                        setBackgroundResource(R.drawable.btn_rectangle_blue_small);
                    }
                }
                break;
            case STATE_SELECTED:
                if (number == 0) {
                    setBackgroundResource(R.drawable.rectangle_white_blue_selected_small);
                } else {
                    if (colorState == COLOR_GREEN) {
                        setBackgroundResource(R.drawable.rectangle_green_selected_small);
                    } else if (colorState == COLOR_RED) {
                        setBackgroundResource(R.drawable.rectangle_red_selected_small);
                    } else if (colorState == COLOR_BLUE) {
                        setBackgroundResource(R.drawable.rectangle_blue_selected_small);
                    }
                }
                break;
        }
    }

    public void setNumberWithText(int number) {
        // Unchanged or negative values are ignored, so repeating a number does not turn a green or
        // red cell back to blue.
        if (number == this.number || number < 0) {
            return;
        }

        this.number = number;

        // Fixed cells keep their current colorState; only input cells switch between white and
        // blue.
        if (number == 0) {
            if (role == ROLE_INPUT) {
                setColorState(COLOR_WHITE);
            }

            setText("");
        } else {
            if (role == ROLE_INPUT) {
                setColorState(COLOR_BLUE);
            }

            setText(String.valueOf(number));
        }
    }

    /**
     * Like setNumberWithText, but it leaves the text alone and recolors whatever the role.
     */
    public void setNumber(int number) {
        if (number == this.number || number < 0) {
            return;
        }

        this.number = number;

        if (number == 0) {
            setColorState(COLOR_WHITE);
        } else {
            setColorState(COLOR_BLUE);
        }
    }
}
