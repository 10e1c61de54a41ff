/*
 * Icon buttons in a bottom row whose height on screen follows the owning stage's transition
 * progress. They rise into place as the stage enters and sink as it leaves. The factories place
 * them in slots 1 to 3 of a four-slot row spanning the width between margins; no factory here
 * creates slot 0.
 */
package com.renriren.tangram.ui;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

import app.game.MenuButton;

public class StageButton extends MenuButton {
	public StageButton(MyGameStage stage, Bitmap normalBitmap, Bitmap pressedBitmap, int x) {
		this.stage = stage;
		setStretched(false);
		setBitmaps(normalBitmap, pressedBitmap, pressedBitmap, null);
		setHeight(buttonSize);
		setWidth(iconSize);
		// The button starts just below the screen until its first onAction positions it.
		setY(Engine.getHeight());
		setX(x);
		setText(null);
		setSound(TangramApp.tileSetD);
	}

	public MyGameStage stage;
	public static final int margin2 = TangramApp.scaleInt(40);
	public static final int buttonSize = TangramApp.scaleInt(80);
	public static final int iconSize = buttonSize;
	public static final int halfIconSize = iconSize/2;
	/**
	 * The width left after both margins and four icons is split into three equal gaps.
	 */
	public static final int itemSpacing = (Engine.getWidth()-2*margin2-4*iconSize)/3;
	public static final int bottomY = Engine.getHeight()-2*iconSize;
	public static final Bitmap firstNormalBitmap = BitmapUtils.loadBitmapSized(24,
			iconSize, iconSize);
	public static final Bitmap firstPressedBitmap = BitmapUtils.loadBitmapSized(25,
			iconSize, iconSize);
	public static final Bitmap thirdNormalBitmap = BitmapUtils.loadBitmapSized(33,
			iconSize, iconSize);
	public static final Bitmap thirdPressedBitmap = BitmapUtils.loadBitmapSized(34,
			iconSize, iconSize);
	public static final Bitmap secondNormalBitmap = BitmapUtils.loadBitmapSized(35,
			iconSize, iconSize);
	public static final Bitmap secondPressedBitmap = BitmapUtils.loadBitmapSized(36,
			iconSize, iconSize);
	public static StageButton createFirst(MyGameStage stage) {
		// A button's x is margin2 + slot·(iconSize+itemSpacing); this one takes slot 1.
		return new StageButton(stage, firstNormalBitmap, firstPressedBitmap,margin2+iconSize+itemSpacing);
	}
	public static StageButton createThird(MyGameStage stage) {
		return new StageButton(stage, thirdNormalBitmap, thirdPressedBitmap,margin2+(iconSize+itemSpacing)*3);
	}
	public static StageButton createSecond(MyGameStage stage) {
		return new StageButton(stage, secondNormalBitmap, secondPressedBitmap,margin2+(iconSize+itemSpacing)*2);
	}
	@Override
	public void onAction() {
		super.onAction();
		float screenHeight = Engine.getHeight();
		// The offset from the bottom is (buttonSize+scaleInt(35))·(1−progress²): it is full at
		// progress 0, 75% at 0.5, and 0 at 1, which puts the button at the bottom edge.
		float dy = (buttonSize+TangramApp.scaleInt(35))*(1-stage.progress*stage.progress);
		setY((int) (screenHeight-dy));
	}
}
