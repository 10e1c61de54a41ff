/*
 * Draws one row of the level-pack list. A null padding entry draws nothing. Otherwise the row gets
 * an optional highlight, an icon chosen by unlock and finish state, and a label naming the pack,
 * with its total score added when unlocked.
 */
package app.levels;

import android.graphics.Paint;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.TextLabel;
import app.progress.LevelPack;

/**
 * 关卡包列表项
 */
public class PackRollerItem extends GameObject
{
	/** 画笔 */
	public static Paint paint = TextLabel.createPaint(BubbleApp.scaled(20), 0xffffffff, false, false, false);

	////////////////////////////////////////////////////////////////

	public PackRollerItem ()
	{
		label = new TextLabel();
		label.setTextSize(BubbleApp.scaled(16));
		label.setFlags(0xff000000);
		label.setHorizontalAlign((byte)1);
		label.setVerticalAlign((byte)0);
	}// PackRollerItem

	@Override
	public void onAction ()
	{
		// ignore the action event
	}// onAction

	@Override
	public void onRender ()
	{
		if (pack == null)
		{
			// ignore
		}
		else
		{
			// selected comes from GameObject; the highlight fills the whole row, and the shared
			// paint is then set back to 0xff000000 before the label is drawn.
			if (selected)
			{
				paint.setColor(0xfffdcd52);
				// 绘制选中项的背景
				Engine.fillRect((int)x, (int)y, width, height, paint);
			}

			paint.setColor(0xff000000);

			String text = String.format(Engine.getString(R.string.rollerPack), pack.levelPack);

			// Unlocked packs always add a score line, with image 5 when finished and image 6
			// otherwise. Locked packs show images 7 and 20 and only the pack line.
			if (pack.unlocked)
			{
				text += "\n" + String.format(Engine.getString(R.string.rollerScore), pack.totalScore);

				if (pack.finished)
				{
					Engine.drawImage
						(Engine.getImage(5),
							(int)x + BubbleApp.scaledInt(15),
							(int)y + BubbleApp.scaledInt(20));
				}
				else
				{
					Engine.drawImage
						(Engine.getImage(6),
							(int)x + BubbleApp.scaledInt(15),
							(int)y + BubbleApp.scaledInt(20));
				}
			}
			else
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

			// The label is shifted scaledInt(50) right of the row's x to clear the icon, and its
			// half-width is the row width minus that shift.
			label.setX(x + BubbleApp.scaledInt(50));
			label.setY(y);
			label.setHalfWidth(width - BubbleApp.scaledInt(50));
			label.setHalfHeight(height);
			label.setText(text);
			label.onRender();
		}
	}// onRender

	////////////////////////////////////////////////////////////////

	/** 关卡包 */
	public LevelPack pack;

	/** 在列表中的位置 */
	public int index;

	/** 文本标签 */
	public TextLabel label;
}
