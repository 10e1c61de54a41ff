/*
 * Phone-style numeric keypad laid out as a 3-column by 4-row grid inside the given width and
 * height. Every key is positioned by margins measured from the bottom-left corner. Keys 1-3 form
 * the top row, 4-6 the next and 7-9 the row above the bottom; the bottom row holds backspace, 0
 * and return from left to right. Callers attach behavior through the three listener setters, and
 * each digit button shows its digit as text.
 */
package com.renriren.studymath.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

/**
 * Description: 九宫格键盘
 */
public class NineKeyboard extends RelativeLayout {

    public Button[] numberButtons = new Button[10];

    public ImageButton backspaceButton;
    public ImageButton returnButton;

    public NineKeyboard(Context context, int width, int height) {
        super(context);

        // Integer division leaves any remainder unused; e.g. 1000x803 gives 333x200 keys.
        int itemHeight = height / 4;
        int itemWidth = width / 3;
        for (int i = 0; i < 10; i++) {

            numberButtons[i] = new Button(context);
            numberButtons[i].setText(String.valueOf(i));
            numberButtons[i].setBackgroundResource(R.drawable.btn_rectangle_blue_small);
            numberButtons[i].setTextColor(ContextCompat.getColor(context, R.color.white_80));
            // Digit text is half a key's height in pixels, so 100 px keys get 50 px text.
            numberButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHeight / 2.0f);
            numberButtons[i].setTypeface(Typeface.SANS_SERIF);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            params.addRule(ALIGN_PARENT_BOTTOM);
            if (i == 0) {
                params.leftMargin = itemWidth;
                params.bottomMargin = 0;
            } else {
                // Rows count upward from the bottom: (12 - i) / 3 gives 3 for keys 1-3, 2 for 4-6
                // and 1 for 7-9. For example, key 5 sits at bottomMargin 2 * itemHeight.
                int row = (12 - i) / 3;
                params.bottomMargin = row * itemHeight;

                // Column 0, 1 or 2 from the left; key 5 gives (5 - 1) % 3 = 1, the middle column.
                int col = (i - 1) % 3;
                params.leftMargin = col * itemWidth;
            }

            addView(numberButtons[i], params);
        }

        backspaceButton = new ImageButton(context);
        backspaceButton.setBackgroundResource(R.drawable.btn_rectangle_delete);
        backspaceButton.setImageResource(R.drawable.ic_backspace);

        // Backspace takes the bottom-left cell, sharing row 0 with key 0 in the middle.
        RelativeLayout.LayoutParams backspaceParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        backspaceParams.leftMargin = 0;
        backspaceParams.bottomMargin = 0;
        backspaceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(backspaceButton, backspaceParams);

        returnButton = new ImageButton(context);
        returnButton.setBackgroundResource(R.drawable.btn_rectangle_enter);
        returnButton.setImageResource(R.drawable.ic_return);

        RelativeLayout.LayoutParams returnParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        returnParams.leftMargin = itemWidth * 2;
        returnParams.bottomMargin = 0;

        returnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(returnButton, returnParams);
    }

    public void setBackspaceOnClickListener(View.OnClickListener listener) {
        backspaceButton.setOnClickListener(listener);
    }

    public void setReturnOnClickListener(View.OnClickListener listener) {
        returnButton.setOnClickListener(listener);
    }

    /**
     * All ten digit buttons share this one listener, so it must tell the keys apart from the
     * clicked view.
     */
    public void setNumberOnClickListener(View.OnClickListener listener) {
        for (int i = 0; i < 10; i++) {
            numberButtons[i].setOnClickListener(listener);
        }
    }

}
