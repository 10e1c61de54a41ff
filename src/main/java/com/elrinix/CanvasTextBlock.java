/*
 * Draws text straight onto the shared AndroidGraphics canvas on every call, with no cached bitmap,
 * using the line offsets plus a tenth-of-size padding. Only the plain and rotated draws paint
 * anything; the scaled, skewed and region variants do nothing.
 */
package com.elrinix;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A <code>CanvasTextBlock</code>.
 * 
 *
 */

public final class CanvasTextBlock extends TextBlock {

	/**
	 * Scratch rectangle refilled by each measure call below.
	 */
	public Rect bounds = new Rect();

	public CanvasTextBlock() {
		super();
	}

	@Override
	public void finalize() throws Throwable {
		
		super.finalize();
	}

	@Override
	public void draw() {
		// Like drawAt it does not call update, so it uses whatever lines and offsets the last
		// update left.
		drawAt(0, 0);
	}

	@Override
	public void drawAt(int l, int t) {
		int shift = (int) (this.style.getSize() * 0.1F);

		if (this.lines == null) {
			// Subtracting the measured left and top moves the text's box to (l + shift, t +
			// shift); with bounds.top -15, t 0 and shift 2, the text is drawn at y 17.
			this.style.measure(this.text, 0, this.text.length(), this.bounds);

			this.style.draw(AndroidGraphics.canvas, l - this.bounds.left
					+ shift, t - this.bounds.top + shift, this.text);
		} else {
			for (int n = 0, sz = this.lines.length; n < sz; ++n) {
				Line line = this.lines[n];
				this.style.draw(AndroidGraphics.canvas, line.offsetX + l
						+ shift, line.offsetY + t + shift, line.text);
			}
		}
	}

	@Override
	public void drawRotated(int l, int t, float rad) {
		// Multi-line blocks are not drawn rotated.
		if (this.lines == null) {
			final Canvas canvas = AndroidGraphics.canvas;
			this.style.measure(this.text, 0, this.text.length(), this.bounds);
			canvas.save();
			canvas.translate(l, t);
			// 57.29578 is 180/π, converting radians to the degrees Canvas.rotate takes.
			canvas.rotate(rad * 57.29578F);
			// Shifting back by half the measured box centers the text on (l, t), the point it
			// rotates about.
			canvas.translate(-(this.bounds.right - this.bounds.left) / 2,
					-(this.bounds.bottom - this.bounds.top) / 2);
			this.style.draw(canvas, 0.0F, 0.0F, this.text);
			// restore undoes the translations and rotation so later draws on the shared canvas are
			// unaffected.
			canvas.restore();
		}
	}

	@Override
	public void drawScaled(int l, int t, float xScale, float yScale) {
	}

	@Override
	public void drawScaledRotated(int l, int t, float xScale, float yScale,
			float rad) {
	}

	@Override
	public void drawSkewed(int l, int t, float xScale, float yScale, float rad,
			float xOffset, float yOffset, float alpha) {
	}

	@Override
	public void drawRegion(int l, int t, int width, int height) {
	}

	@Override
	public void drawRegionRotated(int l, int t, int width, int height,
			float rad) {
	}

	@Override
	public void drawRegionSkewed(int l, int t, int width, int height,
			float xScale, float yScale, float rad, float xOffset) {
	}

	@Override
	public void release() {
		// do nothing
	}
}
