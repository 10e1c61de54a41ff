package app.popup;

import com.renriren.bubble.BubbleApp;

public final class ScaleUtil {
    // Converts a layout size to screen pixels using the app's scale factor
    public static int scale(final int n) {
        // The cast truncates: 33 at scale 1.5 gives 49, not 50.
        return (int)(n * BubbleApp.scale);
    }
}
