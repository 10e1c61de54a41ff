package com.renriren.studymath.biz.blockdoku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.renriren.studymath.R;

/**
 * One cell of the blockdoku board. value 0 is empty and above 0 filled (2 marks a preset cell);
 * state 0 is plain, 1 the preview of the dragged block, 2 a cell of an area the drop would clear.
 */
@SuppressLint("ViewConstructor")
public class TableCell extends View {

    private final int i;
    private final int j;
    private int value;
    private int state;

    public TableCell(Context context, int i, int j) {
        super(context);
        this.i = i;
        this.j = j;
        refresh();
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        refresh();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        refresh();
    }

    private void refresh() {
        if (state == 2) {
            setBackgroundResource(R.drawable.rectangle_green_small);
        } else if (state == 1) {
            setBackgroundResource(R.drawable.blockdoku_block_up);
        } else if (value == 2) {
            setBackgroundResource(R.drawable.rectangle_gray_dark_small);
        } else if (value > 0) {
            setBackgroundResource(R.drawable.blockdoku_block_init);
        } else {
            setBackgroundResource(R.drawable.rectangle_white_blue_small);
        }
    }
}
