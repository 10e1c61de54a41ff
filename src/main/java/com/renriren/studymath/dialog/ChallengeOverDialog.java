/*
 * Shows a full-screen, non-cancelable end-of-challenge dialog: it animates a card in, runs a
 * three-second countdown, then offers exit and cancel buttons. The constructor binds views,
 * schedules a gradient scrim and starts the entrance animations. It also starts two parallel
 * timers: a ValueAnimator filling the ProgressRingView, and a main-thread Handler tick updating
 * the number each second. Whichever timer finishes first calls showResultButtons; the
 * countdownFinished flag turns the later call into a no-op. The shared dismissing flag silences
 * pending ticks and the progress end listener once closing begins. Only the exit button, after the
 * countdown, animates out and calls ExitCallback.onExit.
 */
package com.renriren.studymath.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import java.lang.ref.WeakReference;

public class ChallengeOverDialog extends Dialog {

    /**
     * ===== Entrance / UI =====
     */
    public LinearLayout card; // Main card layout

    /**
     * Full-size view behind the card; its gradient background is set by updateScrim once its size
     * is known.
     */
    public View mask;

    public ProgressRingView progressRing;

    public SparkleView sparkleView;

    public ImageView icon;

    public TextView title;

    public TextView subTitle;

    public TextView countDownText;

    public ObjectAnimator rotateAnimator;

    public ObjectAnimator scaleXAnimator, scaleYAnimator, alphaAnimator;

    public ValueAnimator progressAnimator;

    /**
     * ===== Countdown & Buttons =====
     */
    public TextView hintText;

    public LinearLayout buttonBar;

    public TextView exitButton;

    public TextView cancelButton;

    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch views; removeCallbacks
     * on it is how each stop path halts the countdown.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Seconds left as shown in countDownText; reset to 3 by startCountdown and decremented by each
     * tick.
     */
    public int countdown = 3;

    /**
     * Set once closing starts, by playExitAnimation or cancelAnimations. The tick and the progress
     * end listener check it so a closing dialog is left alone, and playExitAnimation checks it so
     * the exit animation runs once.
     */
    public boolean dismissing = false;

    /**
     * Set true by showResultButtons; gates the exit button and makes any second showResultButtons
     * call return early.
     */
    public boolean countdownFinished = false;

    /**
     * ===== Exit callback =====
     */
    public final ExitCallback exitListener;

    /**
     * ===== Utilities =====
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Starting from countdown 3, the ticks at about 1 s and 2 s show 2 and 1 and repost. The tick
     * at about 3 s reaches 0, shows it and calls showResultButtons without reposting.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (dismissing) return;
            if (--countdown <= 0) {
                countDownText.setText("0");
                showResultButtons();
                return;
            }
            countDownText.setText(String.valueOf(countdown));
            handler.postDelayed(this, 1000);
        }
    };

    /* ===================== Construction ===================== */

    public ChallengeOverDialog(@NonNull Activity activity, @NonNull ExitCallback exitListener) {
        // Uses a translucent, full-screen, title-less theme; the window is also forced to
        // MATCH_PARENT below so the scrim spans the screen.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.activityRef = new WeakReference<>(activity);
        this.exitListener = exitListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_challenge_over);

        // Touches outside and the system cancel path do not close it; back presses are handled by
        // the onBackPressed override instead.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window w = getWindow();
        if (w != null) {
            // Window dimming is cleared because the mask's own gradient darkens the background.
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        }

        // bindViews must run first, since every later step reads the bound views; startCountdown
        // needs progressRing and countDownText to be set.
        bindViews();
        setupBackground();
        startEntranceAnimation();
        startCountdown();
        applyScreenProtection();
    }

    /* ===================== Public API ===================== */

    /**
     * Static factory to show the dialog in one line.
     */
    public static void show(@NonNull Activity activity, @NonNull ExitCallback callback) {
        ChallengeOverDialog dialog = new ChallengeOverDialog(activity, callback);
        dialog.show();
        // Applied after show(), so the full-screen setup acts on a window that is already on
        // screen.
        BaseFullScreenActivity.applyFullScreen(dialog.getWindow());
    }


    @Override
    public void dismiss() {
        // Every dismiss, from any path, therefore stops the animators, the pending tick and the
        // sparkles.
        super.dismiss();
        cancelAnimations();
    }

    /* ===================== Binding & Setup ===================== */

    public final void bindViews() {
        card = findViewById(R.id.card);

        mask = findViewById(R.id.mask);

        progressRing = findViewById(R.id.ringView);

        sparkleView = findViewById(R.id.sparkleView);

        icon = findViewById(R.id.icon);

        title = findViewById(R.id.title);

        subTitle = findViewById(R.id.subTitle);

        countDownText = findViewById(R.id.countDown);

        hintText = findViewById(R.id.tvHint);

        buttonBar = findViewById(R.id.btnBar);

        exitButton = findViewById(R.id.btnExit);

        cancelButton = findViewById(R.id.btnCancel);

        exitButton.setOnClickListener(this::onExitClick);

        cancelButton.setOnClickListener(this::onCancelClick);
    }

    public final void setupBackground() {
        mask.setBackground(null);
        // Posted so it runs after layout; before layout the mask measures 0 and updateScrim would
        // return without setting anything.
        mask.post(this::updateScrim);
    }

    /* ===================== Lifecycle ===================== */

    public final void cancelAnimations() {
        // Setting dismissing before cancelling matters: ValueAnimator.cancel() fires
        // onAnimationEnd, and the progress listener must see dismissing and skip
        // showResultButtons.
        dismissing = true;
        handler.removeCallbacks(tickRunnable);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        sparkleView.stop();
    }

    /**
     * Fades the card out while shrinking it to 92% over 220 ms; the alpha animator's end then
     * dismisses and notifies exitListener. The early return means repeated exit clicks start only
     * one animation.
     */
    public final void playExitAnimation() {
        if (dismissing) {
            return;
        }
        dismissing = true;

        // Stops the countdown so no tick fires during the exit animation.
        handler.removeCallbacks(tickRunnable);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(card, View.ALPHA, 1f, 0f);
        ObjectAnimator sx = ObjectAnimator.ofFloat(card, View.SCALE_X, 1f, 0.92f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(card, View.SCALE_Y, 1f, 0.92f);

        alpha.setDuration(220);
        sx.setDuration(220);
        sy.setDuration(220);

        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        sx.setInterpolator(new AccelerateDecelerateInterpolator());
        sy.setInterpolator(new AccelerateDecelerateInterpolator());

        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismisses before calling back, so onExit runs with the dialog already closed.
                dismissSafely();
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        });

        sx.start();
        sy.start();
        alpha.start();
    }

    /* ===================== Events ===================== */

    @Override
    public void onBackPressed() {
        // Closes without calling exitListener despite setCancelable(false), the same outcome as
        // the cancel button.
        dismissSafely();
    }

    public final void onExitClick(View v) {
        // Clicks before the countdown has finished are ignored.
        if (!countdownFinished) return;
        playExitAnimation();
    }

    public final void onCancelClick(View v) {
        dismissSafely();
    }

    /* ===================== Animations ===================== */

    public final void updateScrim() {
        int w = mask.getWidth();
        int h = mask.getHeight();
        // Returns when the mask is not laid out yet, leaving the null background set by
        // setupBackground.
        if (w <= 0 || h <= 0) {
            return;
        }
        mask.setBackground(new GradientScrimDrawable(w, h));
    }

    public final void onProgressUpdate(ValueAnimator animator) {
        // The animator runs from 0f to 1f with an accelerate-decelerate curve, so at the 1.5 s
        // midpoint the ring is at 0.5.
        float v = (float) animator.getAnimatedValue();
        progressRing.setProgress(v);
    }

    /* ===================== Helpers ===================== */

    public final void dismissSafely() {
        // The isShowing check skips an already closed dialog, and any Throwable from dismiss is
        // swallowed so close paths do not propagate errors.
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Throwable ignore) {
            // ignore
        }
    }

    public final void showResultButtons() {
        // Reached from both the final tick and the progress animator's end; only the first call
        // takes effect.
        if (countdownFinished) {
            return;
        }
        countdownFinished = true;

        // Removes any tick still queued when the progress animator finishes first.
        handler.removeCallbacks(tickRunnable);

        if (hintText != null) {
            hintText.setVisibility(View.GONE);
        }
        if (countDownText != null) {
            countDownText.setText("");
        }
        if (subTitle != null) {
            subTitle.setVisibility(View.GONE);
        }

        if (buttonBar != null) {
            buttonBar.setVisibility(View.VISIBLE);
            // The bar starts transparent at 92% size and fades and scales in;
            // OvershootInterpolator(1.1f) briefly scales past 1 before settling.
            buttonBar.setAlpha(0f);
            buttonBar.setScaleX(0.92f);
            buttonBar.setScaleY(0.92f);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(buttonBar, View.ALPHA, 0f, 1f);
            ObjectAnimator sx = ObjectAnimator.ofFloat(buttonBar, View.SCALE_X, 0.92f, 1f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(buttonBar, View.SCALE_Y, 0.92f, 1f);

            alpha.setDuration(220);
            sx.setDuration(260);
            sy.setDuration(260);

            OvershootInterpolator oi = new OvershootInterpolator(1.1f);
            sx.setInterpolator(oi);
            sy.setInterpolator(oi);
            alpha.setInterpolator(new AccelerateDecelerateInterpolator());

            alpha.start();
            sx.start();
            sy.start();
        }

        if (progressRing != null) {
            // Sets the ring full at once; a progress animator still running keeps updating it
            // until it ends at 1.
            progressRing.setProgress(1f);
        }
    }

    /**
     * Start a staggered fade-in with springy scale, start rotation, and show sparkles.
     */
    public final void startEntranceAnimation() {
        // The card starts invisible at 85% scale; scale grows over 420 ms with overshoot 1.2 while
        // alpha reaches 1 after 300 ms.
        card.setScaleX(0.85f);
        card.setScaleY(0.85f);
        card.setAlpha(0f);

        scaleXAnimator = ObjectAnimator.ofFloat(card, View.SCALE_X, 0.85f, 1f);
        scaleYAnimator = ObjectAnimator.ofFloat(card, View.SCALE_Y, 0.85f, 1f);
        alphaAnimator = ObjectAnimator.ofFloat(card, View.ALPHA, 0f, 1f);

        scaleXAnimator.setDuration(420);
        scaleYAnimator.setDuration(420);
        alphaAnimator.setDuration(300);

        OvershootInterpolator oi = new OvershootInterpolator(1.2f);
        scaleXAnimator.setInterpolator(oi);
        scaleYAnimator.setInterpolator(oi);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleXAnimator.start();
        scaleYAnimator.start();
        alphaAnimator.start();

        // The icon rocks between -8 and +8 degrees, reversing every 420 ms, until cancelAnimations
        // stops it.
        rotateAnimator = ObjectAnimator.ofFloat(icon, View.ROTATION, -8f, 8f);
        rotateAnimator.setDuration(420);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimator.start();

        sparkleView.start();
    }

    /* ===================== Countdown ===================== */

    public final void startCountdown() {
        // The ring fill is one of two clocks. This 3000 ms animator fills the ring, while the tick
        // posted below counts 3, 2, 1, 0.
        progressRing.setProgress(0f);
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(3000); // 3 seconds
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener(this::onProgressUpdate);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling the animator in cancelAnimations also lands here, so dismissing must
                // be checked first.
                if (dismissing) return;
                showResultButtons();
            }
        });
        progressAnimator.start();

        countdown = 3;
        countDownText.setText(String.valueOf(countdown));
        handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * Linear (vertical) two-stop gradient scrim.
     */
    public static class GradientScrimDrawable extends Drawable {
        /**
         * Its shader runs from a lighter translucent black at the top to a darker one at the
         * bottom, over the height given at construction.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final int width;
        public final int height;

        public GradientScrimDrawable(int w, int h) {
            this.width = w;
            this.height = h;
            int colorTop = 0x55000000;
            int colorBottom = 0xAA000000;
            paint.setShader(new LinearGradient(0, 0, 0, h, colorTop, colorBottom, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws using the size fixed at construction, not getBounds(), so a resized mask needs
            // a new drawable such as updateScrim creates.
            canvas.drawRect(0, 0, width, height, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because both gradient colours are partly transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }

    /* ===================== Screen protection ===================== */

    public final void applyScreenProtection() {
        // Skipped when the Activity has been collected; any Throwable from the helper is caught so
        // it does not escape the constructor.
        Activity activity = activityRef.get();
        if (activity == null) return;
        try {
            ActivityHelper.setScreenProtection(activity, true);
        } catch (Throwable ignore) {}
    }

    /* ===================== Exit callback interface ===================== */

    public interface ExitCallback {
        /**
         * Invoked after the exit animation ends and the dialog has been dismissed.
         */
        void onExit();
    }
}
