/*
 * A centered text cell of the pyramid grid that holds its row, column and numeric value, and
 * repaints its background and text color to match its state. Inactive cells keep a filled look and
 * ignore state changes, so only active cells can show selection or an error.
 */
package com.renriren.studymath.biz.pyramid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

@SuppressLint("ViewConstructor")
public class NumberView extends AppCompatTextView {

    public static final int
            STATE_NORMAL = 0,
            STATE_SELECTED = 1,
            STATE_WRONG = 2;

    /**
     * Holds one of the STATE_ constants and changes only through setState while the cell is
     * active.
     */
    public int state;
    public int value;
    /**
     * False for given clue cells; setState is ignored while this is false.
     */
    public boolean active = true;
    public int row;
    public int column;

    public NumberView(int row, int column, Context context) {
        super(context);

        setBackgroundResource(R.drawable.rectangle_white_blue_small);
        setTextColor(ContextCompat.getColor(context, R.color.blue_dn));

        setGravity(Gravity.CENTER);

        this.row = row;
        this.column = column;
    }

    public boolean isActive() {
        return active;
    }

    public int getI() {
        return row;
    }

    public int getJ() {
        return column;
    }

    public int getValue(){
        return value;
    }

    public void setActive(boolean active) {
        this.active = active;
        if(active){
            setBackgroundResource(R.drawable.rectangle_white_blue_small);
            setTextColor(ContextCompat.getColor(getContext(), R.color.blue_dn));
        }
        else{
            setBackgroundResource(R.drawable.rectangle_blue_small);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
        }
    }

    public void setI(int row) {
        this.row = row;
    }

    public void setJ(int column) {
        this.column = column;
    }

    /**
     * Does nothing on inactive cells, so a clue keeps its filled look even when STATE_WRONG is
     * passed. Any value other than selected or wrong paints the normal look.
     */
    public void setState(int state) {
        if(active){
            this.state = state;
            if(state == STATE_SELECTED){
                this.setBackgroundResource(R.drawable.rectangle_white_blue_selected_small);
                setTextColor(ContextCompat.getColor(getContext(), R.color.blue_dn));
            }
            else if(state == STATE_WRONG){
                setBackgroundResource(R.drawable.rectangle_red_small);
                setTextColor(ContextCompat.getColor(getContext(), R.color.white_80));
            }
            else{
                setBackgroundResource(R.drawable.rectangle_white_blue_small);
                setTextColor(ContextCompat.getColor(getContext(), R.color.blue_dn));
            }
        }
    }

    /**
     * Zero or a negative value shows blank text, which is how empty cells are drawn; for example,
     * 12 shows "12" and 0 shows nothing.
     */
    public void setValue(int value){
        this.value = value;
        if(value <= 0) setText("");
        else setText(String.valueOf(value));
    }

}
