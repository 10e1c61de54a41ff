/*
 * One bar of a segment display: an image view whose picture is chosen from its orientation and its
 * state, NORMAL (grey) or SELECTED (blue). setState records the state and sets the picture. The
 * error, right and normal methods recolour without changing the state; error (red) and right
 * (green) touch only selected bars, so unlit bars stay grey. Orientation is read only when a
 * picture is set, so setHorizontal has to come before setState.
 */
package com.renriren.studymath.biz.segment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renriren.studymath.R;

public class SegmentView extends androidx.appcompat.widget.AppCompatImageView {

    public static final int NORMAL = 0;
    public static final int SELECTED = 1;
    /**
     * Starts at 0 (NORMAL), but no picture is set until setState is called. SevenSegmentView
     * shifts this value in as a single bit, so it must stay 0 or 1.
     */
    public int state;
    public boolean horizontal;

    public SegmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentView(Context context) {
        super(context);
    }

    public int getState() {
        return state;
    }

    public void setErrorState()
    {
        // Unselected bars keep their grey picture, so only lit bars turn red.
        if (state == SELECTED) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_red);
            }
            else {
                setImageResource(R.drawable.segment_vertical_red);
            }
        }
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Restores the pictures setState would show for the stored state, undoing an error or right
     * colouring.
     */
    public void setNormalState()
    {
        if (state == SELECTED) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_blue);
            }
            else {
                setImageResource(R.drawable.segment_vertical_blue);
            }
        }
        else if (state == NORMAL) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_grey);
            }
            else {
                setImageResource(R.drawable.segment_vertical_grey);
            }
        }
    }

    public void setRightState()
    {
        if (state == SELECTED) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_green);
            }
            else {
                setImageResource(R.drawable.segment_vertical_green);
            }
        }
    }

    /**
     * Any value other than NORMAL or SELECTED is stored but changes no picture.
     */
    public void setState(int state) {
        this.state = state;
        if (state == SELECTED) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_blue);
            }
            else {
                setImageResource(R.drawable.segment_vertical_blue);
            }
        }
        else if (state == NORMAL) {
            if (horizontal) {
                setImageResource(R.drawable.segment_horizontal_grey);
            }
            else {
                setImageResource(R.drawable.segment_vertical_grey);
            }
        }
    }

}
