package game.ui;

import app.popup.QuitDialogScene;
import app.render.RotatingShader;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

public final class OverlayPanel extends QuitDialogScene {
	/**
	 * This runs after super(), so quitText is already assigned. show() replaces this instance.
	 */
	public RotatingShader overlay = new RotatingShader(quitText, 0);

	public OverlayPanel() {
		super();
	}

	@Override
	public void show() {
		super.show();
		overlay = new RotatingShader(quitText, 0);
		quitText.getOutline().setColor(0xFF000000);
		quitText.getOutline().setWidth(5 * BubbleApp.scale);
		// Only ko resizes the text to 25. Other languages keep the current size.
		if (Engine.getString(R.string.gfxlang).equals("ko") ) {
			quitText.setTextSize(25 * BubbleApp.scale);
		}

	}

	@Override
	public void onRender() {

		// Rotation advances only while visible.
		if (visible) {

			// Update rotation
			overlay.rotate();

			super.onRender();
		}
	}
}
