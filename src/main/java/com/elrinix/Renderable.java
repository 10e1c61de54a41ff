package com.elrinix;

import android.graphics.Bitmap;

/**
 * The base class to extend when creating new kinds of renderable.
 */

public abstract class Renderable
{
	/** A value less than zero indicates that I'm not in the cache. **/
	public int cacheIndex = -1;
	/**
	 * Size in pixels; the pivot is the point placed at the draw position and rotated about.
	 */
	public int width;
	public int height;
	public int pivotX;
	public int pivotY;
	/**
	 * Set by release(); the GL draw calls return at once when it is set.
	 */
	public boolean released;

	/** Returns the width in pixels of this renderable. */
	public int getWidth() {
		return(width);
	}

	/** Returns the height in pixels of this renderable. */
	public int getHeight() {
		return(height);
	}

	/**
	 * Releases all pending resources for this renderable.
	 * It can't be used after this call.
	 */

	public void release() {
		released = true;
	}

	/**
	 * Prepares this renderable for drawing.
	 */

	public void unload() {
		// The base version only hands back a released cached renderable; the GL subclass also
		// uploads its pending bitmap here.
		removeFromCache();
	}

	/**
	 * Returns the index of this renderable in the cache.
	 */

	public int getCacheIndex() {
		return(cacheIndex);
	}

	public boolean isReleased() {
		return(released);
	}

	/** Hands a released but still cached renderable back to the renderer. */
	public void removeFromCache()
	{
		if (released && (cacheIndex >= 0))
		{
			Engine.getRenderer().reloadImage(this);
		}
	}

	/**
	 * Draws the whole bitmap at the specified position.
	 * The rotation is in radians. The scale is a value > 0.0 to
	 * enlarge/shrink the resulting image. The blending factors are 4
	 * floating point values in the [0;1] interval.
	 */

	public abstract void drawTinted(int x, int y, float rotation, float scale, float red, float green, float blue, float alpha);
	/**
	 * The bitmap is shifted by (-cx, -cy), so screen point (sx, sy) shows texel (sx+cx, sy+cy).
	 */
	public abstract void drawTriangleTextured(int sx, int sy, int dx, int dy, int ex, int ey, int cx, int cy);
	public abstract void drawRotatedScaledAlpha(int x, int y, float rotation, float scale, float opacity);
	public abstract void drawPolygon(VertexData vertexList);
	public abstract void drawRectAlpha(int x, int y, int width, int height, float opacity);
	public abstract void drawRectTinted(int x, int y, int width, int height, float red, float green, float blue, float alpha);
	public abstract void drawRotatedScaled(int x, int y, float rotation, float scale);
	public abstract void drawRotated(int x, int y, float rotation);
	public abstract void drawAt(int x, int y);
	public abstract void drawRect(int x, int y, int width, int height);
	public abstract void draw();

	/**
	 * All factories delegate to Engine.renderFactory, which picks the concrete subclass and
	 * must be set before any call.
	 */
	public static final Renderable createBlank(int width, int height) {
		return(Engine.renderFactory.createBlank(width, height));
	}

	public static final Renderable createFromName(String name) {
		return(Engine.renderFactory.createFromName(name));
	}

	public static final Renderable createFromBitmap(Bitmap bitmap) {
		return(Engine.renderFactory.createFromBitmap(bitmap));
	}

	public static final Renderable createFromResourceId(int resId) {
		return(Engine.renderFactory.createFromResourceId(resId));
	}

	public static final Renderable createFromAssetId(int assetId) {
		return(Engine.renderFactory.createFromAssetId(assetId));
	}

	public static final Renderable createFromSlot(int slotIndex) {
		return(Engine.renderFactory.createFromSlot(slotIndex));
	}
}
