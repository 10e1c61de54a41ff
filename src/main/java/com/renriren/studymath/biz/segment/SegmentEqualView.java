/*
 * Draws a fixed equals sign as two horizontal SegmentViews, both in state 1, pinned to the top and
 * bottom of this RelativeLayout. It passes the error, normal and right looks on to both segments.
 */
package com.renriren.studymath.biz.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SegmentEqualView extends RelativeLayout {
	/**
	 * Index 0 is the top bar and index 1 the bottom bar.
	 */
	public SegmentView[] segments = new SegmentView[2];

	public SegmentEqualView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		buildSegments(context);
	}

	public SegmentEqualView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildSegments(context);
	}

	public SegmentEqualView(Context context) {
		super(context);
		buildSegments(context);
	}

	/**
	 * It is final because every constructor calls it, so a subclass cannot change it while the
	 * object is being built.
	 */
	public final void buildSegments(Context context) {
		
		// create the segments
		segments[0] = new SegmentView(context);
		LayoutParams layoutParms = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		segments[0].setHorizontal(true);
		segments[0].setState(1);
		layoutParms.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		this.addView(segments[0], layoutParms);
		segments[1] = new SegmentView(context);
		segments[1].setHorizontal(true);
		segments[1].setState(1);
		layoutParms = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.addView(segments[1], layoutParms);
	}

	public void setErrorState() {
		for (SegmentView s : segments) {
			s.setErrorState();
		}

	}

	public void setNormalState() {
		for (SegmentView s : segments) {
			s.setNormalState();
		}

	}
	
	public void setRightState(){
		for (SegmentView s : segments) {
			s.setRightState();
		}
	}

}
