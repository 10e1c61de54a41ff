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
}
