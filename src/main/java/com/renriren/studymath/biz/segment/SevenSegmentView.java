/*
 * Builds one seven-segment digit from seven SegmentView bars placed by margins in a
 * RelativeLayout, and converts between a digit 0..9 and the pattern of selected bars. Bit i of a
 * mask stands for segments[i]. setValue lights bars from a mask, and getValue rebuilds the mask
 * from the bar states and looks it up. Touch listeners on every bar let the player edit the digit,
 * and the colour-state methods recolour all seven bars for feedback.
 */
package com.renriren.studymath.biz.segment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renriren.studymath.R;

public class SevenSegmentView extends RelativeLayout {

	// bit masks of the lit segments for the digits 0..9
	public final int[] segmentMasks = { 63, 6, 91, 79, 102, 109, 125, 7, 127, 111 };
	public SegmentView[] segments = new SegmentView[7];

	public SevenSegmentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSegments(context);
	}

	public SevenSegmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSegments(context);
	}

	public SevenSegmentView(Context context) {
		super(context);
		initSegments(context);
	}
	
	public final void initSegments(Context context){
		int dpWidth = getResources().getDimensionPixelSize(R.dimen.size_96);
		int dpHeight = getResources().getDimensionPixelSize(R.dimen.size_24);
		// offset is bar length minus bar thickness, the step between bar positions. For example,
		// if the dimensions resolve to 96 and 24 px, offset is 72, so the bottom bar sits at top
		// margin 144.
		int offset = dpWidth - dpHeight;
		for (int i = 0; i < segments.length; i++) {
			segments[i] = new SegmentView(context);
		}

		LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Index 0 is the top bar, 1 the upper right, 2 the lower right, 3 the bottom, 4 the lower
		// left, 5 the upper left and 6 the middle. Each bar's bit in segmentMasks depends on this
		// placement.
		segments[0].setHorizontal(true);
		addView(segments[0], lp1);
		
		LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.leftMargin = offset;
		addView(segments[1], lp2);
		
		LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp3.leftMargin = offset;
		lp3.topMargin = offset;
		addView(segments[2], lp3);
		
		LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp4.topMargin = 2 * offset;
		segments[3].setHorizontal(true);
		addView(segments[3], lp4);
		
		LayoutParams lp5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp5.topMargin = offset;
		addView(segments[4], lp5);
		
		LayoutParams lp6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(segments[5], lp6);
		
		LayoutParams lp7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp7.topMargin = offset;
		segments[6].setHorizontal(true);
		addView(segments[6], lp7);
	}

	public int getValue() {
		int current = 0;
		for (int i = 0; i < 7; i++) {
			// Each state, 0 or 1, goes into bit i. For example, digit 1 lights segments 1 and 2,
			// giving 2|4 = 6, which matches segmentMasks[1].
			current |= segments[i].getState() << i;
		}
		for (int i = 0; i < segmentMasks.length; i++) {
			if (current == segmentMasks[i]) {
				return i;
			}
		}
		// Any pattern that is not one of the ten digits, such as only the middle bar lit (64),
		// gives -1.
		return -1;
	}
	
	public void setErrorState() {
		for (int i = 0; i < segments.length; i++) {
			segments[i].setErrorState();
		}
	}

	public void setNormalState() {
		for (int i = 0; i < segments.length; i++) {
			segments[i].setNormalState();
		}
	}

	public void setRightState() {
		for (SegmentView segment : segments) {
			segment.setRightState();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void setSegmentListener(OnTouchListener listener) {
		for (int i = 0; i < segments.length; i++) {
			segments[i].setOnTouchListener(listener);
		}
	}

	public void setValue(int value) {
		// A value outside 0..9 throws ArrayIndexOutOfBoundsException. For example, 7 gives mask 7,
		// which lights bits 0, 1 and 2.
		int mask = segmentMasks[value];
		int k = 1;
		for (int i = 0; i < 7; i++) {
			if ((k & mask) > 0) {
				segments[i].setState(SegmentView.SELECTED);
			}
			else {
				segments[i].setState(SegmentView.NORMAL);
			}
			// k walks 1, 2, 4 up to 64, testing one bit per bar.
			k <<= 1;
		}
	}

}
