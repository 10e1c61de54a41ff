/*
 * Draws a plus or minus sign from two SegmentView bars, both centred on top of each other. The
 * vertical bar at index 0 is the one the player toggles; the horizontal bar at index 1 is always
 * selected. The sign reads as plus exactly when the vertical bar is selected. The colour-state
 * methods forward to both bars, so feedback covers the whole sign.
 */
package com.renriren.studymath.biz.segment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SegmentSignView extends RelativeLayout {

	public SegmentView[] segments = new SegmentView[2];

	public SegmentSignView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSegments(context);
	}

	public SegmentSignView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSegments(context);
	}

	public SegmentSignView(Context context) {
		super(context);
		initSegments(context);
	}

	public final void initSegments(Context context){
		segments[0] = new SegmentView(context);
		segments[0].setState(SegmentView.NORMAL);
		LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(segments[0], lp1);

		segments[1] = new SegmentView(context);
		// Orientation is set before setState because setState reads it to pick the horizontal
		// picture.
		segments[1].setHorizontal(true);
		segments[1].setState(SegmentView.SELECTED);
		LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(segments[1], lp2);
	}

	public boolean isPlus() {
		// Only the vertical bar decides the sign, since the horizontal bar is set SELECTED at
		// creation and never changed here.
		return segments[0].getState() == SegmentView.SELECTED;
	}
	
	public void setErrorState() {
		for (SegmentView segment : segments) {
			segment.setErrorState();
		}
	}

	public void setNormalState() {
		for (SegmentView segment : segments) {
			segment.setNormalState();
		}
	}
	
	public void setPlus(boolean plus) {
		if (plus) {
			// Only the vertical bar changes; a minus is the horizontal bar alone.
			segments[0].setState(SegmentView.SELECTED);
		}
		else {
			segments[0].setState(SegmentView.NORMAL);
		}
	}
	
	public void setRightState() {
		for (SegmentView segment : segments) {
			segment.setRightState();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void setSegmentListener(OnTouchListener listener) {
		// The listener goes on the vertical bar only, so touches on the horizontal bar are not
		// reported.
		segments[0].setOnTouchListener(listener);
	}

}
