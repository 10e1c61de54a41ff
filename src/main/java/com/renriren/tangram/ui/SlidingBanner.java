/*
 * Draws a fullscreen background with a banner bitmap that slides vertically between positions.
 * setTargetY restarts the slide, and onAction eases currentY from fromY to targetY over about 15
 * ticks. fromY moves to the target only when a slide completes. The enter methods pair a
 * background choice with a banner position. With the blank background the banner is not drawn.
 * Each construction reassigns the shared static bitmaps.
 */
package com.renriren.tangram.ui;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

import app.game.GameObject;

public class SlidingBanner extends GameObject {
	public float progress=0;
	public static Bitmap bannerBitmap;
	public static Bitmap overlayBackground;
	public Bitmap background;
	public static Bitmap blankBackground;
	public static final float animationStep = 0.07f;
	public int targetY;
	public int bannerX;
	public int currentY;
	public int fromY;
	public SlidingBanner() {
		int height = Engine.getHeight();
		int width = Engine.getWidth();
		bannerBitmap = BitmapUtils.loadBitmapToWidth(30, width*8/9);
		overlayBackground = BitmapUtils.loadBitmapSized(20,
				width, height);
		blankBackground = BitmapUtils.loadBitmapSized(1, width, height);
		background = overlayBackground;
		// The banner starts one full height above the screen, so it is hidden until a show call.
		fromY = targetY = -bannerBitmap.getHeight();
		currentY = targetY;
		// The banner is 8/9 of the screen width and is centred horizontally.
		bannerX = (width-bannerBitmap.getWidth())/2;
		progress = 0;
	}
	public void showBlankBackground() {
		background = blankBackground;
	}
	public void hideBanner() {
		setTargetY(-bannerBitmap.getHeight());
	}
	public void showOverlayBackground() {
		background = overlayBackground;
	}
	public void showBanner() {
		setTargetY(TangramApp.scaleInt(55));
	}
	public void setTargetY(int y) {
		this.targetY = y;
		progress = 0;
	}
	@Override
	public void onAction() {
		if (progress<1) {
			// Steps of 0.07 reach 0.98 after 14 ticks and pass 1 on the 15th, where the clamp
			// below finishes the slide.
			progress+=animationStep;
			float invProgress = 1-progress;
			// The target's weight is 1−(1−progress)², an ease-out: at progress 0.5, fromY −100 and
			// targetY 50 give −25+37.5 = 12.5, stored as 12.
			float nextY = invProgress*invProgress*fromY+(1-invProgress*invProgress)*targetY;
			currentY = (int) (nextY);
			// Only a completed slide moves fromY, so a new target set in mid-slide starts again
			// from the last completed position.
			if (progress>1) {
				progress=1;
				currentY=targetY;
				fromY = targetY;
			}
		}
	}
	public void showBannerCompact() {
		setTargetY(TangramApp.scaleInt(10));
	}
	public void enterHome() {
		showOverlayBackground();
		showBanner();
	}
	public void enterScreen() {
		showOverlayBackground();
		hideBanner();
	}
	public void enterOptions() {
		showOverlayBackground();
		showBannerCompact();
	}
	public void enterQuit() {
		enterOptions();
	}
	public void enterMenu() {
		enterOptions();
	}
	public void enterGame() {
		showBlankBackground();
		hideBanner();
	}
	public void showBackground() {
		showOverlayBackground();
	}
	public void showHeader() {
		showBannerCompact();
	}
	/**
	 * Slides the banner to its target again from the last completed one.
	 */
	public void restart() {
		setTargetY(targetY);
	}
	public void refresh() {
		restart();
	}
	@Override
	public void onRender() {
		// Resets any transition matrix a stage left on the canvas, so the background and banner
		// are drawn unrotated.
		Engine.canvas.setMatrix(null);
		Engine.drawFullscreen(background);
		if (background!=blankBackground) {
			Engine.drawBitmap(bannerBitmap, bannerX, currentY);
		}
	}

}
