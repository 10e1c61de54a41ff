package app.buildinfo;

import android.content.Context;

/**
 * The launch's splash state for this process: whether a splash ad was shown, and whether the
 * splash was left for the main screen.
 */
public final class AppLaunchHelper {

  public static volatile boolean splashAdShown = false;

  public static volatile boolean splashLeft = false;

  public static void onSplashShown(Context context) {
    splashAdShown = true;
  }

  public static void onLeaveSplash() {
    splashLeft = true;
  }
}
