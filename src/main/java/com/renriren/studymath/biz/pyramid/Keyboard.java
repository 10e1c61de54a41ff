/*
 * Builds an on-screen numeric keypad as a grid of equal cells, six across and two down, placed by
 * absolute margins inside a RelativeLayout. The first five columns hold the ten digit buttons, and
 * the last column holds delete on top and enter below. Callers attach one shared listener per kind
 * through the three setters, which work only on the buttons the constructor creates.
 */
package com.renriren.studymath.biz.pyramid;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public class Keyboard extends RelativeLayout {

    /**
     * Cells per row are the five digit columns plus the delete/enter column, so each cell is width
     * / 6 pixels wide.
     */
    public static final int COLUMN_COUNT = 6;
    public static final int DIGIT_COLUMN_COUNT = 5;
    public static final int ROW_COUNT = 2;

    public ImageButton enterButton;
    /**
     * Indexed as row * 5 + column: slots 0 to 8 show 1 to 9, and slot 9 shows 0.
     */
    public Button[] numberButtons = new Button[10];
    public ImageButton deleteButton;

    public Keyboard(Context context, int width, int height){
        super(context);

        // Integer division leaves any remainder pixels unused; for example, 1080 by 360 gives 180
        // by 180 cells.
        int rectWidth = width / COLUMN_COUNT;
        int rectHeight = height / ROW_COUNT;
        // Text is one third of the cell height and is applied in pixels below.
        float textSize = rectHeight / 3F;

        setPadding(0, 0, 0, 0);

        // Configura os botões numéricos
        for(int i = 0; i < ROW_COUNT; i++)
            for(int j = 0; j < DIGIT_COLUMN_COUNT; j++){
                LayoutParams layoutParams =
                        new LayoutParams(rectWidth, rectHeight);
                layoutParams.leftMargin = rectWidth * j;
                layoutParams.topMargin = rectHeight * i;
                numberButtons[i * DIGIT_COLUMN_COUNT + j] =
                        new Button(context);
                numberButtons[i * DIGIT_COLUMN_COUNT + j]
                        .setBackgroundResource(R.drawable.btn_rectangle_blue_small);
                numberButtons[i * DIGIT_COLUMN_COUNT + j].setTextColor(
                        ContextCompat.getColor(context, R.color.white_90));
                numberButtons[i * DIGIT_COLUMN_COUNT + j].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The bottom-right digit slot (index 9) is labelled 0 instead of 10, which gives 1
                // to 5 on top and 6 to 9 then 0 below.
                if(i == 1 && j == 4)
                    numberButtons[i * DIGIT_COLUMN_COUNT + j].setText("0");
                else numberButtons[i * DIGIT_COLUMN_COUNT + j].setText(
                        String.valueOf(i * DIGIT_COLUMN_COUNT + j + 1));
                addView(numberButtons[i * DIGIT_COLUMN_COUNT + j], layoutParams);
            }

        // Configura o botão de apagar
        deleteButton = new ImageButton(context);
        LayoutParams buttonParams = new LayoutParams(rectWidth, rectHeight);
        // Delete takes the sixth column, and with no topMargin it sits in the top row.
        buttonParams.leftMargin = rectWidth * (COLUMN_COUNT - 1);
        deleteButton.setBackgroundResource(R.drawable.btn_rectangle_delete);
        deleteButton.setImageResource(R.drawable.ic_backspace_16dp);
        addView(deleteButton, buttonParams);

        // Configura o botão de entrar
        enterButton = new ImageButton(context);
        buttonParams = new LayoutParams(rectWidth, rectHeight);
        buttonParams.leftMargin = rectWidth * (COLUMN_COUNT - 1);
        buttonParams.topMargin = rectHeight;
        enterButton.setBackgroundResource(R.drawable.btn_rectangle_enter);
        enterButton.setImageResource(R.drawable.ic_return);
        addView(enterButton, buttonParams);
    }

    public void setCleanListener(OnClickListener onClickListener){
        this.deleteButton.setOnClickListener(onClickListener);
    }

    public void setEnterListener(OnClickListener onClickListener){
        this.enterButton.setOnClickListener(onClickListener);
    }

    /**
     * Every digit button gets the same listener, so the listener has to tell digits apart by the
     * button's text.
     */
    public void setNumberListener(OnClickListener onClickListener){
        for(Button numberButton : numberButtons)
            numberButton.setOnClickListener(onClickListener);
    }

}
