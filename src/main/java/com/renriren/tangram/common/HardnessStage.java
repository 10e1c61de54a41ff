/*
 * Shows the arcade difficulty menu: onStart builds a title and three text buttons laid out in a
 * row, and onAction lets each button start arcade mode at its difficulty and switch to the game
 * stage. ready is cleared while the widgets are built, so onAction never polls buttons that are
 * not yet created or placed. onResume plays a click and returns to mode selection.
 */
package com.renriren.tangram.common;

import app.game.GameObject;
import app.game.MenuButton;

import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.LayoutUtils;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitleLabel;

public class HardnessStage extends MyGameStage {

	public MenuButton easyButton;
	public MenuButton mediumButton;
	public MenuButton hardButton;
	public TitleLabel arcadeTitle;
	public boolean ready = false;

	public boolean isReady() {
		// Buttons are only polled once they are built and the stage is active.
		return ready && active2;
	}

	public void updateButtons() {
		// Each button's onAction refreshes its clicked state before onAction reads it below.
		easyButton .onAction();
		mediumButton.onAction();
		hardButton .onAction();
	}

	@Override
	public void onStart() {
		ready = false;
		super.onStart();
		TangramApp.tangramUi.enterMenu();
		TangramApp.tangramUi.restart();
		arcadeTitle = new TitleLabel(R.string.res_arcade);
		easyButton = new TextButton(R.string.res_easy);
		mediumButton = new TextButton(R.string.res_medium);
		hardButton = new TextButton(R.string.res_hard);
		GameObject buttons[] = { easyButton, mediumButton, hardButton };
		// Width and gap come from PackManager's fixed sizes, scaled to the screen.
		int buttonWidth = TangramApp.scaleInt(PackManager.BUTTON_WIDTH);
		int buttonGap = TangramApp.scaleInt(PackManager.BUTTON_PADDING);
		LayoutUtils.layoutRow(buttonWidth, buttonGap, buttons);
		ready = true;
	}

	@Override
	public void onAction() {
		super.onAction();
		TangramApp.tangramUi.onAction();
		if (isReady()) {
			updateButtons();
			// The three checks are not exclusive; if more than one button reports a click, the
			// last one decides the difficulty.
			if (easyButton.clicked) {
				PackManager.startArcade(PackManager.Difficulty.EASY);
				this.switchTo(TangramApp.Stage.InGame);
			}
			if (mediumButton.clicked) {
				PackManager.startArcade(PackManager.Difficulty.MEDIUM);
				this.switchTo(TangramApp.Stage.InGame);
			}
			if (hardButton.clicked) {
				PackManager.startArcade(PackManager.Difficulty.HARD);
				this.switchTo(TangramApp.Stage.InGame);
			}
		}
	}

	@Override
	public void onRender() {
		// The shared UI is drawn first so the title and buttons paint over it.
		TangramApp.tangramUi.onRender();
		super.onRender();
		arcadeTitle.onRender();
		easyButton .onRender();
		mediumButton.onRender();
		hardButton .onRender();
		super.clearTransform();
	}

	@Override
	public void onResume() {
		TangramApp.clickSound.play();
		switchTo(TangramApp.Stage.ChooseMode, true);
	}
}
