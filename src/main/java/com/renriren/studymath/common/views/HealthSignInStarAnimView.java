/*
 * Draws twelve five-pointed stars spaced evenly around the view's centre. A ValueAnimator runs
 * progress from 0 to 1 over 1200 ms and repeats without end, and each update stores progress and
 * invalidates the view. onDraw moves each star out to progress times the smaller half-dimension
 * while fading its alpha from 255 to 0. startAnim cancels any running animator first, so repeated
 * calls never stack; stopAnim, also called on detach, sets the animator to null, after which
 * onDraw draws nothing.
 */
package com.renriren.studymath.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 撒花: a burst of stars flying out from the centre, repeated until stopAnim().
 */
public class HealthSignInStarAnimView extends View {

    private static final int STARS = 12;
    /**
     * Star i takes COLORS[i % 4], so the colours repeat every four stars around the ring.
     */
    private static final int[] COLORS = {Color.rgb(0xff, 0xc1, 0x07), Color.rgb(0xff, 0x57, 0x22),
            Color.rgb(0x4c, 0xaf, 0x50), Color.rgb(0x21, 0x96, 0xf3)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private ValueAnimator animator;
    private float progress;

    public HealthSignInStarAnimView(Context context) {
        this(context, null);
    }

    public HealthSignInStarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When stopped nothing is drawn; the last progress value is kept but not used.
        if (animator == null) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // For example, in a 200x100 view cx is 100 and cy is 50, so at progress 1 the stars are 50
        // px out and each has an outer radius of 5 px.
        float distance = Math.min(cx, cy) * progress, size = Math.min(cx, cy) / 10f;
        for (int i = 0; i < STARS; i++) {
            double angle = 2 * Math.PI * i / STARS;
            paint.setColor(COLORS[i % COLORS.length]);
            // At progress 0.5 this gives 127, since 127.5 is truncated by the int cast.
            paint.setAlpha((int) (255 * (1 - progress)));
            drawStar(canvas, cx + (float) Math.cos(angle) * distance, cy + (float) Math.sin(angle) * distance, size);
        }
    }

    private void drawStar(Canvas canvas, float x, float y, float r) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up, alternate between radius r and
            // inner radius r/2.5; y is subtracted because canvas y grows downward.
            double a = Math.PI / 2 + Math.PI * i / 5;
            float len = i % 2 == 0 ? r : r / 2.5f;
            float px = x + (float) Math.cos(a) * len, py = y - (float) Math.sin(a) * len;
            if (i == 0) star.moveTo(px, py); else star.lineTo(px, py);
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
