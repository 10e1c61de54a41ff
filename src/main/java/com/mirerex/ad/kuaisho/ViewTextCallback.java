package com.mirerex.ad.kuaisho;

import android.view.View;

/**
 * 功能：view和text返回回调
 */
public interface ViewTextCallback {
    /**
     * Two independent callbacks; nothing here orders the view against the text.
     */
    void onViewReady(View view); // 当 View 准备好时触发
    void onTextReady(String text); // 当 Text 准备好时触发
}
