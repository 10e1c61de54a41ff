/*
 * Particle store for up to 1000 sparks held in parallel arrays used as a ring buffer. spawnSparks
 * writes four particles at nextIndex, wrapping around and overwriting the oldest once count
 * reaches the maximum. drawSparks moves each particle from its start along its random direction
 * and lowers its alpha by one per 5 ms of age. Every stored slot is drawn each call, including
 * those already faded to alpha 0 after 1275 ms.
 */
package com.renriren.tangram.ui;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.renriren.engine.Engine;

import app.game.GameObject;
import app.progress2.RandomSource;

public class SparkEffect extends GameObject {
	public static final int maxParticles = 1000;
	public boolean done;
	public float[] offsetX = new float[maxParticles];
	public static final Bitmap[] sparkBitmaps = new Bitmap[6];
	static {
		sparkBitmaps[0] = Engine.loadBitmap(37);
		sparkBitmaps[1] = Engine.loadBitmap(38);
		sparkBitmaps[2] = Engine.loadBitmap(39);
		sparkBitmaps[3] = Engine.loadBitmap(40);
		sparkBitmaps[4] = Engine.loadBitmap(41);
		sparkBitmaps[5] = Engine.loadBitmap(42);
	}
	public float[] offsetY = new float[maxParticles];
	public int[] sparkType = new int[maxParticles];
	public int nextIndex;
	public int count;
	public void spawn(int x, int y) {
		spawnSparks(x, y, false);
	}
	public void spawnSparks(int x, int y, boolean fancy) {
		int sparkCount = 4; 
		// Fancy sparks use bitmap types 3–5 and plain ones use types 0–2.
		int offset = fancy ? 3 : 0;
		for (int i=0; i<sparkCount; i++) {
					count=Math.min(count+1, maxParticles);
					startX[nextIndex] = x;
					startY[nextIndex] = y;
					// Each direction component falls in [−0.3, 0.3).
					offsetX[nextIndex] = RandomSource.random.nextFloat()*0.8f+0.2f-0.5f;
					offsetY[nextIndex] = RandomSource.random.nextFloat()*0.8f+0.2f-0.5f;
					spawnTime[nextIndex] = SystemClock.elapsedRealtime();
					sparkType[nextIndex] = offset+RandomSource.random.nextInt(3);
					nextIndex = (nextIndex+1)%maxParticles;
		}
	};
	public long[] spawnTime = new long[maxParticles];
	public int[] startX = new int[maxParticles];
	public int[] startY = new int[maxParticles];
	public SparkEffect() {
		nextIndex = 0;
		done = false;
	}
	public void drawSparks(boolean frozen) {
		long time = SystemClock.elapsedRealtime();
		// When frozen, the previous frame time is reused, so the particles are redrawn without
		// moving.
		if (frozen) {
			time=frameTime;
		}
		frameTime = time;
		for (int i=0; i< count; i++) {
			long spawnTime = this.spawnTime[i];
			if (spawnTime<=time) {
				int offset = startX[i];
				long sparkTime = time-spawnTime;
				// One frame is 5 ms of age; at 500 ms, frame 100 moves a particle offset·50 px and
				// leaves alpha 155.
				long frame = (sparkTime)/5;
				// The subtracted half sizes centre the bitmap on the particle position.
				int x = (int) (offset + offsetX[i] * frame / 2)
						- sparkBitmaps[sparkType[i]].getWidth() / 2;
				int y = (int) (startY[i] + offsetY[i] * frame / 2)
						- sparkBitmaps[sparkType[i]].getHeight() / 2;
				int alpha = (int) (255 - frame);
				if (alpha < 0) {
					alpha = 0;
				}
				Engine.drawBitmapAlpha(sparkBitmaps[sparkType[i]], x, y, alpha);
			}
		}
	}
	public long frameTime;
	@Override
	public void onAction() {
	}
	@Override
	public void onRender() {
		drawSparks(false);
	}
}
