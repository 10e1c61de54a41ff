/*
 * Builds an on-screen number pad as a RelativeLayout whose children are placed by absolute margins
 * on a grid of 6 equal columns and 3 equal rows. The constructor creates every child. The answer
 * display spans the first five cells of the top row, with the hint button beside it; ten digit
 * buttons fill the two lower rows, and delete and enter sit in the last column. The set...Listener
 * methods only attach a caller's OnClickListener to these buttons; the keyboard reacts to no press
 * by itself and never writes to displayText.
 */
package com.renriren.studymath.biz.exercises;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public class Keyboard extends RelativeLayout {
    public final static int NUMBER_ROWS = 2;
    public final static int NUMBER_COLUMNS = NUMBER_ROWS + 3;
    /**
     * The extra column holds the delete, enter and hint buttons, giving 6 columns in all.
     */
    public final static int COLUMNS = NUMBER_COLUMNS + 1;

    /**
     * Ten digit buttons, indexed row * NUMBER_COLUMNS + col.
     */
    public Button[] numberButtons = new Button[NUMBER_ROWS * NUMBER_COLUMNS];
    public ImageButton deleteButton;
    public ImageButton enterButton;
    public TextView displayText;
    public ImageButton hintButton;

    /**
     * Установка слушателя на нажатие кнопок с цифрами
     *
     * @param listener слушатель нажатий
     */
    public void setNumberListener(OnClickListener listener) {
        // One listener serves all ten digits, so the handler must tell them apart, for example by
        // the button text.
        for (Button button : numberButtons) {
            button.setOnClickListener(listener);
        }
    }

    /**
     * Установка слушателя на нажатие кнопки удаления
     *
     * @param listener слушатель нажатий
     */
    public void setCleanListener(OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    /**
     * Установка слушателя на нажатие кнопки ввода
     *
     * @param listener слушатель нажатий
     */
    public void setEnterListener(OnClickListener listener) {
        enterButton.setOnClickListener(listener);
    }

    /**
     * Установка слушателя на нажатие кнопки подсказки
     *
     * @param listener слушатель нажатий
     */
    public void setHintListener(OnClickListener listener) {
        hintButton.setOnClickListener(listener);
    }

    /**
     * Конструктор класса Клавиатура
     *
     * @param context контекст
     * @param maxWidth максимальная ширина клавиатуры
     * @param maxHeight максимальная высота клавиатуры
     */
    public Keyboard(Context context, int maxWidth, int maxHeight) {
        super(context);

        // Each cell is maxWidth / 6 wide and maxHeight / 3 high. For example, 600 x 300 gives 100
        // x 100 cells, 33.3 px digit text, and a display 500 px wide with 50 px text. Integer
        // division drops remainders, so the pad can be up to 5 px narrower and 2 px shorter than
        // the limits.
        final int keyboardWidth = maxWidth / COLUMNS;
        final int keyboardHeight = maxHeight / (NUMBER_ROWS + 1);
        final float keyboardRelTextSize = (float) keyboardHeight / (float) 3.0;

        // Шаг 1. Цифровые кнопки
        // Параметры и дефолтные настройки
        setPadding(0, 0, 0, 0);
        // По строкам, затем по столбцам
        for (int row = 0; row < NUMBER_ROWS; row++) {
            for (int col = 0; col < NUMBER_COLUMNS; col++) {
                // Параметры отображения
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight);
                params.leftMargin = col * keyboardWidth;
                // Digit rows start one cell down, leaving the top row for the display and the hint
                // button.
                params.topMargin = (1 + row) * keyboardHeight;

                // Параметры дизайна кнопки
                int id = row * NUMBER_COLUMNS + col;
                numberButtons[id] = new Button(context);
                numberButtons[id].setBackgroundResource(R.drawable.btn_rectangle_blue_small);
                numberButtons[id].setTextColor(ContextCompat.getColor(context, R.color.white_90));

                numberButtons[id].setTextSize(TypedValue.COMPLEX_UNIT_PX, keyboardRelTextSize);

                // Какая цифра?
                if ((row == NUMBER_ROWS - 1) && (col == NUMBER_COLUMNS - 1)) {
                    numberButtons[id].setText("0");
                } else {
                    numberButtons[id].setText(String.valueOf(id+1));
                }

                // Размещение кнопки
                addView(numberButtons[id], params);
            }
        }

        // Шаг 2. Кнопка удаления
        deleteButton = new ImageButton(context);
        LayoutParams params = new LayoutParams(keyboardWidth, keyboardHeight);
        // The delete button sits in the extra column on the first digit row, and the enter button
        // sits below it on the second.
        params.leftMargin = keyboardWidth * NUMBER_COLUMNS;
        params.topMargin = keyboardHeight;
        deleteButton.setBackgroundResource(R.drawable.btn_rectangle_delete);
        deleteButton.setImageResource(R.drawable.ic_backspace_16dp);
        addView(deleteButton, params);

        // Шаг 3. Кнопка ввода
        enterButton = new ImageButton(context);
        params = new LayoutParams(keyboardWidth, keyboardHeight);
        params.leftMargin = keyboardWidth * NUMBER_COLUMNS;
        params.topMargin = keyboardHeight * (NUMBER_ROWS);
        enterButton.setBackgroundResource(R.drawable.btn_rectangle_enter);
        enterButton.setImageResource(R.drawable.ic_return);
        addView(enterButton, params);

        // Шаг 4. Дисплей для ввода ответа
        displayText = new TextView(context);
        // The display gets no margins, so it starts at the top-left corner and spans
        // NUMBER_COLUMNS cells.
        params = new LayoutParams(keyboardWidth * NUMBER_COLUMNS, keyboardHeight);
        displayText.setBackgroundResource(R.drawable.rectangle_white_blue_small);
        displayText.setTextColor(ContextCompat.getColor(context, R.color.blue_dn));
        displayText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (float) keyboardHeight / (float) 2.0);
        displayText.setGravity(Gravity.CENTER_VERTICAL);
        displayText.setPadding(getResources().getDimensionPixelSize(R.dimen.size_8), 0, 0, 0);
        addView(displayText, params);

        // Шаг 5. Кнопка подсказки
        hintButton = new ImageButton(context);
        params = new LayoutParams(keyboardWidth, keyboardHeight);
        // With no top margin, the hint button shares the top row, just right of the display.
        params.leftMargin = keyboardWidth * NUMBER_COLUMNS;
        hintButton.setBackgroundResource(R.drawable.btn_rectangle_blue_small);
        hintButton.setImageResource(R.drawable.ic_hint);
        addView(hintButton, params);
    }
}
