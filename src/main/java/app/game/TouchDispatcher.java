/*
 * Single-pointer form of the touch fan-out: passes down, up and move events, at the first
 * pointer's screen position, to every touch area in a shared list. init must run before anything
 * is registered or dispatched; until then the list is null and the other methods do nothing.
 */
package app.game;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class TouchDispatcher {
    public static ArrayList<TouchArea> handlers;

    public static void clearHandlers() {
        if (handlers != null) {
            handlers.clear();
        }
    }

    public static boolean hitsHandler(TouchArea handler, MotionEvent event) {
        return false;
    }

    public static void dispatchDown(int x, int y, MotionEvent event) {
        if (handlers != null) {
            int size = handlers.size();
            // Size is read once before the loop, so handlers added during dispatch wait for the
            // next event.
            for (int i = 0; i < size; i++) {
                TouchArea handler = handlers.get(i);
                handler.onPress(x, y, event);
            }
        }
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
            // Sleeps for about one 60 fps frame; an interrupt ends it early and is ignored.
            Thread.sleep(16);
        } catch (InterruptedException e) {
        }
    }

    public static void init() {
        handlers = new ArrayList<TouchArea>();
    }

    public static boolean dispatch(MotionEvent event) {
        // The raw action is compared without masking, so secondary-pointer events and any action
        // carrying a pointer index fall through and return false.
        if (handlers == null || handlers.size() <= 0) return false;
        int action = event.getAction();
        if (action == 0) {
            int x = TouchState.toScreenX(event.getX());
            int y = TouchState.toScreenY(event.getY());
            dispatchDown(x, y, event);
            return true;
        } else if (action == 1 || action == 3 || action == 4) {
            // 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE, all handled as a
            // release.
            int x = TouchState.toScreenX(event.getX());
            int y = TouchState.toScreenY(event.getY());
            dispatchUp(x, y, event);
            return true;
        } else if (action == 2) {
            // 2 is ACTION_MOVE; only the first pointer's position is passed on.
            int x = TouchState.toScreenX(event.getX());
            int y = TouchState.toScreenY(event.getY());
            dispatchMove(x, y, event);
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
