/*
 * Software renderable that draws its Android Bitmap onto the shared AndroidGraphics.canvas,
 * building a Matrix for rotated and scaled draws and a Path filled by a BitmapShader for textured
 * triangles. drawTinted, drawPolygon and drawRectTinted throw instead of drawing. release removes
 * the cache entry keyed by cacheIndex and recycles the bitmap; finalize calls release, so a
 * collected instance frees its pixels.
 */
package com.elrinix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

public final class CanvasBitmapRenderable extends Renderable
{
	/**
	 * These three are shared by every instance and overwritten on each drawTriangleTextured call,
	 * so that call allocates only its shader.
	 */
	public static final Path scratchPath = new Path();
	public static final Paint scratchPaint = new Paint();
	public static final Matrix scratchMatrix = new Matrix();

	/**
	 * Per-instance paint whose alpha is set just before each alpha draw, so a previous draw's
	 * opacity doesn't carry over.
	 */
	public final Paint paint = new Paint();
	public Rect dstRect;
	public Rect srcRect;
	public Bitmap bitmap;

	@Override
	public void finalize() throws Throwable
	{
		release();
		super.finalize();
	}

	@Override
	public void draw()
	{
		AndroidGraphics.canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public void drawTinted(int x, int y, float r, float s, float a, float b, float c, float alpha)
	{
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawTriangleTextured(int sx, int sy, int dx, int dy, int ex, int ey, int cx, int cy)
	{
		Path p = scratchPath;
		p.reset();
		p.moveTo(sx, sy);
		p.lineTo(dx, dy);
		p.lineTo(ex, ey);
		p.close();

		Matrix m = scratchMatrix;
		m.reset();
		// The shader matrix shifts the bitmap by (-cx, -cy): with cx = 10, bitmap column 10 lands
		// at canvas x 0, and REPEAT tiles the image beyond its edges.
		m.postTranslate(-cx, -cy);

		BitmapShader s = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		s.setLocalMatrix(m);

		Paint paint = scratchPaint;
		paint.setColor(0xFFFFFFFF);
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(s);

		AndroidGraphics.canvas.drawPath(p, paint);
	}

	@Override
	public void drawAt(int x, int y)
	{
		AndroidGraphics.canvas.drawBitmap(bitmap, x, y, null);
	}

	@Override
	public void drawRotated(int x, int y, float r)
	{
		Matrix m = AndroidGraphics.matrix;
		m.reset();
		m.preTranslate(-pivotX, -pivotY);
		// 57.29578 is 180/π, turning radians into degrees (1.5708 gives 90). Matrix steps: pivot
		// to origin, rotate, then move so the pivot sits at (x, y).
		m.postRotate(r * 57.29578f);
		m.postTranslate(x, y);
		AndroidGraphics.canvas.drawBitmap(bitmap, m, null);
	}

	@Override
	public void drawRotatedScaled(int x, int y, float r, float s)
	{
		Matrix m = AndroidGraphics.matrix;
		m.reset();
		m.preTranslate(-pivotX, -pivotY);
		m.postRotate(r * 57.29578f);
		// Scaling comes after rotation, both about the pivot, and before the final move.
		m.postScale(s, s);
		m.postTranslate(x, y);
		AndroidGraphics.canvas.drawBitmap(bitmap, m, null);
	}

	@Override
	public void drawRotatedScaledAlpha(int x, int y, float r, float s, float a)
	{
		Matrix m = AndroidGraphics.matrix;
		m.reset();
		m.preTranslate(-pivotX, -pivotY);
		m.postRotate(r * 57.29578f);
		m.postScale(s, s);
		m.postTranslate(x, y);

		// Opacity 0..1 becomes paint alpha 0..255; 0.5 gives 127 because the cast truncates.
		paint.setAlpha((int)( a * 255.0f ));

		AndroidGraphics.canvas.drawBitmap(bitmap, m, paint);
	}

	@Override
	public void drawPolygon(VertexData vertexList)
	{
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawRect(int sx, int sy, int end, int ey)
	{
		// The rects are made on first use and reused by later calls.
		if (dstRect == null) dstRect = new Rect();
		if (srcRect == null) srcRect = new Rect();

		// dstRect (the whole bitmap) goes in drawBitmap's source slot and srcRect in its
		// destination slot, so the full image is stretched to canvas x sx..sx+end, y sy..sy+ey; sx
		// = 10, end = 30 gives 10..40.
		dstRect.set(0, 0, getWidth(), getHeight());
		srcRect.set(sx, sy, (end + sx), (ey + sy));

		AndroidGraphics.canvas.drawBitmap(bitmap, dstRect, srcRect, null);
	}

	@Override
	public void drawRectAlpha(int sx, int sy, int end, int ey, float a)
	{
		if (dstRect == null) dstRect = new Rect();
		if (srcRect == null) srcRect = new Rect();

		dstRect.set(0, 0, getWidth(), getHeight());
		srcRect.set(sx, sy, (end + sx), (ey + sy));

		paint.setAlpha((int)( a * 255.0f ));

		AndroidGraphics.canvas.drawBitmap(bitmap, dstRect, srcRect, paint);
	}

	@Override
	public void drawRectTinted(int sx, int sy, int end, int ey, float r, float s, float a, float b)
	{
		throw new RuntimeException("Not Implemented");
	}

	/**
	 * Setting the field to null makes repeated calls harmless; getBitmap returns null afterwards.
	 */
	public void recycleBitmap()
	{
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void release()
	{
		RenderableCache.removeAt(cacheIndex);
		recycleBitmap();
		released = true;
	}

	public Bitmap getBitmap()
	{
		return(bitmap);
	}
}
