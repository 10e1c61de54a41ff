/*
 * Screen width in pixels and a pixel-to-dp conversion, both from the display metrics.
 */
package com.mirerex.ad.utils;

import android.content.Context;

/** 屏幕尺寸 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float pxToDp(Context context, float px) {
        // For example 300 px at density 2.0 gives 150 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
