/*
 * Quit confirmation screen with a title plus yes and no buttons on one row. Yes calls
 * TangramApp.reloadSettings, while no and onResume both return to Home, with onResume also playing
 * a sound. The ready flag keeps onAction from touching the buttons before onStart has created
 * them.
 */
package app.screens;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitleLabel;

import app.game.MenuButton;

public class QuitStage extends MyGameStage {

	public TitleLabel quitTitle;
	public MenuButton yesButton;
    public MenuButton noButton;
	public boolean ready = false;

	public void updateButtons() {
		yesButton.onAction();
		noButton.onAction();
	}
	
	@Override
	public void onStart() {
		ready = false;
		super.onStart();
		TangramApp.tangramUi.enterQuit();
		quitTitle = new TitleLabel(R.string.res_quit);
		quitTitle.setY(HudBar.rowHeight + TangramApp.scaleInt(90));
		
		yesButton = TextButton.createSmall(R.string.res_yes);
		noButton = TextButton.createSmall(R.string.res_no);

		// Both buttons share one row at a scaled height of 400.
		yesButton.setY(TangramApp.scaleInt(400));
		noButton.setY(TangramApp.scaleInt(400));

		yesButton.setX(TangramApp.scaleInt(50));
		// Right-aligns the no button with the same margin as yes; e.g. a screen 720 wide, a margin
		// of 50 and a button width of 200 give x = 470.
		noButton.setX(Engine.getScreenWidth() - TangramApp.scaleInt(50) - noButton.getWidth2());

		ready = true;
	}

	@Override
	public void onAction() {
		super.onAction();
		TangramApp.tangramUi.onAction();
		if (ready) {
			updateButtons();

			if (yesButton.clicked) {
				TangramApp.reloadSettings();
			}
			if (noButton.clicked) {
				switchTo(TangramApp.Stage.Home);
			}
		}
	}

	@Override
	public void onRender() {
		TangramApp.tangramUi.onRender();
		super.onRender();
		quitTitle.onRender();

		yesButton.onRender();
		noButton.onRender();

		super.clearTransform();
	}
	
	@Override
	public void onResume() {
		TangramApp.tileSetD.play();
		switchTo(TangramApp.Stage.Home);
	}
}
