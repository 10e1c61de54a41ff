package com.renriren.engine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import app.game.GameObject;
import app.game.StageManager;

/** Test helper: lets the frame loop run and touches the game view the way a player does. */
public final class Player {

    /** Lets the frame loop draw n more frames, running the main looper meanwhile. */
    public static void frames(int n) {
        long target = Engine.frameCount + n, end = System.currentTimeMillis() + 5000;
        while (Engine.frameCount < target && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock (stage transitions run on it) and lets a few frames pass. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        frames(3);
    }

    public static void touch(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x / Engine.touchScaleX, y / Engine.touchScaleY, 0);
        Engine.gameView.dispatchTouchEvent(e);
        e.recycle();
    }

    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    public static void tap(GameObject o) {
        tap(o.x + o.width / 2f, o.y + o.height / 2f);
    }

    public static void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        frames(2);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
            frames(2);
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        frames(2);
    }

    /** Waits, moving the clock, until a stage of the given class is current and has entered. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Class<T> stage) {
        for (int i = 0; i < 60 && !stage.isInstance(StageManager.getCurrentStage()); i++) advance(100);
        advance(800);
        return (T) StageManager.getCurrentStage();
    }
}
