/*
 * Passes Android touch events, including those of secondary pointers, to a shared list of touch
 * areas. dispatch decodes the action, converts the relevant pointer's position to screen space
 * through TouchState and calls onPress, onRelease or onDrag on every registered area in order.
 * Each area decides whether the point is inside it. init must run first: until then the list is
 * null, and add, remove and dispatch do nothing.
 */
package app.game;

import android.view.MotionEvent;

import com.renriren.engine.Engine;

import java.util.ArrayList;

public final class MultiTouchDispatcher {
    public static ArrayList<TouchArea> handlers;

    public static void clearHandlers() {
        if (handlers != null) {
            handlers.clear();
        }
    }

    /**
     * Uses the same scaling as TouchState for every pointer and is true if any pointer falls
     * inside the handler.
     */
    public static boolean hitsAnyPointer(TouchArea handler, MotionEvent event) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            int x = (int) (event.getX(i) * Engine.touchScaleX);
            int y = (int) (event.getY(i) * Engine.touchScaleY);
            if (handler.contains(x, y)) return true;
        }
        return false;
    }

    public static void dispatchDown(int x, int y, MotionEvent event) {
        if (handlers != null) {
            int size = handlers.size();
            // Size is read once, so handlers added during a pass are first called on the next
            // event.
            for (int i = 0; i < size; i++) {
                TouchArea handler = handlers.get(i);
                handler.onPress(x, y, event);
            }
        }
    }

    public static void init() {
        handlers = new ArrayList<TouchArea>();
    }

    public static void dispatchUp(int x, int y, MotionEvent event) {
        if (handlers != null) {
            int size = handlers.size();
            for (int i = 0; i < size; i++) {
                TouchArea handler = handlers.get(i);
                handler.onRelease(x, y, event);
            }
        }
    }

    public static void dispatchMove(int x, int y, MotionEvent event) {
        if (handlers != null) {
            int size = handlers.size();
            for (int i = 0; i < size; i++) {
                TouchArea handler = handlers.get(i);
                handler.onDrag(x, y, event);
            }
        }
    }

    public static void pause() {
        try {
            // About one frame at 60 frames per second; an interruption ends the sleep early and is
            // ignored.
            Thread.sleep(16);
        } catch (InterruptedException e) {
        }
    }

    public static boolean dispatch(MotionEvent event) {
        // With no handlers, the event is reported as not handled.
        if (handlers == null || handlers.size() <= 0) return false;
        int action = event.getAction();
        // low byte holds the action, the next byte the pointer index
        int maskedAction = action & 0xff;
        int pointerIndex = (action & 0xff00) >> 8;
        // 0 is ACTION_DOWN, the first finger, read at pointer index 0.
        if (maskedAction == 0) {
            int x = TouchState.toScreenX(event.getX());
            int y = TouchState.toScreenY(event.getY());
            dispatchDown(x, y, event);
            return true;
        } else if (maskedAction == 5) {
            // 5 is ACTION_POINTER_DOWN, and the new finger's position comes from the decoded
            // pointer index.
            int x = TouchState.toScreenX(event.getX(pointerIndex));
            int y = TouchState.toScreenY(event.getY(pointerIndex));
            dispatchDown(x, y, event);
            return true;
        } else if (maskedAction == 1 || maskedAction == 3 || maskedAction == 4) {
            // 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE, all treated as a release
            // at pointer 0.
            int x = TouchState.toScreenX(event.getX());
            int y = TouchState.toScreenY(event.getY());
            dispatchUp(x, y, event);
            return true;
        } else if (maskedAction == 2) {
            // 2 is ACTION_MOVE, which carries every pointer, so each handler gets one onDrag per
            // pointer, e.g. two calls with two fingers down.
            for (int i = 0; i < event.getPointerCount(); i++) {
                int x = TouchState.toScreenX(event.getX(i));
                int y = TouchState.toScreenY(event.getY(i));
                dispatchMove(x, y, event);
            }
            return true;
        } else if (maskedAction == 6) {
            // 6 is ACTION_POINTER_UP, a release of the finger at the decoded index while others
            // stay down.
            int x = TouchState.toScreenX(event.getX(pointerIndex));
            int y = TouchState.toScreenY(event.getY(pointerIndex));
            dispatchUp(x, y, event);
            return true;
        }
        return false;
    }

    public static void removeHandler(TouchArea handler) {
        if (handlers != null) {
            handlers.remove(handler);
        }
    }

    public static void addHandler(TouchArea handler) {
        if (handlers != null) {
            handlers.add(handler);
        }
    }
}
