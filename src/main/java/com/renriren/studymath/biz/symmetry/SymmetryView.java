/*
 * A square grid cell that keeps its row, column and an inner padding, and shows one of six visual
 * states. Each colored state swaps in a background drawable, and the default state sets a gray
 * circle image inset by the padding.
 */
package com.renriren.studymath.biz.symmetry;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.renriren.studymath.R;

public class SymmetryView extends AppCompatImageView {
    public final int row;
    public final int column;
    public final int padding;
    public int state;

    /**
     * State codes are plain ints and do not match the WhichNewBtn codes: gray is 5 here but 2
     * there, and blue is 6 here but 5 there.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_WHITE = 2;
    public static final int STATE_RED = 3;
    public static final int STATE_GREEN = 4;
    public static final int STATE_GRAY = 5;
    public static final int STATE_BLUE = 6;

    /**
     * Only the default code is recorded here, and no drawable is applied until setState is called.
     */
    public SymmetryView(Context context, int padding, int row, int column) {
        super(context);

        this.state = STATE_DEFAULT;
        this.padding = padding;
        this.row = row;
        this.column = column;
    }

    public int getI() {
        return row;
    }

    public int getJ() {
        return column;
    }

    public int getPadding() {
        return padding;
    }

    public int getState() {
        return state;
    }

    /**
     * The code is stored first, so getState returns it even when it matches no case and the view
     * is left unchanged. Only the default case sets an image and padding; the colored cases change
     * the background alone.
     */
    public void setState(int state) {
        this.state = state;

        switch (state) {
            case STATE_BLUE:
                setBackgroundResource(R.drawable.rectangle_blue_small);
                break;

            case STATE_RED:
                setBackgroundResource(R.drawable.rectangle_red_small);
                break;

            case STATE_GREEN:
                setBackgroundResource(R.drawable.rectangle_green_small);
                break;

            case STATE_WHITE:
                setBackgroundResource(R.drawable.rectangle_white_blue_small);
                break;

            case STATE_GRAY:
                setBackgroundResource(R.drawable.rectangle_gray_dark_small);
                break;

            case STATE_DEFAULT:
                setImageResource(R.drawable.circle_gray_dark);
                setPadding(padding, padding, padding, padding);
                break;
            default:
                break;
        }
    }
}
