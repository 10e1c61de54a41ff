/*
 * Renders a text block into an ARGB bitmap once per change and uploads it into a GL renderable, so
 * later draws only blend the cached texture. Each draw method runs update() to rebuild lines and
 * measurements, then ensureReady(), which calls onPrepare() only while the block is dirty, and
 * finally draws the cache if one exists. The cache is kept across prepares and reallocated only
 * when a larger bitmap is needed.
 */
package com.elrinix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

/**
 * A <code>TextBlock</code> which is rendered as a Bitmap blending during the
 * <code>draw</code> method.
 * 
 */

public class BitmapTextBlock extends TextBlock {

	/**
	 * GL texture holding the last rendered text; null until the first prepare with a positive
	 * size, and again after any release.
	 */
	public GlBitmapRenderable cache;

	/**
	 * Size the cache was allocated with, which may exceed the last uploaded bitmap; it decides
	 * whether the next prepare can reuse the cache.
	 */
	private int cacheWidth;
	private int cacheHeight;

	@Override
	public Renderable getRenderer() {
		return this.cache;
	}

	@Override
	public void onPrepare() {
		// With a zero size nothing is rendered, and the cache keeps whatever it held before.
		if (this.width <= 0.0F || this.height <= 0.0F)
			return;

		// Padding of a tenth of the text size goes on each side; with size 20, xo is 2 and a
		// 100-pixel-wide block gets a 104-pixel bitmap.
		final int xo = (int) (this.style.getSize() * 0.1F);
		int width = (int) (this.width + xo + xo);
		// Clamped to 8 pixels less than the screen, so longer text is cut off at the bitmap edge.
		final int maxwidth = GlRenderer.screenWidth - 8;
		if (width > maxwidth)
			width = maxwidth;

		int height = (int) (this.height + xo + xo);
		final int maxheight = GlRenderer.screenHeight - 8;
		if (height > maxheight)
			height = maxheight;

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Clears every pixel to transparent so only the glyphs show when blended.
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);

		// With no line split the raw text is drawn at the origin without the padding offset.
		if (this.lines == null) {
			this.style.draw(canvas, 0.0F, 0.0F, this.text);
		} else {
			for (int n = 0, sz = this.lines.length; n < sz; ++n) {
				Line line = this.lines[n];
				this.style.draw(canvas, line.offsetX + xo, line.offsetY + xo,
						line.text);
			}
		}

		// Reuse needs both dimensions to fit the existing cache; a 60x30 bitmap reuses a 104x40
		// cache, while 110x30 forces a new one.
		if (width > this.cacheWidth || height > this.cacheHeight || this.cache == null) {
			releaseCache();
			this.cache = ((GlBitmapRenderable) Renderable.createBlank(width,
					height));
			this.cacheWidth = width;
			this.cacheHeight = height;
		}

		this.cache.layer.uploadBitmap(bitmap, 1);
		// The bitmap is recycled straight after the upload call, so nothing may use it afterwards.
		bitmap.recycle();
		this.dirty = false;
	}

	/**
	 * cacheWidth and cacheHeight are left as they are, but the null cache forces reallocation on
	 * the next prepare.
	 */
	public final void releaseCache() {
		if (this.cache != null) {
			this.cache.releaseLayer();
			this.cache = null;
		}
	}

	@Override
	public void finalize() throws Throwable {
		if (this.cache != null) {
			this.cache.release();
			this.cache = null;
		}
		super.finalize();
	}

	@Override
	public void draw() {
		// update must come first: it can mark the block dirty, so ensureReady then re-renders from
		// the fresh lines; every draw method below keeps this order.
		update();
		ensureReady();
		// The cache stays null while the block has zero size.
		if (this.cache != null)
			this.cache.draw();
	}

	@Override
	public void drawAt(int l, int t) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawAt(l, t);
	}

	@Override
	public void drawRotated(int l, int t, float rad) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRotated(l, t, rad);
	}

	@Override
	public void drawScaled(int l, int t, float xScale, float yScale) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRotatedScaled(l, t, xScale, yScale);
	}

	@Override
	public void drawScaledRotated(int l, int t, float xScale, float yScale,
			float rad) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRotatedScaledAlpha(l, t, xScale, yScale, rad);
	}

	@Override
	public void drawSkewed(int l, int t, float xScale, float yScale, float rad,
			float xOffset, float yOffset, float alpha) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawTinted(l, t, xScale, yScale, rad, xOffset, yOffset,
					alpha);
	}

	@Override
	public void drawRegion(int l, int t, int width, int height) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRect(l, t, width, height);
	}

	@Override
	public void drawRegionRotated(int l, int t, int width, int height, float rad) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRectAlpha(l, t, width, height, rad);
	}

	@Override
	public void drawRegionSkewed(int l, int t, int width, int height,
			float xScale, float yScale, float rad, float xOffset) {
		update();
		ensureReady();
		if (this.cache != null)
			this.cache.drawRectTinted(l, t, width, height, xScale, yScale, rad,
					xOffset);
	}

	@Override
	public void release() {
		if (this.cache != null) {
			this.cache.release();
			this.cache = null;
		}
	}
}
