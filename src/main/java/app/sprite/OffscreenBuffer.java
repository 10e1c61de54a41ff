package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.renriren.engine.Engine;

/**
 * Holds a copy of one rectangle. srcRect is its place on the source and screen, and dstRect is the
 * same size at the buffer origin. For example, (10, 20, 110, 60) gives a 100x40 buffer.
 */
public class OffscreenBuffer {
	public Bitmap buffer;
	public Canvas canvas;
	public Rect srcRect;
	public Rect dstRect;
	
	public OffscreenBuffer(int left, int top, int right, int bottom) {
		buffer = Engine.createBitmap(right - left, bottom - top);
		canvas = new Canvas(buffer);
		srcRect = new Rect(left, top, right, bottom);
		dstRect = new Rect(0, 0, right - left, bottom - top);
	}

	/** Copies the region from the source bitmap into the buffer. */
	public void drawTo() {
		canvas.drawBitmap(Engine.sourceBitmap, srcRect, dstRect, null);
	}

	/** Draws the buffer back onto the screen at the region. */
	public void drawFrom() {
		Engine.screenCanvas.drawBitmap(buffer, dstRect, srcRect, null);
	}

}
