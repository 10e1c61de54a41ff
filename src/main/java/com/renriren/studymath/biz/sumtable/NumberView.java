/*
 * A square board tile that shows one integer as centred text and shows a game state through its
 * background or visibility. setValue keeps the stored number and the shown text in step, and
 * setState maps each state constant to a look.
 */
package com.renriren.studymath.biz.sumtable;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public final class NumberView extends AppCompatTextView {
    public static final int STATE_HIDDEN = -1;
    public static final int STATE_CORRECT = 2;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;

    public int value;
    public int state;

    public final int getValue() { return value; }

    public NumberView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.white_80));
        setState(STATE_NORMAL);
    }

    public final void setValue(int value) {
        this.value = value;
        setText(String.valueOf(value));
    }

    public final int getState() {
        return state;
    }

    /**
     * STATE_HIDDEN only makes the view invisible and keeps its background; the other three
     * constants set a drawable and leave visibility as it is, and any other number is stored with
     * no visual change.
     */
    public final void setState(int state) {
        this.state = state;
        if (state == STATE_HIDDEN) {
            setVisibility(View.INVISIBLE);
        } else if (state == STATE_NORMAL) {
            setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        } else if (state == STATE_SELECTED) {
            setBackgroundResource(R.drawable.btn_rectangle_white_blue_small);
        } else if (state == STATE_CORRECT) {
            setBackgroundResource(R.drawable.btn_rectangle_green_light_small);
        }
    }
}
