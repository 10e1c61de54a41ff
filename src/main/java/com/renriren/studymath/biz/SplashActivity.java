/*
 * Shows a splash screen with a rotating holder image and an animated logo, asks the dispatcher
 * from AdManager for a splash ad, and then opens HomeActivity. If the ad succeeds, the skip view
 * is revealed with a five-second countdown and the move waits for a skip tap. If the ad fails or
 * no dispatcher exists, the move is scheduled once at least minDisplayMs have passed since
 * onCreate. If neither callback arrives within AD_TIMEOUT_MS, the timeout moves on. All tasks run
 * on one main-thread handler, and the navigated flag keeps the move to a single time.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import c7.SplashAdDispatcher;
import c7.AdManager;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.HomeActivity;
import com.renriren.studymath.R;

import d7.SplashAdCallback;

public class SplashActivity extends BaseFullScreenActivity {
    public static final String LOG_TAG = "SplashActivity";

    public static final int COUNTDOWN_SECONDS = 5;

    // handler 和主线程调度
    public final Handler handler = new Handler(Looper.getMainLooper());

    //UI 容器
    public ViewGroup splashContainer;
    public ImageView splashHolder;
    public TextView skipView;

    //计时与状态
    public final int minDisplayMs = 3000;
    public long startTimeMs = 0;
    /**
     * Set on the first move and never cleared, so every later skip, timeout or fallback call
     * becomes a no-op.
     */
    public boolean navigated = false;

    //广告首载等待时间（超时就走 fallback）
    public static final long AD_TIMEOUT_MS = 6_000L;

    // 倒计时状态
    public int countdownSeconds = COUNTDOWN_SECONDS;
    /**
     * Keeps a second onSuccess from restarting the countdown or reshowing the skip view.
     */
    public boolean countdownStarted = false;

    /**
     * Run when: 广告 success/fail/timeout 后调用，确保只跳转一次
     * How: 幂等完成跳转
     **/
    public final void goNextActivityOnce2() {
        // Skip tap, timeout and fallback can race; only the first of them starts HomeActivity.
        if (navigated) return;
        navigated = true;
        Log.d(LOG_TAG, "goNextActivityOnce()");
        // 移除所有 pending runnables，避免重复跳转或残留任务
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /** 统一跳转任务（可被取消） **/
    public final Runnable goNextRunnable = this::goNextActivityOnce2;

    // 广告载入超时兜底
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (navigated) return;
            Log.w(LOG_TAG, "splash ad load timeout(6s) -> goNext");
            goNextActivityOnce2();
        }
    };

    /**
     * 倒计时 Runnable（每秒更新 skipView 文本）
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (navigated) return;
            if (skipView == null) return;

            // From 5, the runs show "跳过 5" to "跳过 1", one per second, leaving the count at 0. The
            // sixth run shows the plain label and stops rescheduling.
            if (countdownSeconds <= 0) {
                //倒计时结束：显示 "跳过"（中文），并确保可交互
                resetSkipText();
                bringSkipToFront();
                return;
            }

            //更新文本
            updateCountdownText(countdownSeconds);

            countdownSeconds--;

            //确保 view 在顶层并可交互
            bringSkipToFront();

            //继续下一秒
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Run when: 需要把 skipView 保持在顶部并可交互（广告 SDK 有时会抢层）
     * How: 调整 View 层级，提高 elevation
     **/
    public final void bringSkipToFront() {
        if (skipView == null) return;
        // bringToFront only reorders the view among its siblings; the high elevation also lifts it
        // above views drawn with their own elevation.
        skipView.bringToFront();
        skipView.invalidate();
        // 强制设置 elevation（API >= 21 生效）
        skipView.setElevation(1000f);
    }

    /**
     * Run when: 初始化时设置 skipView 初始文本/状态/点击监听
     * How: 把 skipView 变为不可交互 + 置前
     **/
    public final void setupSkipView() {
        if (skipView == null) return;
        // Hidden and disabled until the countdown starts. The listener is attached now, but clicks
        // can't reach it while the view is disabled.
        skipView.setAlpha(0f); // 真正显示交给 countdown 开始时
        skipView.setText("");
        skipView.setClickable(false);
        skipView.setEnabled(false);
        skipView.setOnClickListener(this::onSkipClicked);
        bringSkipToFront();
    }

    public final void onSkipClicked(View v) {
        Log.d(LOG_TAG, "skip clicked -> goNext");
        // 点击跳过：停止 Runnable，确保不多跳
        goNextActivityOnce2(); // 内部会 removeCallbacksAndMessages
    }

    /**
     * Run when: 广告没有可用或加载失败时，直接安排后续跳转（考虑最小展示时间）
     * How: remove timeout，使用 minDisplayMs 作为跳转依据
     **/
    public final void scheduleNoAdFallback() {
        handler.removeCallbacks(timeoutRunnable);
        long now = System.currentTimeMillis();
        long elapsed = now - startTimeMs;
        // Remaining time to minDisplayMs, or zero once it has already passed.
        long delay = (elapsed >= minDisplayMs) ? 0 : (minDisplayMs - elapsed);
        // Replaces any earlier queued fallback, so at most one fallback move is pending.
        handler.removeCallbacks(goNextRunnable);
        handler.postDelayed(goNextRunnable, delay);
        Log.d(LOG_TAG, "noAd fallback scheduled delay=" + delay);
    }

    public final void updateCountdownText(int seconds) {
        if (skipView == null) return;
        skipView.setText("跳过 " + seconds);
    }

    public final void resetSkipText() {
        if (skipView == null) return;
        skipView.setText("跳过");
    }

    /**
     * 广告 SDK 准备就绪 -> 显示 skipView 并开始 5 秒倒计时
     */
    public final void showSkipAndStartCountdown() {
        if (navigated) return;
        if (countdownStarted) return;
        countdownStarted = true;

        // 停止 splashHolder 的旋转动画并隐藏
        if (splashHolder != null) {
            splashHolder.clearAnimation();
            splashHolder.setVisibility(View.GONE);
        }

        //显示 skipView 并可交互
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.setClickable(true);
            skipView.setEnabled(true);
            skipView.setAlpha(1f);
        }
        //重置 countdown
        countdownSeconds = COUNTDOWN_SECONDS;
        //立即启动 countdownRunnable
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
        bringSkipToFront();
    }

    /**
     * 请求 Splash 广告
     */
    public final void loadSplashAd() {
        SplashAdDispatcher dispatcher = AdManager.getSplashDispatcher();
        if (dispatcher != null) {
            // make skip view visible early
            if (skipView != null) skipView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(timeoutRunnable);
            // The timeout is armed before showSplash, so a callback fired during that call can
            // still cancel it.
            handler.postDelayed(timeoutRunnable, AD_TIMEOUT_MS);

            dispatcher.showSplash(this, splashContainer, splashHolder, new SplashAdCallback.SplashAdListener() {
                @Override
                public void onSuccess() {
                    Log.d(LOG_TAG, "dispatcher onSuccess -> show skip & countdown");
                    handler.removeCallbacks(timeoutRunnable);
                    // A fallback may already be queued, and it would otherwise leave while the ad
                    // is showing.
                    handler.removeCallbacks(goNextRunnable); // in case previous fallback was scheduled
                    showSkipAndStartCountdown();
                }

                @Override
                public void onFail(String error) {
                    Log.w(LOG_TAG, "dispatcher onFail: " + error);
                    handler.removeCallbacks(timeoutRunnable);
                    scheduleNoAdFallback();
                }
            });
        } else {
            // no SDK dispatcher available -> schedule fallback
            scheduleNoAdFallback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //入场动画与退出动画
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        // bind views
        splashContainer = findViewById(R.id.splash_container);
        splashHolder = findViewById(R.id.splash_holder);
        skipView = findViewById(R.id.skip_view);

        //欢迎页旋转动画
        if (splashHolder != null) {
            splashHolder.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate));
        }
        //欢迎页Logo上半 播放动画
        View logo = findViewById(R.id.app_logo);
        if (logo != null) logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.play));

        // 设置 skipView 初始状态
        setupSkipView();

        // 记录开始时间（用于最小展示时间计算）
        startTimeMs = System.currentTimeMillis();

        // 发起广告请求
        loadSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 防止内存泄露：移除所有回调
        handler.removeCallbacksAndMessages(null);
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回/Home 键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
