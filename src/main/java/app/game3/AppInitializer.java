/*
 * Provides a static init hook that takes an Android Context and does nothing with it.
 */
package app.game3;

import android.content.Context;

public class AppInitializer {
    public static void init(final Context context) {
        // nothing to initialize
    }
}
