/*
 * Keeps windows full screen, with a transparent background and the status and navigation bars
 * hidden. Three static helpers prepare a Window and then call hideSystemBars. The first helper
 * also makes the bar colors transparent, and the second makes the window fill its parent.
 * hideSystemBars uses the legacy visibility flags below API 30 (R) and WindowInsetsController on R
 * and above. Each helper also installs a decor-view listener that hides the bars again whenever
 * they reappear, and the activity reapplies applyFullScreen in onCreate, onResume and each time
 * its window gains focus.
 */
package com.zentalor.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseFullScreenActivity extends AppCompatActivity {

    public final Window getActivityWindow() {
        return getWindow();
    }

    /**
     * 设置透明背景、透明状态栏与导航栏，并隐藏系统栏。
     */
    public static void applyFullScreen(Window window) {
        // A null window is ignored, so callers can pass a dialog's getWindow result without
        // checking it first.
        if (window == null) {
            return;
        }
        // ColorDrawable(0) has alpha 0, so it is fully transparent and whatever lies behind the
        // window shows through.
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        hideSystemBars(window);
        // The listener reruns hideSystemBars on each system UI visibility change, so bars brought
        // back by the user or the system are hidden again; it replaces any listener already set on
        // the decor view.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(v -> hideSystemBars(window));
    }

    /**
     * Window 填满屏幕，设置透明背景并隐藏系统栏。
     */
    public static void applyFullScreenDialog(Window window) {
        if (window == null) {
            return;
        }
        // Unlike applyFullScreen, this sizes the window to match its parent and leaves the bar
        // colors unchanged.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        hideSystemBars(window);
        // 系统栏可见性变化时重新隐藏
        window.getDecorView().setOnSystemUiVisibilityChangeListener(v -> hideSystemBars(window));
    }

    /**
     * 设置透明背景并隐藏系统栏。
     */
    public static void applyTransparentFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        hideSystemBars(window);
        // 系统栏可见性变化时重新隐藏
        window.getDecorView().setOnSystemUiVisibilityChangeListener(v -> hideSystemBars(window));
    }

    public static void hideSystemBars(Window window) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Below Android 11, IMMERSIVE_STICKY lets a swipe reveal the bars only briefly, and the
        // LAYOUT_ flags lay content out as if the bars were absent, so it does not shift when they
        // toggle.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            WindowInsetsController controller = decorView.getWindowInsetsController();
            // With a null controller nothing is hidden on this call; the later calls from onResume
            // and onWindowFocusChanged try again.
            if (controller != null) {
                controller.hide(android.view.WindowInsets.Type.statusBars()
                        | android.view.WindowInsets.Type.navigationBars());
                // An edge swipe shows the bars temporarily, and they hide again on their own.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullScreen(getActivityWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        applyFullScreen(getActivityWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus triggers a reapply; losing focus leaves the window as it is.
        if (hasFocus) {
            applyFullScreen(getActivityWindow());
        }
    }

}
