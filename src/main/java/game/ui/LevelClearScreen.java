/*
 * Restyles the level-complete popup on each show(), keeps a RotatingShader on titleLabel turning
 * every visible frame, and moves the game on when the next-level button is pressed. A press calls
 * GameState.loadNextLevel() and then deactivate(). While the popup is not visible, onAction() and
 * onRender() do nothing.
 */
package game.ui;

import app.popup.LevelCompletePopup;
import app.popup.ScaleUtil;
import app.render.RotatingShader;
import app.screens2.GameState;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

public class LevelClearScreen extends LevelCompletePopup {

	/**
	 * Fills the text with a top-to-bottom gradient one text height tall that ends at y, then draws
	 * the outline paint on top; the shader remains on the paint afterwards.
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

	public RotatingShader overlay = new RotatingShader(titleLabel, 0);

	public LevelClearScreen() {
		super();
	}

	@Override
	public void show() {
		super.show();
		// This is 15 scaled for now; for gfxlang "de" or "es" it is replaced below with
		// ScaleUtil.scale(13).
		nextLevelButton.setFontSize(15 * BubbleApp.scale);
		overlay = new RotatingShader(titleLabel, 0);
		titleLabel.getOutline().setColor(0xFF000000);
		titleLabel.getOutline().setWidth(5 * BubbleApp.scale);
		// The level, score and touches labels all get the same style: white text with a black
		// outline 5 scaled wide.
		levelLabel.setTextColor(0xFFFFFFFF);
		levelLabel.getOutline().setColor(0xFF000000);
		levelLabel.getOutline().setWidth(5 * BubbleApp.scale);
		scoreLabel.setTextColor(0xFFFFFFFF);
		scoreLabel.getOutline().setColor(0xFF000000);
		scoreLabel.getOutline().setWidth(5 * BubbleApp.scale);
		touchesLabel.setTextColor(0xFFFFFFFF);
		touchesLabel.getOutline().setColor(0xFF000000);
		touchesLabel.getOutline().setWidth(5 * BubbleApp.scale);
		nextLevelButton.getLabel().getOutline().setColor(0xFF000000);
		nextLevelButton.getLabel().getOutline().setWidth(2 * BubbleApp.scale);
		BubbleApp.bubbleImageB.play();
		BubbleApp.onPause2();
		// The popup is activated only after every label has been styled and play() and onPause2()
		// have run.
		activate();

		if (Engine.getString(R.string.gfxlang).equals("de")
				|| Engine.getString(R.string.gfxlang).equals("es")) {
			nextLevelButton.setFontSize(ScaleUtil.scale(13));
		}
		// At most one title size applies: "de" gets 44, "pl" gets 40, and "es", "pt", "ptbr",
		// "sv", "ro", "lt" and "nl" each get 34, all through ScaleUtil.scale. Any other gfxlang
		// keeps the size left by super.show().
		if (Engine.getString(R.string.gfxlang).equals("de")) {
			titleLabel.setTextSize(ScaleUtil.scale(44));
		} else if (Engine.getString(R.string.gfxlang).equals("es")) {
			titleLabel.setTextSize(ScaleUtil.scale(34));
		} else if ((Engine.getString(R.string.gfxlang).equals("pt") || Engine
				.getString(R.string.gfxlang).equals("ptbr"))) {
			titleLabel.setTextSize(ScaleUtil.scale(34));
		} else if ((Engine.getString(R.string.gfxlang).equals("sv") || Engine
				.getString(R.string.gfxlang).equals("ro"))) {
			titleLabel.setTextSize(ScaleUtil.scale(34));
		} else if (Engine.getString(R.string.gfxlang).equals("lt")) {
			titleLabel.setTextSize(ScaleUtil.scale(34));
		} else if (Engine.getString(R.string.gfxlang).equals("nl")) {
			titleLabel.setTextSize(ScaleUtil.scale(34));
		} else if (Engine.getString(R.string.gfxlang).equals("pl")) {
			titleLabel.setTextSize(ScaleUtil.scale(40));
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
			// The pressed flag is read after super.onAction() has run for this frame, and the next
			// level is loaded before the popup deactivates.
			if (nextLevelButton.pressed) {
				Logger.log("Btn next level");
				GameState.loadNextLevel();
				this.deactivate();
			}
		}
	}

	@Override
	public void onRender() {

		if (visible) {

			// Update rotation
			overlay.rotate();

			super.onRender();
		}
	}
}
