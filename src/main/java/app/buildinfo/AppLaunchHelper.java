package app.buildinfo;

import android.content.Context;

/**
 * The launch's splash state: the application whose launch showed a splash ad, and whether the
 * splash was left for the main screen.
 */
public final class AppLaunchHelper {

  public static volatile Context splashShownIn = null;

  public static volatile boolean splashLeft = false;

  public static void onSplashShown(Context context) {
    splashShownIn = context.getApplicationContext();
  }

  public static void onLeaveSplash() {
    splashLeft = true;
  }
}
