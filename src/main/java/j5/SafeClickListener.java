package j5;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击监听: a tap on the same view as the last accepted one within MIN_INTERVAL (a double tap) is dropped;
 * the same key pressed again at a child's typing pace is taken.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 250;

    protected final Context context;
    private long lastClickTime;
    private View lastView;

    public SafeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (v == lastView && lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        lastView = v;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
