/*
 * A touchable bitmap sprite: its size is the bitmap size plus padding offsets, it draws the bitmap
 * inset by the left and top offsets, and each action step turns a touch inside its bounds into a
 * four-way direction measured from the sprite's centre.
 */
package app.game;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

public class ImageSprite extends GameObject {
    public int dirX;
    public int dirY;
    public int direction;
    public int offsetLeft;
    public int offsetTop;
    public int offsetRight;
    public int offsetBottom;
    public boolean touched;
    public Bitmap bitmap;

    public ImageSprite() {
        this.active = true;
        this.visible = true;
    }

    /**
     * Called after the bitmap or any offset changes so hit testing uses the padded size; with no
     * bitmap only the offsets count.
     */
    private void updateSize() {
        if (this.bitmap != null) {
            setSize(this.bitmap.getWidth() + this.offsetLeft + this.offsetRight, this.bitmap.getHeight() + this.offsetTop + this.offsetBottom);
        } else {
            setSize(this.offsetLeft + this.offsetRight, this.offsetTop + this.offsetBottom);
        }
    }

    public int getDirection() {
        return this.direction;
    }

    public int getDirX() {
        return this.dirX;
    }

    public int getDirY() {
        return this.dirY;
    }

    public boolean wasTouched() {
        return this.touched;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateSize();
    }

    public void setOffsets(int left, int top, int right, int bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
        updateSize();
    }

    @Override
    public void onAction() {
        // touched is cleared every frame, so wasTouched is true only in frames where the touch is
        // down and inside the bounds.
        this.touched = false;
        if (TouchState.down && isTouched()) {
            this.touched = true;
            int dx = TouchState.touchX - ((int) this.x + this.halfWidth);
            int dy = TouchState.touchY - ((int) this.y + this.halfHeight);
            // The larger axis wins and ties go vertical; for example centre (100,100) and touch
            // (130,110) give dx 30 and dy 10, so dirX 1, dirY 0 and direction 1.
            if (Math.abs(dx) > Math.abs(dy)) {
                this.dirX = MathUtil.signInt(dx);
                this.dirY = 0;
            } else {
                this.dirX = 0;
                this.dirY = MathUtil.signInt(dy);
            }
            if (this.dirY == -1) {
                this.direction = 0;
                return;
            }
            if (this.dirX == 1) {
                this.direction = 1;
                return;
            } else if (this.dirY == 1) {
                this.direction = 2;
                return;
            } else if (this.dirX == -1) {
                this.direction = 3;
                return;
            } else {
                // A touch exactly at the centre leaves dirX and dirY at 0 and keeps the previous
                // direction.
                return;
            }
        }
    }

    @Override
    public void onRender() {
        if (this.active && this.visible && this.bitmap != null) {
            Engine.drawBitmap(this.bitmap, (int) this.x + this.offsetLeft, (int) this.y + this.offsetTop);
        }
    }

    @Override
    public boolean isTouched() {
        return hitTestPoint(TouchState.touchX, TouchState.touchY);
    }
}
