/*
 * Restyles the full game-over popup on each show() and turns a RotatingShader bound to
 * gameOverLabel on each visible frame. The shader is built with 1 rather than 0, both in the
 * constructor and again on each show(). Styling ends with play() on bubbleImageD, onPause2() and
 * activate().
 */
package game.ui;

import app.popup.GameOverFullPopup;
import app.popup.ScaleUtil;
import app.render.RotatingShader;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

public class LevelCompleteScreen extends GameOverFullPopup {

	public RotatingShader overlay;

	public LevelCompleteScreen() {
		super();
		// Building the shader in the constructor means the field is already set before the first
		// show().
		overlay = new RotatingShader(gameOverLabel, 1);
	}

	@Override
	public void show() {
		super.show();
		retryButton.setFontSize(15 * BubbleApp.scale);
		overlay = new RotatingShader(gameOverLabel, 1);
		gameOverLabel.getOutline().setColor(0xFF000000);
		gameOverLabel.getOutline().setWidth(5 * BubbleApp.scale);
		// The title size is chosen by gfxlang: "ja" gets 44; "es", "ro", "pt", "ptbr", "lt" and
		// "nl" get 40; any other value keeps the size left by super.show(). These sizes scale by
		// BubbleApp.scale directly rather than through ScaleUtil.
		if (Engine.getString(R.string.gfxlang).equals("ja")) {
			gameOverLabel.setTextSize(44 * BubbleApp.scale);
		} else {
			if (!Engine.getString(R.string.gfxlang).equals("es")
					&& !Engine.getString(R.string.gfxlang).equals("ro")) {
				if (Engine.getString(R.string.gfxlang).equals("pt")
						|| Engine.getString(R.string.gfxlang).equals("ptbr")) {
					gameOverLabel.setTextSize(40 * BubbleApp.scale);
				} else {
					if (Engine.getString(R.string.gfxlang).equals("lt")) {
						gameOverLabel.setTextSize(40 * BubbleApp.scale);
					} else if (Engine.getString(R.string.gfxlang).equals("nl")) {
						gameOverLabel.setTextSize(40 * BubbleApp.scale);
					}
				}
			} else {
				gameOverLabel.setTextSize(40 * BubbleApp.scale);
			}
		}
		noMoreTouchLabel.setTextColor(0xFFFFFFFF);
		noMoreTouchLabel.getOutline().setColor(0xFF000000);
		noMoreTouchLabel.getOutline().setWidth(5 * BubbleApp.scale);
		goodJobLabel.setTextColor(0xFFFFFFFF);
		goodJobLabel.getOutline().setColor(0xFF000000);
		goodJobLabel.getOutline().setWidth(5 * BubbleApp.scale);
		retryButton.getLabel().getOutline().setColor(0xFF000000);
		retryButton.getLabel().getOutline().setWidth(5 * BubbleApp.scale);
		// For these four values, the retry font of 15 scaled set earlier is lowered to 12 scaled.
		if (Engine.getString(R.string.gfxlang).equals("pt")
				|| Engine.getString(R.string.gfxlang).equals("ptbr")
				|| Engine.getString(R.string.gfxlang).equals("ro")
				|| Engine.getString(R.string.gfxlang).equals("nl")) {
			retryButton.setFontSize(12 * BubbleApp.scale);
		}
		// "es" and "sv" shrink the rate button, which this method otherwise leaves at the
		// superclass size.
		if (Engine.getString(R.string.gfxlang).equals("es")) {
			this.rateButton.setFontSize(ScaleUtil.scale(12));
		} else if (Engine.getString(R.string.gfxlang).equals("sv")) {
			this.rateButton.setFontSize(ScaleUtil.scale(12));
		}
		BubbleApp.bubbleImageD.play();
		BubbleApp.onPause2();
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

		if (visible) {
			overlay.rotate();
			super.onRender();
		}
	}

}
