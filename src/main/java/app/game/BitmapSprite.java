/*
 * A drawable game object that places a bitmap centred on its position, optionally rotated and
 * scaled, with opacity and filtering carried by its own Paint. The bitmap, alpha, angle and scale
 * setters only raise the dirty flag. calculateBounds later runs from onAction or onRender to
 * rescale width and height, recompute the half extents and copy alpha into the paint.
 * containsPoint, getBounds and drawing all rely on those half extents, so they reflect the sizes
 * from the last recalculation. Rendering uses a plain blit when there is no rotation or scaling,
 * and the engine's transformed draw otherwise.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.renriren.engine.Engine;

public class BitmapSprite extends GameObject {
    /**
     * Opacity, copied into paint only by calculateBounds; 255 together with filtering off lets
     * getDrawPaint return no paint.
     */
    public int alpha;
    /**
     * Rotation in whole degrees; the move methods convert it to radians by multiplying with
     * pi/180.
     */
    public int angle;
    public Bitmap bitmap;
    /**
     * Raised by the setters and cleared by calculateBounds, so size work happens at most once per
     * tick however many setters ran.
     */
    public boolean dirty;
    public boolean filtering;
    public Paint paint;
    public float scale;
    
    public BitmapSprite() {
        this.paint = new Paint();
        this.filtering = false;
        this.dirty = false;
        this.bitmap = null;
        this.alpha = 255;
        this.angle = 0;
        this.scale = 1.0f;
    }
    
    public BitmapSprite(final int n) {
        this();
        this.bitmap = Engine.loadBitmap(n);
        this.activate();
    }
    
    /**
     * Needs a non-null bitmap. Example: a 100x60 bitmap at scale 0.5 gives width 50, height 30,
     * halfWidth 25, halfHeight 15.
     */
    private void calculateBounds() {
        this.paint.setAlpha(this.alpha);
        this.width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        this.width = (int)(this.width * this.scale);
        this.height = (int)(height * this.scale);
        // The shift halves and rounds down for odd sizes, so width 51 gives halfWidth 25.
        this.halfWidth = this.width >> 1;
        this.halfHeight = this.height >> 1;
        this.dirty = false;
    }
    
    
    @Override
	public void setX(float param) {
		x = param;
	}

	@Override
	public void setY(float param) {
		y = param;
	}
	
	@Override
	public float getX() {
		 return x;
	}

	@Override
	public float getY() {
		 return y;
	}

    public int getAlpha() {
        return this.alpha;
    }
    
    public int getAngle() {
        return this.angle;
    }
    
    public boolean isFiltering() {
        return this.filtering;
    }
    
    public Bitmap getBitmap() {
        return this.bitmap;
    }
    
    /**
     * Returns null when no filtering is on and the sprite is fully opaque, so the engine draws
     * without a paint; otherwise returns the paint holding the alpha and filter flags.
     */
    public final Paint getDrawPaint() {
        if (!this.filtering && this.alpha == 255) {
            return null;
        }
        return this.paint;
    }
    
    public Paint getPaint() {
        return this.paint;
    }
    
    public float getScale() {
        return this.scale;
    }
    
    /**
     * Only active, visible sprites are hit. The box spans the half extents around the truncated
     * position, so x 100 with halfWidth 25 accepts 75 to 125.
     */
    public boolean containsPoint(final int n, final int n2) {
        return this.active && this.visible && MathUtil.pointInRect((int)this.x - this.halfWidth, (int)this.y - this.halfHeight, (int)this.x + this.halfWidth, (int)this.y + this.halfHeight, n, n2);
    }
    
    public void markDirty() {
        this.dirty = true;
    }
    
    /**
     * Steps against the heading: angle 0 moves towards -x, and angle 90 with n 10 lowers y by 10.
     */
    public void moveBackward(final float n) {
        final float n2 = this.angle * 0.017453292f;
        this.x = (float)(this.x - Math.cos(n2) * n);
        this.y = (float)(this.y - Math.sin(n2) * n);
    }
    
    /**
     * Steps along the heading: angle 0 moves towards +x, and angle 90 with n 10 raises y by 10.
     */
    public void moveForward(final float n) {
        final float n2 = this.angle * 0.017453292f;
        this.x = (float)(this.x + Math.cos(n2) * n);
        this.y = (float)(this.y + Math.sin(n2) * n);
    }
    
    public void setAlpha(final int n) {
        this.alpha = n;
        this.dirty = true;
    }
    
    public void setAngle(final int n) {
        this.angle = n;
        this.dirty = true;
    }
    
    /**
     * Touches the paint only on a real change, switching anti-aliasing and bitmap filtering
     * together; size is unaffected, so dirty stays as it is.
     */
    public void setFiltering(final boolean filtering) {
        if (filtering != this.filtering) {
            this.filtering = filtering;
            this.paint.setAntiAlias(filtering);
            this.paint.setFilterBitmap(this.filtering);
        }
    }
    
    public void setBitmapResource(final int n) {
        this.setBitmap(Engine.loadBitmap(n));
    }
    
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
        this.dirty = true;
    }
    
    public void setScale(final float scale) {
        this.scale = scale;
        this.dirty = true;
    }
    
    @Override
    public Rect getBounds() {
        return new Rect((int) (this.x - this.halfWidth), (int) (this.y - this.halfHeight), (int) (this.x + this.halfWidth), (int) (this.y + this.halfHeight));
    }
    
    @Override
    public void onAction() {
        // Recomputing here lets hit tests later in the same tick use the new size.
        if (this.dirty) {
            this.calculateBounds();
        }
    }
    
    @Override
    public void onRender() {
        if (!this.active || !this.visible) {
            return;
        }
        // Checked again because setters may have run after onAction in this tick.
        if (this.dirty) {
            this.calculateBounds();
        }
        // The plain path needs the top-left corner, found as the centre minus the half extents;
        // the transformed path passes the centre, angle and scale instead.
        if (this.angle == 0 && this.scale == 1.0f) {
            Engine.drawBitmap(this.bitmap, (int) this.x - this.halfWidth, (int) this.y - this.halfHeight, this.getDrawPaint());
        }
        else {
            Engine.drawBitmapTransformed(this.bitmap, (int) this.x, (int) this.y, this.angle, this.scale, this.getDrawPaint());
        }
    }

}
