/*
 * Reads screen measurements from an activity: the default display's metrics, and the status bar
 * height looked up as a platform dimension resource.
 */
package g5;

import android.app.Activity;
import android.util.DisplayMetrics;

/** 屏幕尺寸 */
public class DisplayHelper {

    public DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** 状态栏高度 (0 when the system gives none). */
    public int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the resource does not exist, which the next line turns into
        // a height of 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
