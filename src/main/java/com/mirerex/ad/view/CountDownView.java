/*
 * A text view that shows a seconds countdown ending in the close label. The count starts when a
 * listener is set, so setmTotalTime must be called first; each second a main-thread handler posts
 * the next step, and onStateChanged is the only listener method called, with false while counting
 * and true at the end.
 */
package com.mirerex.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** 倒计时关闭按钮: counts mTotalTime seconds down, then tells its listener it has finished. */
public class CountDownView extends TextView {
    private int mTotalTime = 5;
    private int sizeLevel;
    private int adType;
    private CountDownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface CountDownListener {
        default void onStateChanged(boolean isFinish) { }
        default void onCountDownFinish() { }
        default void onTick(int remainingTime) { }
        default void onSkipClick() { }
        default void onVisibilityChanged(boolean isVisible) { }
        default void onCountDownTick(int remainTime) { }
        default void onCountDown(int mTotalTime) { }
        default void onSkipVisibilityChanged(boolean isVisible) { }
        default void onTimeUpdate(int time) { }
        default void onShowChange(boolean show) { }
    }

    public CountDownView(Context context) {
        super(context);
    }

    public void setmTotalTime(int totalTime) { this.mTotalTime = totalTime; }

    public void setSizeLevel(int sizeLevel) { this.sizeLevel = sizeLevel; }

    public void setAdType(int adType) { this.adType = adType; }

    public void setOnCountDownListener(CountDownListener listener) {
        this.listener = listener;
        tick(mTotalTime);
    }

    private void tick(final int left) {
        // With mTotalTime 5 the text runs 5s, 4s, 3s, 2s, 1s and after five seconds shows 关闭; a
        // total of 0 or less shows it at once.
        setText(left > 0 ? left + "s" : "关闭");
        if (listener != null) listener.onStateChanged(left <= 0);
        if (left > 0) handler.postDelayed(() -> tick(left - 1), 1000);
    }
}
