/*
 * Animates a path being revealed over two seconds of real time. onAction advances the shared
 * progress field from 0 to 1. onRender uses that value to draw a growing outer blur, a glow bitmap
 * clipped to the path that fades in, a fixed outline, and strokes that grow from both ends of
 * every contour with sparks at their tips. When progress reaches 1, onAction calls
 * TangramApp.tileSetC.play() once and onRender marks the spark effect done.
 */
package com.renriren.tangram.tangram;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.BitmapUtils;
import com.renriren.tangram.ui.SparkEffect;

import app.game.GameObject;

public class PathRevealEffect extends GameObject {
	public Path path;
	public Paint blurPaint;
	public float progress;
	public PathRevealEffect(Path path) {
		this.path = path;
		sparks = new SparkEffect();
		progress = 0;
		lastTime = startTime = SystemClock.elapsedRealtime();
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStrokeWidth(3);
		blurPaint = new Paint();
		blurPaint.setColor(Color.BLACK);
		blurPaint.setStyle(Paint.Style.FILL);
	}
	public long startTime;
	public long lastTime;
	@Override
	public void onAction() {
		if (progress<1) { 
			lastTime = SystemClock.elapsedRealtime();
			// Progress is elapsed milliseconds over 2000, recomputed from startTime each tick
			// rather than accumulated, so 500 ms gives 0.25 however many frames ran.
			progress = (lastTime-startTime)/2000.0f;
			// Clamping to exactly 1 matters: onRender tests progress==1, and the outer guard then
			// stops updates, so play() runs only once.
			if (progress>=1) {
				progress =1;
				startTime = lastTime;
				TangramApp.tileSetC.play();
			}
		}
	};
	public static final Bitmap glowBitmap = BitmapUtils.loadBitmapSized(2, Engine.getWidth(),
			Engine.getHeight());
	public Paint strokePaint;
	public SparkEffect sparks;
	public float[] tangent = new float[2];
	public float[] headPosition = new float[2];
	public float[] tailPosition = new float[2];
	@Override
	public void onRender() {
		if (progress==1) {
			sparks.done = true;
		}
		sparks.drawSparks(false);
		// The blur radius grows to 10 at the end; the blur pass is skipped while progress is still
		// 0.
		float blur = 10*progress;
		if (blur>0) {
			blurPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER));
			Engine.canvas.drawPath(path, blurPaint);
		}
		Engine.canvas.save();
		// The clip confines the fullscreen glow bitmap to the path interior; save/restore removes
		// the clip before the outline is drawn.
		Engine.canvas.clipPath(path);
		float p = (1-progress);
		// Alpha eases out as (1-p²)·255 with p=1-progress, so progress 0.5 gives p 0.5 and alpha
		// 191.
		int alpha = Math.min(255, Math.max(0, (int) ((1-p*p)*255)));
		Engine.drawBitmapAlpha(glowBitmap, 0, 0, alpha);
		Engine.canvas.restore();
		if (outlinePaint==null) {
			outlinePaint = new Paint();
			outlinePaint.setColor(0xff003801);
			outlinePaint.setStyle(Paint.Style.STROKE);
			outlinePaint.setStrokeWidth(2);
		}
		Engine.canvas.drawPath(path, outlinePaint);
		PathMeasure m = new PathMeasure(path, true);
		// trace each contour from both ends towards the middle
		do {
			float len = m.getLength();
			Path fpath = new Path();
			// Each end covers half the contour length times progress, so the two strokes meet at
			// progress 1; length 400 at progress 0.5 draws 0–100 and 300–400.
			float t = len*progress/2;
			m.getSegment(0, t, fpath, true);
			Engine.canvas.drawPath(fpath, strokePaint);
			m.getPosTan(t, headPosition, tangent);
			t = len-t;
			m.getSegment(t, len, fpath, true);
			Engine.canvas.drawPath(fpath, strokePaint);
			m.getPosTan(t, tailPosition, tangent);
			// Sparks are added only while the reveal is running.
			if (progress<1) {
				sparks.spawn((int)headPosition[0], (int)headPosition[1]);
				sparks.spawn((int)tailPosition[0], (int)tailPosition[1]);
			}
		} while (m.nextContour());
	}
	public Paint outlinePaint;

}
