/*
 * Time-over panel showing total time, levels and maximum level as three label and value rows drawn
 * by the owning LevelResult, with a retry button that calls owner.restart. Constructing the dialog
 * sets the owner's winMessage to the time-over string.
 */
package app.screens;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.LevelResult;
import com.renriren.tangram.ui.TextButton;

import app.game.GameObject;

public class TimeOverDialog extends GameObject {
	
	public String totalTimeLabel = Engine.getString(R.string.res_total_time), totalTimeText;
	public String levelsLabel = Engine.getString(R.string.res_levels), levelsText;
	public String maxLevelLabel = Engine.getString(R.string.res_max_level), maxLevelText;
	public TextButton retryButton = new TextButton(R.string.res_retry);
	public LevelResult owner;
	
	public TimeOverDialog(LevelResult owner, String totalTimeText, String levelsText, String maxLevelText) {
		super();
		this.owner = owner;
		this.totalTimeText = totalTimeText;
		this.levelsText = levelsText;
		this.maxLevelText = maxLevelText;
		
		retryButton.setY(TangramApp.scaleInt(440));

		owner.winMessage = Engine.getString(R.string.res_time_over);
	}

	@Override
	public void onAction() {
		retryButton.onAction();
		if (retryButton.clicked) {
			owner.restart();
		}
	}

	@Override
	public void onRender() {
		int y = TangramApp.scaleInt(240);
		
			// Rows start at a scaled 240 and step down by each returned row height plus a scaled
			// 40; the final row's return value goes unused.
			y += owner.drawRow(totalTimeLabel, totalTimeText, y, 0) + TangramApp.scaleInt(40);
		
			y += owner.drawRow(levelsLabel, levelsText, y, 0) + TangramApp.scaleInt(40);
			
			owner.drawRow(maxLevelLabel, maxLevelText, y, 0);
			
		retryButton.onRender();
	}
}
