/*
 * A tappable grid tile that records its row and column and shows one of five states by switching
 * its background drawable. The state code is stored even if it matches none of the five, in which
 * case the background stays as it was.
 */
package com.renriren.studymath.biz.whichnew;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.renriren.studymath.R;

public class WhichNewBtn extends AppCompatImageView {
    public final int row;
    public final int column;
    public int state;

    /**
     * WhichNewActivity compares against STATE_BLUE to decide which tiles accept taps.
     */
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_GRAY = 2;
    public static final int STATE_RED = 3;
    public static final int STATE_GREEN = 4;
    public static final int STATE_BLUE = 5;

    public WhichNewBtn(Context context, int row, int column) {
        super(context);

        this.state = STATE_DEFAULT;
        this.row = row;
        this.column = column;

        // Assigning the field alone would not change the look, so setState is called to apply the
        // default background.
        setState(STATE_DEFAULT);
    }

    public int getI() {
        return row;
    }

    public int getJ() {
        return column;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;

        if (state == STATE_DEFAULT) {
            setBackgroundResource(R.drawable.rectangle_white_blue_small);
        } else if (state == STATE_GRAY) {
            setBackgroundResource(R.drawable.rectangle_gray_dark_small);
        } else if (state == STATE_RED) {
            setBackgroundResource(R.drawable.rectangle_red_small);
        } else if (state == STATE_GREEN) {
            setBackgroundResource(R.drawable.rectangle_green_small);
        } else if (state == STATE_BLUE) {
            setBackgroundResource(R.drawable.rectangle_blue_small);
        }
    }
}
