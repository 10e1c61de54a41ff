/*
 * Draws a field of small, faint white dots that drift upward and sideways, animated by a runnable
 * that reposts itself on the view's message queue. start() posts particle creation and then the
 * first frame. Each frame advances positions by the elapsed time, recycles dots that leave the
 * top, wraps dots past the side edges and redraws. stop() cancels the loop and clears the list, so
 * a later start() rebuilds it.
 */
package com.renriren.studymath.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lightweight rising sparkle decorations.
 */
public class SparkleView extends View {

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random mRandom = new Random();
    public final List<Particle> mParticles = new ArrayList<>();

    private static final int PARTICLE_COUNT = 46;

    public SparkleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SparkleView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * mRunning gates the frame loop, and an mLastFrameTime of 0 marks that no frame has run since
     * start().
     */
    public boolean mRunning = false;
    public long mLastFrameTime = 0L;

    // Frame step is the elapsed time in 16 ms units, capped at 33 ms.
    public final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            long now = System.currentTimeMillis();
            // On the first frame after start() the delta is 0, so dt is 0 and particles do not
            // jump.
            if (mLastFrameTime == 0L) mLastFrameTime = now;
            long deltaMillis = Math.min(33L, now - mLastFrameTime);
            mLastFrameTime = now;

            // For example, 40 ms elapsed is capped to 33, giving dt = 33 / 16 ≈ 2.06 steps.
            final float dt = deltaMillis / 16f;
            updateParticles(dt);
            invalidate();
            // The loop keeps itself alive until stop() clears mRunning and removes the pending
            // callback.
            postDelayed(this, 16L);
        }
    };

    public final void initPaint() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        if (mRunning) return;
        mRunning = true;
        mLastFrameTime = 0L;
        // Posted so it runs once the view has a size; both posts run in order, so particles exist
        // before the first frame.
        post(this::initParticles);
        post(mFrameRunnable);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mFrameRunnable);
        mParticles.clear();
        invalidate();
    }

    public final void initParticles() {
        // Returns without adding anything while the view has no size, or if particles already
        // exist, so repeated calls never grow the list past 46.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (!mParticles.isEmpty()) return;
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            mParticles.add(createParticle(true));
        }
    }

    public final Particle createParticle(boolean randomPosition) {
        Particle p = new Particle();
        // Math.max(1, ...) keeps the range positive before layout.
        p.x = mRandom.nextFloat() * Math.max(1, getWidth());
        // Initial dots are scattered over the whole view, while a recycled dot starts 10 dp below
        // the bottom edge.
        p.y = randomPosition
                ? mRandom.nextFloat() * Math.max(1, getHeight())
                : getHeight() + dpToPx(getContext(), 10);
        p.radius = dpToPx(getContext(), 1.3f + mRandom.nextFloat() * 2.2f);
        p.vx = (-0.2f + mRandom.nextFloat() * 0.4f) * dpToPx(getContext(), 1.2f);
        // A negative vy moves upward, from 0.35 × 1.4 = 0.49 dp to 1.25 × 1.4 = 1.75 dp per 16 ms
        // step.
        p.vy = -(0.35f + mRandom.nextFloat() * 0.9f) * dpToPx(getContext(), 1.4f);
        // Opacity ranges from 0.10 to 0.35, which is 25 to 89 out of 255 in onDraw.
        p.alphaRatio = 0.10f + mRandom.nextFloat() * 0.25f;
        return p;
    }

    public final void updateParticles(float dt) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;

        for (int i = 0; i < mParticles.size(); i++) {
            Particle p = mParticles.get(i);
            p.x += p.vx * dt;
            p.y += p.vy * dt;

            // Once a dot is 20 dp above the top, it is replaced by a fresh one below the bottom.
            if (p.y < -dpToPx(getContext(), 20)) {
                mParticles.set(i, createParticle(false));
            }

            // A dot leaving a side by 20 dp reappears 10 dp outside the opposite edge, so it is
            // not immediately wrapped back.
            if (p.x < -dpToPx(getContext(), 20)) {
                p.x = width + dpToPx(getContext(), 10);
            } else if (p.x > width + dpToPx(getContext(), 20)) {
                p.x = -dpToPx(getContext(), 10);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Particle p : mParticles) {
            int alpha = (int) (255 * p.alphaRatio);
            // Alpha goes in the top byte and RGB stays at 0xFFFFFF, giving white; a ratio of 0.2
            // yields alpha 51.
            mPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(p.x, p.y, p.radius, mPaint);
        }
    }

    public static class Particle {
        public float x;
        public float y;
        public float vx;
        public float vy;
        public float radius;
        public float alphaRatio;
    }

    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }
}
