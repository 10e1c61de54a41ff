/*
 * Shows a two-frame intro overlay that the player steps through by releasing a touch. While the
 * second frame is showing, it makes the board's button panel blink. When the last frame is passed,
 * it removes itself by clearing the stage's intro overlay.
 */
package com.renriren.tangram.tangram;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.BitmapUtils;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TouchState;

public class HintAnimation extends GameObject {
	public Bitmap[] frames;
	public int frameIndex = 0;
	public int frameX;
	public int frameY;
	public long frameStart = SystemClock.elapsedRealtime();
	public long currentTime;
	
	public HintAnimation() {
		super();
		int frameSize = Engine.screenWidth() * 3 / 4;
		// frame images by index
		frames = new Bitmap[] { 
				BitmapUtils.loadBitmapToWidth(43,
						frameSize),
				BitmapUtils.loadBitmapToWidth(44,
						frameSize) };
		
		final int frameHeight = frames[0].getHeight();
		frameX = (Engine.screenWidth() - frameSize) / 2;
		// Lifted above centre by the pressed-button height so that the frame does not cover the
		// button panel.
		frameY = (Engine.screenHeight() - frameHeight) / 2 - LevelScreen.buttonPressed.getHeight();
	}

	@Override
	public void onAction() {
		if (frameIndex < frames.length) {
			MenuButton buttonPanel = TangramApp.commonStage.board.buttonPanel;
			if (TouchState.released) {
				// Each release advances the frame by one, so the frame can end up equal to
				// frames.length.
				frameIndex++;
			}

			// Blink cycle is 600 ms: every state shows the pressed image for the first 300 ms,
			// then the normal image until frameStart restarts.
			if (frameIndex == 1) { 
				currentTime = SystemClock.elapsedRealtime();
				final Bitmap tile = currentTime - frameStart < 300 ? LevelScreen.buttonPressed
						: LevelScreen.buttonNormal;
				buttonPanel.setBitmaps(tile, tile, tile, tile);
				if (currentTime - frameStart > 600) {
					frameStart = currentTime;
				}
			} else {
				// Restores the panel's usual normal/pressed/pressed/locked set.
				buttonPanel.setBitmaps(LevelScreen.buttonNormal, LevelScreen.buttonPressed,
						LevelScreen.buttonPressed, LevelScreen.buttonLocked);
			}

			// Clearing introOverlay lets the stage stop calling this object.
			if (frameIndex >= frames.length) {
				TangramApp.commonStage.introOverlay = null;
			}
		}
	}

	@Override
	public void onRender() {
		// Guard needed because onAction can push the frame past the last one.
		if (frameIndex < frames.length) {
			Engine.drawBitmap(frames[frameIndex], frameX, frameY);
		}
	}

}
