/*
 * Holds two typefaces loaded from assets when the class loads, and finds the largest text size
 * that fits a box by binary search.
 */
package com.renriren.tangram.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

public class FontUtils {
	public static Typeface primaryFont = Typeface.createFromAsset(Engine.getContext().getAssets(), "foo.ttf");
	public static Typeface secondaryFont = Typeface.createFromAsset(Engine.getContext().getAssets(), "madec.ttf");
	// binary search for the largest size whose bounds fit the given limits
	public static int fitTextSize(Typeface font, int maxSize, String text, int targetWidth, int targetHeight) {
		Paint labelPaint = new Paint();
		labelPaint.setTypeface(font);
		Rect bounds = new Rect();
		int length = text.length();
		// fromSize is the largest size known to fit, and toSize is the smallest known to overflow.
		// The first probe is maxSize itself; if it fits, the bounds close at once and maxSize is
		// returned.
		int toSize = maxSize;
		int fromSize = 0;
		int size = maxSize;
		do {
			// Candidate sizes are unscaled and scaled only for measuring, so callers must scale
			// the returned size again.
			labelPaint.setTextSize(TangramApp.scaleInt(size));
			labelPaint.getTextBounds(text, 0, length, bounds);
			// A limit of zero or less disables the check on that dimension.
			if ((targetWidth>0 && bounds.width()>targetWidth) || (targetHeight>0 && bounds.height()>targetHeight)) {
				toSize = size;				
			}
			else {
				fromSize = size;
			}
			size = (fromSize+toSize)/2;
		}
		while (toSize-fromSize>1);
		return fromSize;
	}
}
