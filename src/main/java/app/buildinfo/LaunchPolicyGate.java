package app.buildinfo;

import android.content.Context;

/**
 * Whether this launch may show a splash ad: never in a test build, and at most once per launch of
 * the application.
 */
public final class LaunchPolicyGate {

  public static boolean shouldShowSplashAd(Context context) {
    if (BuildInfo.TEST_BUILD) {
      return false;
    }
    return AppLaunchHelper.splashShownIn != context.getApplicationContext();
  }
}
