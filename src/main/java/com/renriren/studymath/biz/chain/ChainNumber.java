/*
 * Round button that serves as one grid cell, holding its number and a display state. setNumberType
 * maps each state to visibility, background and label: blank shows an empty circle, pending,
 * correct and wrong each show the stored number on their own background, and any other value hides
 * the cell and resets its number to 0.
 */
package com.renriren.studymath.biz.chain;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

public class ChainNumber extends AppCompatButton {
    private int number;
    private int type;
    private int greenColor;
    private int redColor;
    private int grayColor;
    private int whiteColor;
    private int blueColor;

    /**
     * State codes stored in type; a new cell has type 0 (TYPE_BLANK) but stays invisible until the
     * game sets a state.
     */
    public static final int TYPE_PENDING = 1;
    public static final int TYPE_BLANK = 0;
    public static final int TYPE_CORRECT = 2;
    public static final int TYPE_WRONG = 3;
    public static final int TYPE_HIDDEN = -1;

    public ChainNumber(Context context) {
        super(context);
        greenColor = ContextCompat.getColor(context, R.color.green);
        redColor = ContextCompat.getColor(context, R.color.red);
        grayColor = ContextCompat.getColor(context, R.color.gray_dark);
        whiteColor = ContextCompat.getColor(context, R.color.white_80);
        blueColor = ContextCompat.getColor(context, R.color.blue);
        // Turns off the system click sound, so a tap plays only the activity's SoundPlayer sound.
        setSoundEffectsEnabled(false);
        setBackgroundResource(R.drawable.circle_blue2_padding);
        setVisibility(View.INVISIBLE);
        setGravity(Gravity.CENTER);
        setTextColor(whiteColor);
    }

    /**
     * Sets the stored number and the label without changing the state or the visibility.
     */
    public void showNumber(int numberVal) {
        this.number = numberVal;
        String str = String.valueOf(numberVal);
        setText(str);
    }

    public int getNumber() {
        return this.number;
    }

    public int getType() {
        return this.type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumberType(int type) {
        this.type = type;
        if (type == TYPE_BLANK) {
            setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.circle_blue2_padding);
            setText("");
        } else if (type == TYPE_PENDING) {
            setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.circle_blue_padding);
            // Pending, correct and wrong all show the stored number, so showNumber or setNumber
            // must give it a value first.
            setText(String.valueOf(this.number));
        } else if (type == TYPE_CORRECT) {
            setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.circle_green_padding);
            setText(String.valueOf(this.number));
        } else if (type == TYPE_WRONG) {
            setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.circle_red_padding);
            setText(String.valueOf(this.number));
        } else {
            // Any value other than the four states above hides the cell and clears its number.
            this.number = 0;
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the state without updating the look, unlike setNumberType.
     */
    public void setType(int type) {
        this.type = type;
    }
}
