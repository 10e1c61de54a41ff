/*
 * Game object that draws its text at its own position with a default Paint; it does nothing on
 * action ticks.
 */
package com.renriren.tangram.ui;

import android.graphics.Paint;

import com.renriren.engine.Engine;

import app.game.GameObject;

public class TextLabel extends GameObject {

	public TextLabel(String text) {
		setText(text);
	}

	public String text;

	public void setText(String text) {
		this.text = text;
	}
	public Paint textPaint;
	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		// The paint is created on first render unless one was assigned to textPaint earlier.
		if (textPaint==null) {
			textPaint = new Paint();
		}
		Engine.drawText(text, (int)getX(), (int)getY(), textPaint);
	}

}
