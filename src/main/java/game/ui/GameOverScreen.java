/*
 * Restyles the pack-complete popup each time it opens, and while it is visible turns a
 * RotatingShader bound to titleLabel on each rendered frame before the superclass draws. Every
 * setting in show() comes after super.show(), so it takes precedence over any size or outline set
 * there. The popup is activated only after styling, and input is passed on only while it is
 * visible.
 */
package game.ui;

import app.popup.PackCompletePopup;
import app.popup.ScaleUtil;
import app.render.RotatingShader;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

public class GameOverScreen extends PackCompletePopup {

	/**
	 * Same vertical gradient as the other screens: the band is one text height tall and ends at
	 * the baseline, and the fill is drawn before the outline.
	 */
	public static void drawGradientText(String text, int x, int y, Paint paint,
			Paint outlinePaint, int topColor, int bottomColor) {
		// Create a gradient shader
		Shader shader = new LinearGradient(0, y
				- paint.getTextSize(), 0, y, topColor, bottomColor,
				Shader.TileMode.CLAMP);

		// Apply the gradient to the main text paint
		paint.setShader(shader);

		// Draw the main text
		Engine.drawText(text, x, y, paint);

		// Draw the outline text
		Engine.drawText(text, x, y, outlinePaint);
	}

	/**
	 * The shader is first built with titleLabel here, then replaced on every show(), so each
	 * showing starts from a fresh shader.
	 */
	public RotatingShader overlay = new RotatingShader(titleLabel, 0);

	public GameOverScreen() {
		super();
	}

	@Override
	public void show() {
		super.show();
		// Both buttons start at 15 scaled; for gfxlang "sv" the rate button is lowered again at
		// the end of this method.
		continueButton.setFontSize(BubbleApp.scale * 15);
		rateButton.setFontSize(BubbleApp.scale * 15);
		overlay = new RotatingShader(titleLabel, 0);
		titleLabel.getOutline().setColor(0xFF000000);
		titleLabel.getOutline().setWidth(5 * BubbleApp.scale);
		continueButton.getLabel().getOutline().setColor(0xFF000000);
		continueButton.getLabel().getOutline().setWidth(2 * BubbleApp.scale);
		// The rate button's outline is grey, while every other outline on this screen is black.
		rateButton.getLabel().getOutline().setColor(0xFF888888);
		rateButton.getLabel().getOutline().setWidth(2 * BubbleApp.scale);

		line1Label.getOutline().setColor(0xFF000000);
		line1Label.getOutline().setWidth(2 * BubbleApp.scale);
		line2Label.getOutline().setColor(0xFF000000);
		line2Label.getOutline().setWidth(2 * BubbleApp.scale);
		line3Label.getOutline().setColor(0xFF000000);
		line3Label.getOutline().setWidth(2 * BubbleApp.scale);
		line4Label.getOutline().setColor(0xFF000000);
		line4Label.getOutline().setWidth(2 * BubbleApp.scale);
		line5Label.getOutline().setColor(0xFF000000);
		line5Label.getOutline().setWidth(2 * BubbleApp.scale);
		line6Label.getOutline().setColor(0xFF000000);
		line6Label.getOutline().setWidth(2 * BubbleApp.scale);
		line7Label.getOutline().setColor(0xFF000000);
		line7Label.getOutline().setWidth(2 * BubbleApp.scale);
		line8Label.getOutline().setColor(0xFF000000);
		line8Label.getOutline().setWidth(2 * BubbleApp.scale);
		line9Label.getOutline().setColor(0xFF000000);
		line9Label.getOutline().setWidth(2 * BubbleApp.scale);
		packUnlockedLine1Label.getOutline().setColor(0xFF000000);
		packUnlockedLine1Label.getOutline().setWidth(2 * BubbleApp.scale);
		packUnlockedLine2Label.getOutline().setColor(0xFF000000);
		packUnlockedLine2Label.getOutline().setWidth(2 * BubbleApp.scale);

		// play(), onPause2() and activate() run only after all labels are styled.
		BubbleApp.bubbleImageB.play();
		BubbleApp.onPause2();
		activate();

		// This check runs last, so for "sv" it overrides the 15 scaled rate-button font set above
		// with ScaleUtil.scale(12) and also shrinks line3Label.
		if (Engine.getString(R.string.gfxlang).equals("sv")) {
			line3Label.setTextSize(ScaleUtil.scale(14));
			this.rateButton.setFontSize(ScaleUtil.scale(12));
		}
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void onAction() {
		if (visible) {
			super.onAction();
		}
	}

	@Override
	public void onRender() {

		// While hidden, neither the shader nor the popup is advanced or drawn.
		if (visible) {

			// Update rotation
			overlay.rotate();

			super.onRender();
		}
	}
}
