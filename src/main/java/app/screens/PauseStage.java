/*
 * Pause overlay with a title plus continue and quit-level buttons. onStart marks the stage
 * mirrored before the base start runs; continue clears that flag and resumes the shared common
 * stage, while quit turns off the tutorial flag and switches to whatever stage PackManager picks
 * next. The buttons react only when ready and active2 are both set, while drawing needs only
 * ready.
 */
package app.screens;

import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.common.PlayStage;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitleLabel;

public class PauseStage extends MyGameStage {

	public TitleLabel pauseTitle;
	public TextButton quitButton;
	public TextButton continueButton;
	public boolean ready = false;
	
	@Override
	public void onStart() {
		ready = false;
		super.setMirrored(true);
		super.onStart();
		pauseTitle = new TitleLabel(R.string.res_pause);		
		
		continueButton = new TextButton(R.string.res_continue);
		quitButton = new TextButton(R.string.res_quit_level);

		// adjust layout
		pauseTitle.setY(HudBar.rowHeight + TangramApp.scaleInt(90));
		continueButton.setY(TangramApp.scaleInt(200));
		quitButton.setY(TangramApp.scaleInt(330));

		// set ready
		ready = true;
	}
	
	@Override
	public void onAction() {
		super.onAction();
		if (ready && active2) {
			
			continueButton.onAction();
			quitButton.onAction();
			
			if (continueButton.clicked) {
				super.setMirrored(false);
				TangramApp.commonStage.onResume();
			} else if (quitButton.clicked) {
				PlayStage.tutorialActive = false;
				switchTo(PackManager.getNextStage(), true);
			}
		}
	}
	
	@Override
	public void onRender() {
		if (ready) {
			super.onRender();
			
			pauseTitle.onRender();
			
			continueButton.onRender();
			quitButton.onRender();

			super.clearTransform();
		}
	}
}
