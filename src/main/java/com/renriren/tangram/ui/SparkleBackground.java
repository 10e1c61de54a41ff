/*
 * Floats count stars upward by 10 px per tick with a horizontal cosine sway of up to 50 px, and
 * moves a star to a new random spot once it passes the top. Each tick also spawns four fancy
 * sparks at every star's swayed position through one shared SparkEffect. The sparks are drawn
 * beneath the stars, and each star's rotation follows its sway.
 */
package com.renriren.tangram.ui;

import com.renriren.engine.Engine;

import app.game.GameObject;
import app.progress2.RandomSource;
import app.screens.LevelMapStage;

public class SparkleBackground extends GameObject {
	public static final int screenHeight = Engine.getHeight();
	public static final int screenWidth = Engine.getWidth();
	public SparkEffect sparks;
	public float[] posX;
	public float[] posY;
	public float[] phase;
	public int count;
	public SparkleBackground(int count) {
		this.count = count;
		sparks = new SparkEffect();
		posX = new float[count];
		posY = new float[count];
		phase = new float[count];
		for (int i=0; i<count; i++) {
			posX[i] = screenWidth*RandomSource.random.nextFloat();
			posY[i] = screenHeight*RandomSource.random.nextFloat();
			phase[i] = 0;
		}
	}
	@Override
	public void onAction() {
		for (int i=0; i<count; i++) {
			phase[i]+=0.1f;
			posY[i]-=10;
			// Resetting phase to 0 also restarts the star's fade-in and puts its sway back at the
			// right-hand extreme.
			if (posY[i]<0) {
				posX[i] = screenWidth*RandomSource.random.nextFloat();
				posY[i] = screenHeight*RandomSource.random.nextFloat();
				phase[i] = 0;				
			}
			sparks.spawnSparks((int)(posX[i]+50*Math.cos(phase[i])), (int)posY[i],true);
		}
	}

	@Override
	public void onRender() {
		sparks.onRender();
		for (int i=0; i<count; i++) {
			// Alpha is 255·min(1, phase), so a star fades in over 10 ticks and reaches 127 at
			// phase 0.5.
			Engine.drawBitmapRotated(LevelMapStage.getStarOn(), (int)(posX[i]+50*Math.cos(phase[i])), (int)posY[i], (int)(-90*Math.cos(phase[i])), 1, (int)(255*Math.min(1, phase[i])));
		}
	}

}
