/*
 * Draws a circular progress ring: a faint full-circle track plus a gradient arc whose sweep is the
 * progress fraction, both starting at 12 o'clock and running clockwise. onSizeChanged sizes the
 * arc and builds the gradient, and setProgress clamps the value and redraws.
 */
package com.renriren.studymath.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ProgressRingView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();

    public float progress = 0f;
    public float strokeWidth;

    public ProgressRingView(Context context) {
        super(context);
        init();
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts dp to pixels by screen density; at density 2, the 6 dp stroke becomes 12 px.
     */
    public float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.getResources().getDisplayMetrics()
        );
    }

    public final void init() {
        strokeWidth = dpToPx(getContext(), 6f);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x22FFFFFF);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画轨道
        canvas.drawArc(arcBounds, -90, 360, false, trackPaint);

        // 画进度
        float sweep = 360f * progress;
        // For progress 0.25 the sweep is 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(arcBounds, -90, sweep, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the stroke plus 2 dp keeps the stroke inside the view. At density 2 the inset is 6
        // + 4 = 10 px, so a 200x200 view gets arc bounds from 10 to 190.
        float inset = strokeWidth / 2f + dpToPx(getContext(), 2f);
        arcBounds.set(inset, inset, w - inset, h - inset);

        // 设置渐变
        int colorA = 0xFF7EE8FF;
        int colorB = 0xFF9B7CFF;
        // A diagonal gradient across the whole view, rebuilt on each size change so it matches the
        // new size.
        LinearGradient gradient = new LinearGradient(
            0, 0, w, h,
            colorA,
            colorB,
            Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);
    }

    public void setProgress(float p) {
        // Clamps to 0..1, so 1.3 becomes 1 and -0.2 becomes 0.
        progress = Math.max(0f, Math.min(1f, p));
        invalidate();
    }
}
