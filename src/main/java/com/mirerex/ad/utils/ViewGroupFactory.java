/*
 * Creates empty FrameLayout containers in code for ads to be placed in.
 */
package com.mirerex.ad.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** 广告容器 built in code. */
public class ViewGroupFactory {
    public static ViewGroup createViewGroup(Context context) {
        FrameLayout layout = new FrameLayout(context);
        // Full width, with height following the content.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static ViewGroup createViewGroupMatchAll(Context context) {
        FrameLayout layout = new FrameLayout(context);
        // Fills the parent in both directions.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
