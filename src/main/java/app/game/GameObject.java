/*
 * Abstract base for game objects holding a position, size, flags and an optional tween. Setters
 * for position and size record changes in the moved and sizeChanged flags and keep the half sizes
 * in step with width and height. Hit tests pass the object's box to MathUtil helpers, mostly
 * treating x and y as the top-left corner, and touch checks read the static TouchState. A tween
 * attached by setTween drives this object's x when updateTween is called each frame.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renriren.engine.Engine;
import com.renriren.engine.IGameEvents;

public abstract class GameObject implements IGameEvents, Comparable<GameObject> {
    public float x;
    public float y;
    public float scale;
    public float angle;
    public float velocity;
    public int width;
    public int height;
    public int halfWidth;
    public int halfHeight;
    public float depth;
    public boolean visible;
    public boolean active;
    public int zOrder;
    public Object tag;
    public boolean selected;
    public boolean paused;
    public Tweener tween;
    public boolean sizeChanged;
    public boolean moved;
    public int poolIndex;
    public boolean recycled;
    public boolean enabled = true;
    public boolean dirty;
    public boolean labelDirty;
    public boolean released;
    public boolean showBorder;
    public int margin;

    /** Pool hooks: obtained, updated and drawn by ObjectPool and SortedPool. */
    public void onUpdate() {}

    public void onCreate() {}

    public void onDraw() {}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
    public static int UNSET_VALUE = -9999;
    public static int NONE = -1;
    public static int ALL = -2;

    public boolean isVisible() {
        return visible;
    }

    public void setTween(Tweener value) {
        tween = value;
        // Binds the tween to this object so its steps move this x; value must not be null, since
        // setTarget is called on it.
        tween.setTarget(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isOnScreen() {
        return TouchState.hitsRectFrom((int) getX(), (int) getY(), getWidthValue(), getHeightValue());
    }

    public void setHeight(int value) {
        if (value != height) {
            height = value;
            // Shifting right rounds toward negative infinity: height 7 gives 3, and -7 gives -4
            // where the /2 in setHalfHeight would give -3.
            halfHeight = height >> 1;
            sizeChanged = true;
        }
    }

    /**
     * Stores value as the full height, not the half, and halves it with /2; unlike setHeight it
     * does not raise sizeChanged.
     */
    public void setHalfHeight(int value) {
        if (height != value) {
            height = value;
            halfHeight = height / 2;
        }
    }

    /**
     * Assigns both sizes unconditionally and sets no flag; setSize(101, 50) leaves halfWidth 50
     * and halfHeight 25.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
        halfWidth = width >> 1;
        halfHeight = height >> 1;
    }

    public boolean isActive() {
        return active;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setWidth(int value) {
        if (value != width) {
            width = value;
            halfWidth = width >> 1;
            sizeChanged = true;
        }
    }

    public void setHalfWidth(int value) {
        if (width != value) {
            width = value;
            halfWidth = width / 2;
        }
    }


    /**
     * moved is raised only on a real change, so writing the same x again leaves the flag as it
     * was.
     */
    public void setX(float value) {
        if (value != x) {
            this.x = value;
            moved = true;
        }
    }

    public void setY(float value) {
        if (value != y) {
            y = value;
            moved = true;
        }
    }

    public void setPosition(float x, float y) {
        if (x != this.x || y != this.y) {
            this.x = x;
            this.y = y;
            moved = true;
        }
    }

    // Empty hooks for subclasses to override
    public void prepare() {}

    public void release() {}

    public void refresh() {}

    public void activate() {
        visible = true;
        active = true;
    }

    public void updateTween() {
        if (tween != null && !tween.isFinished()) {
            tween.step();
        }
    }

    @Override
    public int compareTo(GameObject diffObject) {
        return 0;
    }

    public boolean hitTestRect(int x1, int y1, int x2, int y2) {
        return MathUtil.segmentIntersectsRect((int) x, (int) y, (int) x + width, (int) y + height, x1, y1, x2, y2);
    }

    public boolean hitTestRectFull(int x1, int y1, int x2, int y2) {
        return MathUtil.segmentsIntersect((int) x, (int) y, (int) x + width, (int) y + height, x1, y1, x2, y2);
    }

    /**
     * Unlike the other hit tests this treats x, y as the centre: at (100, 100) with size 40 by 20
     * the box spans 80..120 across and 90..110 down.
     */
    public boolean hitTestCircle(int x1, int y1) {
        return MathUtil.pointInRect((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight, x1, y1);
    }

    public float distanceTo(float vx, float vy) {
        // Straight-line distance: from (0, 0) to (3, 4) it is 5.
        return (float) Math.sqrt((vx - x) * (vx - x) + (vy - y) * (vy - y));
    }

    public float distanceToObject(GameObject target) {
        return (float) Math.sqrt((target.x - x) * (target.x - x) + (target.y - y) * (target.y - y));
    }

    public boolean hasTween() {
        return tween != null;
    }

    public Tweener getTween() {
        return tween;
    }

    public void deactivate() {
        visible = false;
        active = false;
    }

    public Bitmap loadBitmap(int resId) {
        return Engine.loadBitmap(resId);
    }

    public boolean isTouched() {
        // Only tests while a touch is down; the coordinates come from TouchState's static fields.
        if (TouchState.down) {
            return hitTestPoint(TouchState.touchX, TouchState.touchY);
        }
        return false;
    }

    public boolean hitTestPoint(int vx, int vy) {
        return MathUtil.pointInRect((int) x, (int) y, (int) x + width, (int) y + height, vx, vy);
    }

    public int getHeight2() {
        return height;
    }

    public int getHeightValue() {
        return height;
    }

    public Rect getBounds() {
        // Allocates a new Rect on every call, so callers may keep or change it freely.
        return new Rect((int) x, (int) y, (int) (x + width), (int) (y + height));
    }

    public Object getTag() {
        return tag;
    }

    public int getWidth2() {
        return width;
    }

    public int getWidthValue() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void translate(float dx, float dy) {
        // A zero move leaves moved untouched.
        if (dx != 0 || dy != 0) {
            x += dx;
            y += dy;
            moved = true;
        }
    } // translate
} // GameObject
