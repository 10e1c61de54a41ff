/*
 * Draws one bitmap centred on (x, y) with optional rotation, scaling and alpha, through a Matrix
 * and Paint. setBitmap records the source size and half size. Width and height follow the source
 * until setWidth, setHeight or scale turns autoSize off, and the scale factors are display size
 * over source size. draw calls the overridable drawSelf when visible, and drawIfDirty calls
 * drawNow when dirty. contains hit-tests against the source half size around (x, y).
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.renriren.engine.Engine;

public class Sprite {
	
	public boolean autoSize = true;
	public Bitmap bitmap;
	public Paint paint = new Paint();
	public Matrix matrix = new Matrix();
	public float x;
	public float y;
	public int width, height;
	public int sourceWidth, sourceHeight;
	public float scaleX, scaleY;
	public int halfWidth, halfHeight;
	public int rotation;
	
	public boolean visible;
	public boolean dirty;

	/*** Constructors ***/

	public Sprite(Bitmap bitmap) {
		// Calling this() first applies the defaults before the bitmap sets the sizes.
		this();
		setBitmap(bitmap);
	}

	public Sprite() {
		// New sprites start dirty, visible, anti-aliased and filtered.
		setDirty(true);
		setVisible(true);
		setAntiAlias(true);
	}

	public Sprite(int resId) {
		this(Engine.loadBitmap(resId));
	}

	public void setBitmapResource(int resId) {
		setBitmap(Engine.loadBitmap(resId));
	}
	
	/*** Public Methods ***/

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// A null bitmap zeroes the sizes.
		if (bitmap != null) {
			sourceWidth = bitmap.getWidth();
			sourceHeight = bitmap.getHeight();
		} else {
			sourceWidth = 0;
			sourceHeight = 0;
		}
		halfWidth = sourceWidth >> 1;
		halfHeight = sourceHeight >> 1;
		// Once a size has been set explicitly, a new bitmap keeps that display size and the scale
		// is recomputed: width 50 on a 100-wide source gives 0.5.
		if (autoSize) {
			width = sourceWidth;
			height = sourceHeight;
		}
		if (sourceWidth != 0) {
			scaleX = (float) width / sourceWidth;
		}
		if (sourceWidth != 0) {
			scaleY = (float) height / sourceHeight;
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setHeight(int height) {
		this.height = height;
		autoSize = false;
		// With no source height the scale is 0 rather than a division by zero.
		if (sourceHeight != 0) {
			scaleY = (float) height / sourceHeight;
		} else {
			scaleY = 0;
		}
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setWidth(int width) {
		this.width = width;
		autoSize = false;
		if (sourceWidth != 0) {
			scaleX = (float) width / sourceWidth;
		} else {
			scaleX = 0;
		}
	}

	/*** Overridable Methods ***/

	public void drawSelf() {}

	/** Draws the bitmap centred on (x, y) with the current rotation and scale. */
	public void drawNow() {
		matrix.reset();
		if (rotation != 0) {
			matrix.postRotate(rotation);
		}
		// Scaling is skipped when the display size equals the source size.
		if (sourceWidth != width || sourceHeight != height) {
			matrix.postScale(scaleX, scaleY);
		}
		// preTranslate applies first, so the centre goes to the origin, then rotation, then scale,
		// then the move to (x, y).
		matrix.preTranslate(-halfWidth, -halfHeight);
		matrix.postTranslate(x, y);
		Engine.drawBitmapWithMatrix(bitmap, matrix, paint);
	}

	/*** Getters ***/

	public int getAlpha() {
		return paint.getAlpha();
	}

	public int getRotation() {
		return rotation;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public int getHeight() {
		return height;
	}

	public int getSourceHeight() {
		return sourceHeight;
	}

	public int getSourceWidth() {
		return sourceWidth;
	}

	public float getX() {
		return x;
	}

	public float getHalfHeight() {
		return halfHeight;
	}

	public float getHalfWidth() {
		return halfWidth;
	}

	public Paint getPaint() {
		return paint;
	}

	public float getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public boolean isAntiAlias() {
		return paint.isAntiAlias();
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void draw() {
		if (visible) {
			drawSelf();
		}
	}

	public void drawIfDirty() {
		if (dirty) {
			drawNow();
		}
	}
	
	public boolean contains(int x, int y) {
		// Uses the source half size, so scale and rotation do not change the hit area.
		if (x >= this.x - halfWidth && x <= this.x + halfWidth && y >= this.y - halfHeight && y <= this.y + halfHeight) {
			return true;
		}
		return false;
	}

	/*** Modifiers ***/

	public void scale(float s) {
		// Example: s 0.5 on a 100x60 source gives 50x30 and both scales 0.5, with autoSize off.
		setWidth((int)(sourceWidth * s));
		setHeight((int)(sourceHeight * s));
	}

	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setAntiAlias(boolean aa) {
		// Bitmap filtering is switched together with anti-aliasing.
		paint.setAntiAlias(aa);
		paint.setFilterBitmap(aa);
	}
}
