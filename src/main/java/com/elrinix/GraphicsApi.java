/*
 * Abstract drawing backend the engine renders through. It covers lifecycle, frame begin and
 * present, canvas state and transforms, clipping, primitive fills, and creating or reloading
 * Renderable images and text blocks. AndroidGraphics is the implementation shown; it draws into an
 * offscreen bitmap.
 */
package com.elrinix;

import android.graphics.Bitmap;

public abstract class GraphicsApi {

	public abstract void beginFrame();
	public abstract void present();
	public abstract void saveState();
	public abstract void restoreState();
	public abstract void scale(float scaleX, float scaleY);
	public abstract void fillRect(int x, int y, int w, int h, int color);
	public abstract void fillCircle(int x, int y, int radius, int color);
	public abstract void drawLine(int x1, int y1, int x2, int y2, int color);
	/**
	 * Fills the outline of the polygon's points with the given image used as a texture.
	 */
	public abstract void fillPolygon(Renderable image, Triangulator polygon);

	public abstract void init();
	public abstract void onResize();
	public abstract void onResizeAlt();
	public abstract void release();
	public abstract void clipRect(int x, int y, int w, int h);
	public abstract Renderable createEmptyImage(int width);
	public abstract Renderable createBitmap(int width, int height);
	public abstract Renderable loadBitmapFromAsset(String path);
	public abstract Renderable wrapBitmap(Bitmap bitmap);

	public abstract void clearScreen(int backgroundColor);
	public abstract Renderable loadImage(int imageId);
	public abstract void reloadImage(Renderable image);
	public abstract Renderable loadResource(int resourceId);

	public abstract TextBlock createTextRenderer();

	public abstract void translate(float x, float y);
	public abstract void resetClip();
	public abstract void prepare();
	/**
	 * The angle is in radians; AndroidGraphics turns it into degrees before rotating its canvas.
	 */
	public abstract void rotate(float angle);

	public abstract void onPause();

}
