/*
 * A character-select popup that slides from x 580 scaled to 0 along an ease-out-back curve over
 * about sixteen onAction() calls, with progress reset in show() and hide(). Unlike the retry
 * panel, it moves before super.onAction() runs and does not check visible first.
 */
package game.ui;

import app.popup.CharacterSelectPopup;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.MathUtil;

public class SlideInPanel extends CharacterSelectPopup {

	public float progress;

	public SlideInPanel() {
		super();
	}

	@Override
	public void show() {
		progress = 0f;
		super.show();
		titleLabel.getOutline().setColor(0xFF000000);
		titleLabel.getOutline().setWidth(2 * BubbleApp.scale);
		if (Engine.getString(R.string.gfxlang).equals("de")) {
			titleLabel.setTextSize(18 * BubbleApp.scale);

		}
	}

	@Override
	public void hide() {
		progress = 0f;
		super.hide();
	}

	@Override
	public void onAction() {

		// Slide in from the right until progress reaches 1
		if (progress < 1f) {
			progress = (float) (progress + 0.07);

			float scaledX = MathUtil.lerpEaseOutBack(580 * BubbleApp.scale, 0,
					progress);
			setX(scaledX);

		} else {
			// This clamps an overshoot such as 1.05 to exactly 1 and places the panel at its final
			// x only once.
			if (progress != 1f) {
				progress = 1f;
				float scaledX = MathUtil.lerpEaseOutBack(580 * BubbleApp.scale, 0, 1f);
				setX(scaledX);
			}
		}
		super.onAction();

	}

	@Override
	public void onRender() {

		super.onRender();
	}

}
