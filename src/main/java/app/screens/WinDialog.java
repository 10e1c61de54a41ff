/*
 * Win panel showing time and score rows through the owning LevelResult, then a row of three stars
 * in which the first stars are filled, then next-level and retry buttons. Both buttons call
 * owner.restart, and retry then also calls resetLevel on the common stage. The constructor sets
 * the owner's winMessage.
 */
package app.screens;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.LevelResult;
import com.renriren.tangram.ui.BitmapUtils;
import com.renriren.tangram.ui.TextButton;

import app.game.GameObject;

public class WinDialog extends GameObject {
	public static final int buttonSize = TangramApp.scaleInt(64);
	public static final Bitmap starEmpty = BitmapUtils.loadBitmapSized(12, buttonSize, buttonSize);
	public static final Bitmap starFilled = BitmapUtils.loadBitmapSized(11, buttonSize, buttonSize);
	/**
	 * Number of filled stars: 0 shows three empty stars, and any value of 3 or more shows all
	 * three filled.
	 */
	public int stars;	
	public LevelResult owner;
	public TextButton nextButton = new TextButton(R.string.res_next_level);
	public TextButton retryButton = new TextButton(R.string.res_retry);
	public String scoreLabel = Engine.getString(R.string.res_score);
	public String scoreText, timeLabel = Engine.getString(R.string.res_time), timeText;
	
	public WinDialog(LevelResult owner, String scoreText, String timeText, int stars) {
		super();		
		this.owner = owner;
		this.scoreText = scoreText;
		this.timeText = timeText;
		this.stars = stars;
		
		nextButton.setY(TangramApp.scaleInt(420));
		retryButton.setY(TangramApp.scaleInt(520));

		owner.winMessage = Engine.getString(R.string.res_win_level);
	}

	@Override
	public void onAction() {
		nextButton.onAction();
		retryButton.onAction();
		
		if (nextButton.clicked) {
			owner.restart();
		}
		if (retryButton.clicked) {
			// restart runs before resetLevel.
			owner.restart();
			TangramApp.commonStage.resetLevel();
		}
	}

	@Override
	public void onRender() {
		int y = TangramApp.scaleInt(240);
		
			y += owner.drawRow(timeLabel, timeText, y, 0) + TangramApp.scaleInt(20);

			y += owner.drawRow(scoreLabel, scoreText, y, 0) + TangramApp.scaleInt(20);
		
		// Takes back the last 20 gap so the star row sits closer to the score row.
		y-=TangramApp.scaleInt(20);
			// Writes the x field from GameObject and centers three stars with two 30-pixel gaps;
			// e.g. screen width 720 and buttonSize 64 give (720 - 252)/2 = 234, so the stars sit
			// at 234, 328 and 422.
			x = (Engine.getScreenWidth()-(buttonSize*3+60))/2;
			int starY = y - 10;
				for (int i = 0; i < 3; i++) {
					Engine.drawImage(i < stars ? starFilled : starEmpty, x, starY);
					x += buttonSize + 30;
				}
		
		nextButton.onRender();
		retryButton.onRender();
	}
}
