/*
 * Draws one row of the level list from the ScoreLevel the adapter assigns. A null padding entry
 * draws nothing. Otherwise the row gets an optional highlight, a status icon chosen by lock state
 * and score, and a text label placed to the right of the icon.
 */
package app.levels;

import android.graphics.Paint;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.bubble.utils.levels.ScoreLevel;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.TextLabel;

public final class LevelRollerItem extends GameObject
{
	
	/**
	 * A single Paint shared by all items; onRender sets its colour before each use, so no item
	 * depends on the colour another item left behind.
	 */
	public static Paint paint = TextLabel.createPaint(BubbleApp.scaled(20), 0xffffffff, false, false, false);

	////////////////////////////////////////////////////////////////

	public LevelRollerItem ()
	{
		label = new TextLabel();
		label.setTextSize(BubbleApp.scaled(16));
		label.setFlags(0xff000000);
		label.setHorizontalAlign((byte)1);
		label.setVerticalAlign((byte)0);
	}

	@Override
	public void onAction ()
	{
	}

	@Override
	public void onRender ()
	{
		if (level == null)
		{
			// ignore
		}
		else
		{
			if (selected)
			{
				paint.setColor(0xfffdcd52);

				Engine.fillRect((int)x, (int)y, width, height, paint);
			}

			paint.setColor(0xff000000);

			// LevelIdx is shown plus one, so index 0 reads as level 1.
			String text = String.format(Engine.getString(R.string.rollerLevel), level.LevelIdx + 1);

			// Locked levels get images 7 and 20 and no score line. Unlocked levels get image 5
			// when Score is 0; otherwise they get image 6 and a second line with the score.
			if (!level.Unlocked)
			{
				Engine.drawImage
					(Engine.getImage(7),
						(int)x + BubbleApp.scaledInt(15),
						(int)y + BubbleApp.scaledInt(20));

				Engine.drawImage
					(Engine.getImage(20),
						(int)x + BubbleApp.scaledInt(30),
						(int)y + BubbleApp.scaledInt(36));
			}
			else
			{
				if (level.Score == 0)
				{
					Engine.drawImage
						(Engine.getImage(5),
							(int)x + BubbleApp.scaledInt(15),
							(int)y + BubbleApp.scaledInt(20));
				}
				else
				{
					text += "\n" + String.format(Engine.getString(R.string.rollerScore), level.Score);

					Engine.drawImage
						(Engine.getImage(6),
							(int)x + BubbleApp.scaledInt(15),
							(int)y + BubbleApp.scaledInt(20));
				}
			}

			// The label starts scaledInt(50) to the right of the row's x, past the icon, and its
			// half-width is the row width less that offset.
			label.setX(x + BubbleApp.scaledInt(50));
			label.setY(y);
			label.setHalfWidth(width - BubbleApp.scaledInt(50));
			label.setHalfHeight(height);
			label.setText(text);
			label.onRender();
		}
	}

	////////////////////////////////////////////////////////////////

	/** 关卡信息 */
	public ScoreLevel level;

	/** 在列表中的位置 */
	public int index;

	/** 文本标签 */
	public TextLabel label;
}
