/*
 * Canvas-based implementation of GraphicsApi. Every draw goes through one shared static Canvas
 * into an offscreen bitmap the size of the game, and present copies that bitmap to the surface.
 * init must run before any drawing. When useSrcRect is set, onResize or onResizeAlt must also run
 * before present, because the rects stay null until then. Images are decoded from the asset table
 * into CanvasBitmapRenderable objects with the pivot at the centre; their cacheIndex keeps the id
 * so reloadImage can decode them again.
 */
package com.elrinix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;

public final class AndroidGraphics extends GraphicsApi {

	/**
	 * Shared by the fill and line methods, each of which sets the color right before drawing, so
	 * no color carries over from one call to the next.
	 */
	public static Paint paint;
	public static Bitmap buffer;
	/**
	 * True when the config is not fullscreen; present then scales the buffer using the rects set
	 * by onResize.
	 */
	public static boolean useSrcRect;
	public static Rect srcRect, dstRect;
	public static Canvas canvas;
	public static Matrix matrix;
	public static PaintFlagsDrawFilter drawFilter;

	public static Canvas getCanvas() {
		return canvas;
	}

	@Override
	public void scale(float scaleX, float scaleY) {
		canvas.scale(scaleX, scaleY);
	}

	@Override
	public void translate(float x, float y) {
		canvas.translate(x, y);
	}

	@Override
	public void prepare() {}

	@Override
	public void resetClip() {
		// REPLACE sets the clip to the whole game area, whatever clip was in place before.
		canvas.clipRect(0, 0, Engine.gameWidth, Engine.gameHeight, Region.Op.REPLACE);
	}

	@Override
	public void clipRect(int x, int y, int w, int h) {
		// Width and height become right and bottom edges: x 10 with w 20 clips to 10..30.
		canvas.clipRect(x, y, x + w, y + h, Region.Op.REPLACE);
	}

	@Override
	public Renderable createBitmap(int width, int height) {
		CanvasBitmapRenderable renderable = new CanvasBitmapRenderable();
		renderable.bitmap = Bitmap.createBitmap(width, height,
				Engine.getBitmapOptions().inPreferredConfig);
		renderable.width = renderable.bitmap.getWidth();
		renderable.height = renderable.bitmap.getHeight();
		// The pivot is half the size, rounded down by the shift: a width of 101 gives pivotX 50.
		renderable.pivotX = renderable.width >> 1;
		renderable.pivotY = renderable.height >> 1;
		return renderable;
	}

	@Override
	public Renderable loadBitmapFromAsset(String path) {
		// This backend cannot load by path; any call throws a RuntimeException.
		throw new RuntimeException();
	}

	@Override
	public Renderable wrapBitmap(Bitmap bitmap) {
		CanvasBitmapRenderable renderable = new CanvasBitmapRenderable();
		renderable.bitmap = bitmap;
		renderable.width = renderable.bitmap.getWidth();
		renderable.height = renderable.bitmap.getHeight();
		renderable.pivotX = renderable.width >> 1;
		renderable.pivotY = renderable.height >> 1;
		return renderable;
	}

	@Override
	public Renderable loadImage(int imageId) {
		CanvasBitmapRenderable renderable = new CanvasBitmapRenderable();
		// The id is stored as cacheIndex below so that reloadImage can decode the same entry
		// again.
		renderable.bitmap = Engine.assetTable.getEntry(imageId).decodeBitmap();
		renderable.width = renderable.bitmap.getWidth();
		renderable.height = renderable.bitmap.getHeight();
		renderable.pivotX = renderable.width >> 1;
		renderable.pivotY = renderable.height >> 1;
		renderable.cacheIndex = imageId;
		return renderable;
	}

	@Override
	public Renderable createEmptyImage(int width) {
		throw new RuntimeException();
	}

	@Override
	public TextBlock createTextRenderer() {
		return new CanvasTextBlock();
	}

	@Override
	public Renderable loadResource(int resourceId) {
		// Builds the renderable exactly as loadImage does.
		CanvasBitmapRenderable renderable = new CanvasBitmapRenderable();
		renderable.bitmap = Engine.assetTable.getEntry(resourceId).decodeBitmap();
		renderable.width = renderable.bitmap.getWidth();
		renderable.height = renderable.bitmap.getHeight();
		renderable.pivotX = renderable.width >> 1;
		renderable.pivotY = renderable.height >> 1;
		renderable.cacheIndex = resourceId;
		return renderable;
	}

	@Override
	public void fillCircle(int x, int y, int radius, int color) {
		paint.setColor(color);
		canvas.drawCircle(x, y, radius, paint);
	}

	@Override
	public void clearScreen(int backColor) {
		// drawColor fills the current clip using source-over blending, so a translucent backColor
		// blends with what is already in the buffer.
		canvas.drawColor(backColor);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	@Override
	public void fillRect(int x, int y, int w, int h, int color) {
		paint.setColor(color);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	@Override
	public void fillPolygon(Renderable image, Triangulator polygon) {
		// Nothing is drawn unless an image is given and the polygon has at least three points.
		// Only the polygon's points are used, in insertion order; its triangles are ignored.
		if (image != null && polygon.polygon != null && polygon
				.getPointCount() >= 3) {
			Path path = new Path();
			Triangulator.Vertex vertex = polygon.getPoint(0);
			path.moveTo(vertex.posX, vertex.posY);
			int pointCount = polygon.getPointCount();
			for (int i = 1; i < pointCount; i++) {
				vertex = polygon.getPoint(i);
				path.lineTo(vertex.posX, vertex.posY);
			}

			path.close();
			// REPEAT tiles the bitmap in both directions, lined up with canvas coordinates, so the
			// fill does not stretch the image to the shape.
			Shader shader = new BitmapShader(((CanvasBitmapRenderable) image)
					.getBitmap(), Shader.TileMode.REPEAT,
					Shader.TileMode.REPEAT);

			// A separate Paint keeps the shader off the shared paint. Opaque white keeps the
			// bitmap at full alpha, since the paint's alpha scales the shader's pixels.
			Paint tempPaint = new Paint();
			tempPaint.setColor(Color.WHITE);
			tempPaint.setStyle(Paint.Style.FILL);
			tempPaint.setShader(shader);

			canvas.drawPath(path, tempPaint);
		}
	}

	@Override
	public void present() {
		// lockCanvas can return null while the surface is not ready; the frame is then skipped.
		Canvas canvas = Engine.surfaceHolder.lockCanvas();
		if (canvas != null) {
			if (useSrcRect) {
				// The rect arguments are passed as the whole buffer (game size) and then the
				// screen rect, so the buffer is stretched to the screen: a 480x320 game on a
				// 960x640 screen draws each buffer pixel as a 2x2 block.
				canvas.drawBitmap(buffer, dstRect, srcRect, null);
			} else {
				canvas.drawBitmap(buffer, 0, 0, null);
			}
			Engine.surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	@Override
	public void beginFrame() {}

	@Override
	public void init() {
		paint = new Paint();
		// The buffer has game size and uses the pixel config from Engine's bitmap options; all
		// drawing goes into it, not onto the surface.
		buffer = Bitmap.createBitmap(Engine.gameWidth, Engine.gameHeight,
				Engine.getBitmapOptions().inPreferredConfig);
		useSrcRect = !Engine.config.isFullscreen();
		canvas = new Canvas(buffer);
		matrix = new Matrix();
		// Clears no flags and sets four, so every draw on this canvas gets antialiasing, bitmap
		// filtering, dithering and linear text, whatever the paint's own flags are.
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.LINEAR_TEXT_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		canvas.setDrawFilter(drawFilter);
	}

	@Override
	public void onResize() {
		// dstRect spans the game size and srcRect the screen size; present uses them to scale the
		// frame.
		dstRect = new Rect(0, 0, Engine.gameWidth, Engine.gameHeight);
		srcRect = new Rect(0, 0, Engine.screenWidth, Engine.screenHeight);
	}

	@Override
	public void onResizeAlt() {
		dstRect = new Rect(0, 0, Engine.gameWidth, Engine.gameHeight);
		srcRect = new Rect(0, 0, Engine.screenWidth, Engine.screenHeight);
	}

	@Override
	public void onPause() {}

	@Override
	public void release() {
		// After release, drawing or presenting hits a null canvas or buffer until init runs again.
		buffer = null;
		canvas = null;
	}

	@Override
	public void reloadImage(Renderable image) {
		// Only images with a non-negative cacheIndex can be reloaded; loadImage and loadResource
		// set one.
		if (image != null && image.cacheIndex >= 0) {
			CanvasBitmapRenderable canvasImage = ((CanvasBitmapRenderable)
					image);
			canvasImage.bitmap = Engine.assetTable.getEntry(image
					.cacheIndex).decodeBitmap();
			canvasImage.width = canvasImage.bitmap.getWidth();
			canvasImage.height = canvasImage.bitmap.getHeight();
			canvasImage.pivotX = canvasImage.width >> 1;
			canvasImage.pivotY = canvasImage.height >> 1;
			canvasImage.released = false;
			canvasImage.cacheIndex = image.cacheIndex;
		}
	}

	@Override
	public void restoreState() {
		// Each restore undoes the most recent saveState; calling it more often than save is an
		// error in Android's Canvas.
		canvas.restore();
	}

	@Override
	public void rotate(float angle) {
		// The multiplier converts radians to degrees, being about 180/pi: an angle of pi/2 rotates
		// the canvas by 90 degrees.
		canvas.rotate(angle * 57.29578F);
	}

	@Override
	public void saveState() {
		canvas.save();
	}

}
