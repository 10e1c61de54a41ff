/*
 * A game-over popup that slides in from the right and offers a retry. The progress field is reset
 * to 0 in show() and hide(), then advances by 0.07 on each visible onAction() call, and it drives
 * setX along an ease-out-back curve from 580 scaled to 0. A retry press decrements GameState.level
 * before calling loadNextLevel(), clears gameOver, and hides and deactivates the panel.
 */
package game.ui;

import app.popup.GameOverPopup;
import app.render.RotatingShader;
import app.screens2.GameState;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.MathUtil;

public class RetryPanel extends GameOverPopup {

	public RotatingShader overlay;
	public float progress = 0f;

	public RetryPanel() {
		super();
		overlay = new RotatingShader(gameOverLabel, 1);
	}

	@Override
	public void show() {
		// Progress is reset before super.show(), so the slide starts over on every showing.
		progress = 0f;
		super.show();
		retryButton.setFontSize(15 * BubbleApp.scale);
		overlay = new RotatingShader(gameOverLabel, 1);
		gameOverLabel.getOutline().setColor(0xFF000000);
		gameOverLabel.getOutline().setWidth(5 * BubbleApp.scale);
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
		noMoreTouchLabel2.setTextColor(0xFFFFFFFF);
		noMoreTouchLabel2.getOutline().setColor(0xFF000000);
		noMoreTouchLabel2.getOutline().setWidth(5 * BubbleApp.scale);

		noMoreTouchLabel.setTextColor(0xFFFFFFFF);
		noMoreTouchLabel.getOutline().setColor(0xFF000000);
		noMoreTouchLabel.getOutline().setWidth(5 * BubbleApp.scale);
		retryButton.getLabel().getOutline().setColor(0xFF000000);
		retryButton.getLabel().getOutline().setWidth(5 * BubbleApp.scale);
		// For these four values, the 15 scaled retry font set above drops to 12 scaled.
		if (Engine.getString(R.string.gfxlang).equals("pt")
				|| Engine.getString(R.string.gfxlang).equals("ptbr")
				|| Engine.getString(R.string.gfxlang).equals("ro")
				|| Engine.getString(R.string.gfxlang).equals("nl")) {
			this.retryButton.setFontSize(12 * BubbleApp.scale);
		}

		BubbleApp.bubbleImageD.play();
		BubbleApp.onPause2();
		activate();
	}

	@Override
	public void hide() {
		progress = 0f;
		super.hide();
	}

	@Override
	public void onAction() {
		if (visible) {
			super.onAction();
			// Slide in from the right until progress reaches 1
			if (progress < 1f) {
				// Each step adds 0.07. After 14 calls progress is about 0.98; the 15th call takes
				// it to about 1.05 and still positions the panel with that value; the next call
				// goes to the else branch.
				progress = (float) (progress + 0.07);

				float scaledX = MathUtil.lerpEaseOutBack(580 * BubbleApp.scale, 0,
						progress);
				setX(scaledX);

			} else {
				// This runs once: it clamps the overshoot to exactly 1 and snaps the panel to its
				// final x. After that neither branch moves the panel until show() or hide() resets
				// progress.
				if (progress != 1f) {
					progress = 1f;
					float scaledX = MathUtil.lerpEaseOutBack(580 * BubbleApp.scale, 0,
							1f);
					setX(scaledX);
				}
			}
			if (retryButton.pressed) {
				Logger.log("Btn Retry");
				// The level is decremented first, so loadNextLevel() starts from a value one lower
				// than the current one.
				GameState.level--;
				GameState.loadNextLevel();
				GameState.gameOver = false;
				// Clearing visible makes onRender() and onAction() skip the panel at once.
				visible = false;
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
