/*
 * Freehand drawing surface. The caller feeds a stroke into drawPath through touchDown, touchMove
 * and finishStroke, and onDraw paints the cached bitmap with the live path on top of it.
 * finishStroke burns the path into cacheBitmap through bitmapCanvas, so finished strokes persist
 * while the path itself is cleared. onSizeChanged allocates a fresh blank bitmap whenever the size
 * is positive, and resetCanvas reuses that to wipe everything.
 */
package com.renriren.studymath.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

/**
 * Description: 自定义的用来手绘数字的View
 */
public class DrawingView extends View {

    public Bitmap cacheBitmap;
    public Canvas bitmapCanvas;
    public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);

    public float lastX;
    public float lastY;
    public Paint strokePaint;
    public Path drawPath = new Path();

    public int viewWidth;
    public int viewHeight;

    /**
     * Minimum movement on either axis, in view coordinates, before touchMove extends the path;
     * smaller jitters are ignored.
     */
    public static final float TOUCH_TOLERANCE = 4.0f;

    public int greenColor;
    public int redColor;
    public int blueColor;

    public Context context;

    public DrawingView(Context context) {
        super(context);

        greenColor = ContextCompat.getColor(context, R.color.green);
        redColor = ContextCompat.getColor(context, R.color.red);
        blueColor = ContextCompat.getColor(context, R.color.blue);

        this.context = context;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(blueColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.size_4));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Relies on onSizeChanged having already created cacheBitmap for a positive size.
        canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(drawPath, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // A zero or negative size leaves any existing bitmap and canvas untouched.
        if (viewWidth <= 0 || viewHeight <= 0)
            return;

        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }

        // Each resize starts from a blank bitmap, so strokes drawn at the old size are discarded.
        cacheBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        if (bitmapCanvas != null) {
            bitmapCanvas = null;
        }

        bitmapCanvas = new Canvas(cacheBitmap);
    }

    public void touchDown(float x, float y) {
        strokePaint.setColor(blueColor);
        drawPath.reset();// 清空绘画的path内容

        drawPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves through the previous point to the midpoint to smooth the stroke; e.g. last
            // (0,0) and new (10,4) add a curve with control point (0,0) that ends at (5,2).
            drawPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    public void finishStroke() {
        // The path ends at a midpoint one step behind the last accepted point, so this line closes
        // the stroke at that point.
        drawPath.lineTo(lastX, lastY);

        if (bitmapCanvas != null) {
            bitmapCanvas.drawPath(drawPath, strokePaint);
        }

        drawPath.reset();// 清空绘画的path内容
    }

    public void resetCanvas() {
        // Passing the current size recreates a blank bitmap, which clears every finished stroke.
        onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
        invalidate();
    }

    public void setColor(int c) {
        strokePaint.setColor(c);
    }
}
