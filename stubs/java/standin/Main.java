// Stand-in helper for the ad SDK stand-ins: posts their callbacks on the main looper.
package standin;

import android.os.Handler;
import android.os.Looper;

/** Posts the ad SDK stand-ins' callbacks on the main looper, as the SDKs do. */
public final class Main {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {
    }

    /** The application, for the views a stand-in makes without being given a context. */
    public static android.content.Context context() {
        return android.app.ActivityThread.currentApplication();
    }

    public static void post(Runnable... steps) {
        for (Runnable step : steps) HANDLER.post(step);
    }
}
