/*
 * Caches one Toast in a static SoftReference, built from the application context so it does not
 * hold an activity. showToast passes LENGTH_SHORT on to showToastWithDuration.
 */
package ad.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public final class ToastUtils {
    public static SoftReference<Toast> toastRef;

    @SuppressLint("ShowToast")
    public static Toast getToast(Context context) {
        // With a null context it returns the last built Toast. That is null if none was built,
        // clearToast ran, or the soft reference was cleared under memory pressure.
        if (context == null) {
            if (toastRef != null) {
                return toastRef.get();
            }
            return null;
        }

        // Each call with a context builds a new empty Toast and replaces the cached one.
        toastRef = new SoftReference<>(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
        return toastRef.get();
    }

    public static void clearToast() {
        toastRef = null;
    }

    public static void showToast(Context context, String msg) {
        showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String msg, int duration) {

    }
}
