/*
 * A text view tagged with a number, a type (TYPE_ONE or TYPE_TWO) and a slot. The constructor sets
 * type and slot, while the number starts at 0 until setNumber assigns it.
 */
package com.renriren.studymath.common.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 带编号和类型的文本控件
 */
public class ConnectView extends AppCompatTextView {

    public int number;

    public int type;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public int slot;

    public ConnectView(Context context, int type, int slot) {
        super(context);

        this.type = type;
        this.slot = slot;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
