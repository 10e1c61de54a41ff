/*
 * Holds at most one full-screen bitmap for the whole process, keyed by the resource id it was
 * loaded from, and draws it through the engine. load swaps the bitmap only when the id changes.
 * release recycles the bitmap, lets the engine free the id and asks for garbage collection.
 */
package app.game;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

public final class BitmapCache {
    public static Bitmap bitmap;

    public static int bitmapId;

    static {
        // -1 means nothing is loaded, and release does nothing while the id is -1.
        bitmapId = -1;
    }

    public static void noop() {
    }

    public static void release() {
        if (bitmapId != -1 && bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
            if (bitmapId >= 0) {
                Engine.releaseBitmap(bitmapId);
            }
            bitmapId = -1;
            System.gc();
        }
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static int getBitmapId() {
        return bitmapId;
    }

    public static void load(int resId) {
        if (resId != bitmapId) {
            release();
            bitmapId = resId;
            bitmap = Engine.loadBitmap(resId);
        }
    }

    public static void draw() {
        if (bitmap != null && !bitmap.isRecycled()) {
            Engine.drawFullScreen(bitmap);
        }
    }

    public static void clear() {
        release();
    }

    public static void set(Bitmap bmp) {
        release();
        bitmap = bmp;
    }
}
