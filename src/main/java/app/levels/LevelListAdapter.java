/*
 * Feeds a UIList with level rows. It copies the given levels between one leading and three
 * trailing null entries, and hands each position's entry to a reused or new LevelRollerItem, which
 * draws nothing for null. Every row is reported as scaledInt(65) tall.
 */
package app.levels;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.utils.levels.ScoreLevel;
import com.renriren.engine.Engine;
import com.renriren.engine.ui.UIList;

import java.util.ArrayList;

import app.game.GameObject;

public final class LevelListAdapter
	implements UIList.UIAdapter
{
	/**
	 * The caller's list is copied, so n levels give n + 4 entries; an empty list still yields four
	 * blank rows.
	 */
	public LevelListAdapter (ArrayList<ScoreLevel> levels)
	{
		this.levels = new ArrayList<ScoreLevel>();

		this.levels.add(null);

		for (int i = 0; i < levels.size(); i++ )
		{
			this.levels.add(levels.get(i));
		}

		this.levels.add(null);
		this.levels.add(null);
		this.levels.add(null);
	}// LevelListAdapter


	@Override
	public int getCount ()
	{
		return levels.size();
	}// getCount


	@Override
	public ScoreLevel getItem (int position)
	{
		return levels.get(position);
	}// getItem


	@Override
	public long getItemId (int position)
	{
		return 0;
	}// getItemId


	@Override
	public int getItemSize (int position)
	{
		return BubbleApp.scaledInt(65);
	}// getItemSize


	@Override
	public int getItemMargin (int position)
	{
		return Engine.itemMargin;
	}


	/**
	 * Sums row heights only, with margins excluded: 10 levels give 14 × scaledInt(65).
	 */
	@Override
	public int getTotalSize ()
	{
		int totalSize = 0;

		for (int i = 0; i < getCount(); i++ )
		{
			totalSize += getItemSize(i);
		}

		return totalSize;
	}// getTotalSize


	/**
	 * convertView must be null or a LevelRollerItem, or the cast throws; the level and index are
	 * overwritten on every call.
	 */
	@Override
	public GameObject getView (int position, GameObject convertView, UIList view)
	{
		LevelRollerItem itemView = (LevelRollerItem)convertView;

		if (itemView == null)
			itemView = new LevelRollerItem();

		itemView.level = getItem(position);
		itemView.index = position;

		return itemView;
	}

	////////////////////////////////////////////////////////////////

	/** 关卡列表 */
	public ArrayList<ScoreLevel> levels;

}
