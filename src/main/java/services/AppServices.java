package services;

import android.content.Context;

import ad.reward.AdSdkHolder;

/**
 * 应用服务: starts the ad SDKs once, the first time it is asked; later calls change nothing.
 */
public class AppServices {

    private static boolean started;

    public static synchronized void init(Context context) {
        if (started) return;
        started = true;
        AdSdkHolder.initAllSdks(context.getApplicationContext());
    }
}
