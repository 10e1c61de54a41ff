/*
 * Shows one grid cell as an image view whose background follows an integer state, and keeps the
 * cell's fixed row and column.
 */
package com.renriren.studymath.biz.rotate;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.renriren.studymath.R;

public class RotateButton extends AppCompatImageView {

    /**
     * State codes: IDLE is a plain tile, PICKED marks shown or found targets, WRONG a missed tap,
     * DIM the targets revealed after a miss, and CORRECT the found targets after a win.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_DIM = 2;
    public static final int STATE_WRONG = 3;
    public static final int STATE_CORRECT = 4;
    public static final int STATE_PICKED = 5;

    public final int row, column;
    public int state = STATE_IDLE;

    public RotateButton(Context context, int row, int column) {
        super(context);
        this.row = row;
        this.column = column;
        // Calling setState here gives a new tile its idle background at once.
        setState(STATE_IDLE);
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

    /**
     * A value other than the five constants is stored but leaves the background unchanged.
     */
    public void setState(int state) {
        this.state = state;

        //depending on state select the background
        if (state == STATE_IDLE) {
            setBackgroundResource(R.drawable.rectangle_white_blue_small);
        } else if (state == STATE_DIM) {
            setBackgroundResource(R.drawable.rectangle_gray_dark_small);
        } else if (state == STATE_WRONG) {
            setBackgroundResource(R.drawable.rectangle_red_small);
        } else if (state == STATE_CORRECT) {
            setBackgroundResource(R.drawable.rectangle_green_small);
        } else if (state == STATE_PICKED) {
            setBackgroundResource(R.drawable.rectangle_blue_small);
        }
    }
}
