/*
 * Restyles the game-mode dialog on each show(): a 20-scaled outlined title, outlined button
 * labels, and a 16-scaled puzzle font when gfxlang is "pt" or "ptbr". All three widgets are then
 * placed at x 1000 times the scale.
 */
package game.ui;

import app.popup.GameModeDialog;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

public class HudLayout extends GameModeDialog {

	public HudLayout() {
		super();
	}

	@Override
	public void show() {
		super.show();
		titleLabel.setTextSize(20 * BubbleApp.scale);
		titleLabel.getOutline().setColor(0xFF000000);
		titleLabel.getOutline().setWidth(4 * BubbleApp.scale);
		puzzleButton.getLabel().getOutline().setColor(0xFF000000);
		puzzleButton.getLabel().getOutline().setWidth(2 * BubbleApp.scale);
		arcadeButton.getLabel().getOutline().setColor(0xFF000000);
		arcadeButton.getLabel().getOutline().setWidth(2 * BubbleApp.scale);
		if (Engine.getString(R.string.gfxlang).equals("pt")
				|| Engine.getString(R.string.gfxlang).equals("ptbr")) {
			puzzleButton.setFontSize(16 * BubbleApp.scale);
		}
		// Move the widgets far to the right
		puzzleButton.setX(1000 * BubbleApp.scale);
		arcadeButton.setX(1000 * BubbleApp.scale);
		titleLabel.setX(1000 * BubbleApp.scale);
	}
}
