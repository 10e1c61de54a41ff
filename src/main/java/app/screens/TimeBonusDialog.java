/*
 * Result panel listing time used, time bonus and new time as three label and value rows drawn by
 * the owning LevelResult, with a next-level button that calls owner.restart. Constructing the
 * dialog also sets the owner's winMessage.
 */
package app.screens;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.LevelResult;
import com.renriren.tangram.ui.TextButton;

import app.game.GameObject;

public class TimeBonusDialog extends GameObject {
	
	public String timeUsedLabel = Engine.getString(R.string.res_time_used), timeUsedText;
	public String bonusLabel = Engine.getString(R.string.res_time_bonus), bonusText;
	public String newTimeLabel = Engine.getString(R.string.res_new_time), newTimeText;
	public TextButton nextButton = new TextButton(R.string.res_next_level);
	public LevelResult owner;
	
	public TimeBonusDialog(LevelResult owner, String timeUsedText, String bonusText, String newTimeText) {
		super();
		this.owner = owner;
		this.timeUsedText = timeUsedText;
		this.bonusText = bonusText;
		this.newTimeText = newTimeText;
		
		nextButton.setY(TangramApp.scaleInt(440));

		owner.winMessage = Engine.getString(R.string.res_win_level);

	}

	@Override
	public void onAction() {
		nextButton.onAction();
		if (nextButton.clicked) {
			owner.restart();
		}
	}

	@Override
	public void onRender() {
		int y = TangramApp.scaleInt(240);
			// Each drawRow result is added to y along with a scaled 40 gap, so the next row starts
			// below this one; the last row's result is not needed.
			y += owner.drawRow(timeUsedLabel, timeUsedText, y, 0) + TangramApp.scaleInt(40);
		
			y += owner.drawRow(bonusLabel, bonusText, y, 0) + TangramApp.scaleInt(40);
			
			owner.drawRow(newTimeLabel, newTimeText, y, 0);
			
		nextButton.onRender();
	}
}
