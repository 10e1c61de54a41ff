/*
 * Keeps the primary touch in static fields for polling code: the current and press-down positions
 * in screen space, the press time, and down, moved and released flags. onTouchEvent updates them
 * from each Android event and, while the engine's recording is on, records the point with an event
 * code. The hits* helpers test the current or down position against boxes.
 */
package app.game;

import android.view.MotionEvent;

import com.renriren.engine.Engine;

import game.core.Particle;

public final class TouchState {
    public static int touchX;

    public static int touchY;

    public static int downX;

    public static int downY;

    public static boolean active;

    public static boolean moved;

    /**
     * Set on release and cleared only by clearFlags or reset, not by the next press.
     */
    public static boolean released;

    public static boolean down;

    public static long downTime;

    /**
     * Uses the engine's pixel scale, a different factor from the touch scale in toScreenX and
     * toScreenY.
     */
    public static int scaleX(int x) {
        return (int) (x * Engine.pixelScaleX);
    }

    public static int scaleY(int y) {
        return (int) (y * Engine.pixelScaleY);
    }

    public static int toScreenX(float x) {
        return (int) (x * Engine.touchScaleX);
    }

    public static int toScreenY(float y) {
        return (int) (y * Engine.touchScaleY);
    }

    public static void clearFlags() {
        released = false;
        down = false;
        moved = false;
    }

    public static boolean onTouchEvent(MotionEvent event) {
        Engine.recordEvent(event);
        // The raw action is switched on, so secondary-pointer actions match no case and change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) (event.getX() * Engine.touchScaleX);
                touchY = (int) (event.getY() * Engine.touchScaleY);
                downX = touchX;
                downY = touchY;
                downTime = Engine.eventTime;
                active = true;
                down = true;
                if (Engine.touchRecording == 1) {
                    Engine.getRecorder().record(0, touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A release keeps touchX and touchY from the last down or move and records that point.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                active = false;
                down = false;
                moved = false;
                released = true;
                if (Engine.touchRecording == 1) {
                    Engine.getRecorder().record(3, touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) (event.getX() * Engine.touchScaleX);
                touchY = (int) (event.getY() * Engine.touchScaleY);
                active = true;
                moved = true;
                if (Engine.touchRecording == 1) {
                    Engine.getRecorder().record(2, touchX, touchY);
                }
                break;
        }
        // Every event, handled or not, sleeps 8 ms on the calling thread before returning true.
        try {
            Thread.sleep(8);
        } catch (InterruptedException ignored) {
        }
        return true;
    }

    public static boolean hitsCircle(int cx, int cy, int radius) {
        // A bounding-square test: with centre (100, 100) and radius 10, it also accepts (109,
        // 109), about 12.7 from the centre.
        return MathUtil.pointInRect(cx - radius, cy - radius, cx + radius, cy
                + radius, touchX, touchY);
    }

    public static boolean hitsCircleIfDown(int cx, int cy, int radius) {
        return (down) ? MathUtil.pointInRect(cx - radius, cy - radius, cx
                + radius, cy + radius, touchX, touchY) : false;
    }

    public static boolean hitsRect(int centerX, int centerY, int halfW, int halfH) {
        return MathUtil.pointInRect(centerX - halfW, centerY - halfH, centerX
                + halfW, centerY + halfH, touchX, touchY);
    }

    /**
     * x, y, w and h pass unchanged as the four edges, while hitsRectFrom adds dx and dy to left
     * and top.
     */
    public static boolean hitsRectIfDown(int x, int y, int w, int h) {
        if (!down)
            return false;
        else
            return MathUtil.pointInRect(x, y, w, h, touchX, touchY);
    }

    public static boolean hitsRectFrom(int left, int top, int dx, int dy) {
        return MathUtil.pointInRect(left, top, left + dx, top + dy, touchX,
                touchY);
    }

    public static boolean hitsWidget(Particle item) {
        // Tests the press-down point, not the current one, with the item's position as top-left
        // and its velocity as width and height; the right and bottom edges are exclusive.
        if (down && downX >= item.position.x && downY >= item.position.y
                && downX < item.position.x + item.velocity.x
                && downY < item.position.y + item.velocity.y)
            return true;
        else
            return false;
    }

    public static void reset() {
        touchY = downY = touchX = downX = 0;
        downTime = 0;

        active = moved = down = released = false;
    }
}
