/*
 * Home screen with a play button, a more-games button and a settings button. onStart builds them
 * and sets ready; onAction polls and reacts to them only once ready is true, switching to the mode
 * chooser or to settings, or opening more games and reloading settings. The more-games button is
 * updated and drawn only while TangramApp.isEnabled() is false. onResume plays a sound and moves
 * to the Quit stage.
 */
package app.screens;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.LayoutUtils;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.StageButton;
import com.renriren.tangram.ui.TextButton;

import app.share.GamePromoHelper;
import app.game.GameObject;
import app.game.MenuButton;

public class MainMenuStage extends MyGameStage {

    public GameObject background;
	public MenuButton extraButton;
    public MenuButton moreGamesButton, settingsButton;
    public MenuButton playButton, quitButton;
    public boolean ready = false;

	public void updateButtons() {
		playButton.onAction();
		if (!TangramApp.isEnabled()) {
			moreGamesButton.onAction();
		}
		settingsButton.onAction();
	}
	
	@Override
	public void onStart() {
		// Cleared first so onAction skips the buttons until all of them have been created.
		ready = false;
		super.onStart();
		TangramApp.tangramUi.enterHome();
		playButton = new TextButton(R.string.res_play);
		moreGamesButton = new TextButton(R.string.res_more_games);
		// Places the play and more-games buttons in one spaced row at a scaled height of 280.
		LayoutUtils.layoutRowSpaced(TangramApp.scaleInt(280), new GameObject[]{playButton, moreGamesButton});

		settingsButton = StageButton.createThird(this);
		ready = true;
	}
	
	@Override
	public void onAction() {
		super.onAction();
		TangramApp.tangramUi.onAction();
		
		if (ready) {
			updateButtons();
			if (playButton.clicked) {
				switchTo(TangramApp.Stage.ChooseMode);
			}
			if (moreGamesButton.clicked) {
				GamePromoHelper.openMoreGames(Engine.getActivity());
				TangramApp.reloadSettings();
			}
			if (settingsButton.clicked) {
				switchTo(TangramApp.Stage.Settings);
			}
		}
	}

	@Override
	public void onRender() {
		TangramApp.tangramUi.onRender();
		settingsButton.onRender();
		super.onRender();
		playButton.onRender();
		if (!TangramApp.isEnabled()) {
			moreGamesButton.onRender();
		}

		super.clearTransform();
	}
	
	@Override
	public void onResume() {
		TangramApp.tileSetD.play();
		switchTo(TangramApp.Stage.Quit, true);
	}
}
