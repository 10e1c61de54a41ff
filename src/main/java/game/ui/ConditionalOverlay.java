/*
 * Shows the tutorial scene only while it is visible and GameState reports the tutorial active,
 * turning a RotatingShader bound to touchMeText on each drawn frame; show() rebuilds that shader
 * and outlines the text before activate().
 */
package game.ui;

import app.popup.TutorialScene;
import app.render.RotatingShader;
import app.screens2.GameState;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;

public class ConditionalOverlay extends TutorialScene {

	/**
	 * The gradient runs from y minus the text size down to the baseline y, so y 100 with size 30
	 * spans 70 to 100, and CLAMP holds the end colors outside that band. The shader stays set on
	 * the caller's paint after return, and the outline is drawn second so it lies over the fill.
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

	public RotatingShader overlay = new RotatingShader(touchMeText, 0);

	public ConditionalOverlay() {
		super();
	}

	@Override
	public void show() {
		super.show();
		overlay = new RotatingShader(touchMeText, 0);
		touchMeText.getOutline().setColor(0xFF000000);
		touchMeText.getOutline().setWidth(5 * BubbleApp.scale);
		activate();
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

		if (visible && GameState.isTutorialActive()) {

			// Update rotation
			overlay.rotate();

			super.onRender();
		}

	}
}
