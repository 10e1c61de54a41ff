/*
 * Shows a gradient loading screen with a looping progress bar, then opens one of three games
 * chosen by the "type" intent extra. onCreate binds the views and starts the animation before
 * runLoadingFlow hands the choice to a worker thread. The bubble and tangram paths first wait
 * until Engine.currentActivity is gone or finishing. Each path then hides the spinner, calls
 * RecommendClient.sendLike, initializes that game's app object, starts its activity and finishes
 * this one on the UI thread.
 */
package com.renriren.studymath;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import app.share.GameUnlock;
import app.share.WeChatShare;
import app.recommend.RecommendClient;
import app.game3.GameSettings;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.bubble.activities.GameActivity;
import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;
import com.renriren.plumber.ActivityPlumber;
import com.renriren.tangram.TangramActivity;
import com.renriren.tangram.TangramApp;

public class LoadingActivity extends BaseFullScreenActivity {
    public ProgressBar progressBar;
    public ContentLoadingProgressBar loadingBar;

    /**
     * Read from the "type" extra, defaulting to 0: 0 opens bubble, 1 tangram, 2 plumber, and any
     * other value just closes this screen.
     */
    public int loadingType = 0;

    private ObjectAnimator progressAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        WeChatShare.register(this, "YOUR_WECHAT_APP_ID");
        GameUnlock.setUnlocked(this,true);

        Intent intent = getIntent();
        loadingType = intent.getIntExtra("type", 0);
        progressBar = findViewById(R.id.progressBar);
        loadingBar = (ContentLoadingProgressBar) findViewById(R.id.contentLoadingProgressBar);

        // Views must be looked up first, because the animator targets progressBar and
        // runLoadingFlow calls loadingBar.show().
        applyGradientBackground();
        startProgressAnimation();
        runLoadingFlow();
    }

    public final void applyGradientBackground() {
        int colorStart = getResources().getColor(R.color.colorStart);
        int colorEnd = getResources().getColor(R.color.colorEnd);

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colorStart, colorEnd}
        );
        View layout = findViewById(R.id.loadingLayout);
        layout.setBackground(gradientDrawable);
    }

    public final void startProgressAnimation() {
        // Drives setProgress from 0 to 100 over 3 seconds and restarts forever; it is kept in a
        // field so onDestroy can stop it.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        progressAnimator = animator;
    }

    @Override
    public void onDestroy() {
        // Without this cancel the infinite animator would keep updating the bar after the activity
        // is destroyed.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    public final void runLoadingFlow() {
        loadingBar.show();
        // A worker thread runs the flow because the wait loops sleep for seconds at a time; every
        // view change and activity start is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (loadingType == 0) {
                    openBubbleWhenReady();
                }
                else if (loadingType == 1) {
                    openTangramWhenReady();
                }
                else if (loadingType == 2) {
                    openPlumber();
                }
                else {
                    // Views may only be touched on the UI thread, so even this early exit is
                    // posted there.
                    LoadingActivity.this.runOnUiThread(() -> {
                        loadingBar.hide();
                        LoadingActivity.this.finish();
                    });
                }
            }
        }).start();
    }

    public final void openBubbleWhenReady() {
        // Wait while the engine still has a running activity
        while (true) {
            // Polls once a second until no engine activity is left running. An interrupt only
            // prints a trace, and the loop keeps polling.
            Activity current = Engine.currentActivity;
            if (current == null || current.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LoadingActivity.this.runOnUiThread(() -> {
            openBubble();
        });
    }

    public final void openBubble() {
        loadingBar.hide();
        RecommendClient.sendLike("bubble");
        // BubbleApp is set up with the application before GameActivity starts; finish then removes
        // the loading screen from the back stack.
        BubbleApp.getInstance().onCreate(getApplication());
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }

    public final void openTangramWhenReady() {
        // Wait while the engine still has a running activity
        while (true) {
            // Same wait as the bubble path, so a new tangram session starts only after the
            // previous engine activity has gone.
            Activity current = Engine.currentActivity;
            if (current == null || current.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        LoadingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.hide();
                RecommendClient.sendLike("tangram");
                TangramApp.getInstance().onCreate(getApplication());
                startActivity(new Intent(LoadingActivity.this, TangramActivity.class));

                LoadingActivity.this.finish();
            }
        });
    }

    /**
     * Plumber skips the engine wait and goes straight to the UI thread.
     */
    public final void openPlumber() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingBar.hide();
                RecommendClient.sendLike("plumber");
                GameSettings.getInstance().init(getApplication());
                startActivity(new Intent(LoadingActivity.this, ActivityPlumber.class));

                LoadingActivity.this.finish();
            }
        });
    }
}
