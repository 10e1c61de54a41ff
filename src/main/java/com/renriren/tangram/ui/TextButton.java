/*
 * Menu buttons that draw a label on background bitmaps and are centred horizontally, with the text
 * size shrunk to fit. Full-size buttons use bitmaps scaled to scaleInt(300) wide with their aspect
 * kept. Small ones squeeze the same images to half that width at the same height. Every
 * constructor chains into the one taking text and two bitmaps.
 */
package com.renriren.tangram.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

import app.game.MenuButton;

public class TextButton extends MenuButton {
	public static final int buttonWidth = TangramApp.scaleInt(300);
	public static final int buttonX = (Engine.getWidth()-buttonWidth)/2;
	public static final Bitmap normalBitmap = BitmapUtils.loadBitmapToWidth(21, buttonWidth);
	public static final Bitmap pressedBitmap2 = BitmapUtils.loadBitmapToWidth(22, buttonWidth);
	/**
	 * The pressed bitmap's height is reused for the small variants so both sizes share one height.
	 */
	public static final int buttonHeight = pressedBitmap2.getHeight();
	public static final Bitmap smallNormalBitmap  = BitmapUtils.loadBitmapSized(21,
			buttonWidth/2,
			buttonHeight);
	public static final Bitmap smallPressedBitmap = BitmapUtils.loadBitmapSized(22,
			buttonWidth/2,
			buttonHeight);
	public TextButton(String text) {
		this(text, normalBitmap, pressedBitmap2);
	}
	public static TextButton createSmall(int stringId) {
		return new TextButton(stringId, smallNormalBitmap, smallPressedBitmap);
	}
	public TextButton(int stringId, Bitmap normalBitmap, Bitmap pressedBitmap) {
		this(Engine.getString(stringId), normalBitmap, pressedBitmap);
	}
	public TextButton(int stringId) {
		this(Engine.getString(stringId));
	}
	public TextButton(String text, Bitmap normalBitmap, Bitmap pressedBitmap) {
		setStretched(false);
		setBitmaps(normalBitmap, pressedBitmap, pressedBitmap, null);
		// The button's size is taken from the pressed bitmap.
		setHeight(pressedBitmap.getHeight());
		setWidth(pressedBitmap.getWidth());
		// Every variant, small ones included, is placed at the x that centres the full-width
		// button.
		setX(buttonX);
		onRender();
		setText(text);
		setTextColor(Color.BLACK);
		setTypeface(FontUtils.primaryFont);
		fitLabelText(48);
		setSound(TangramApp.tileSetD);
	}
	public void fitLabelText(int maxFontSize) {
		// Leaves scaleInt(40) of width as padding around the label.
		int maxWidth = getWidth2()-TangramApp.scaleInt(40);
		int fontSize = FontUtils.fitTextSize(FontUtils.primaryFont, maxFontSize, getText(), maxWidth, 0);
		// fitTextSize returns an unscaled size, so it is scaled here before being applied.
		super.setTextSize(TangramApp.scaleInt(fontSize));
	}
}
