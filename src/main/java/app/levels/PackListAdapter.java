/*
 * Feeds a UIList with level-pack rows. The packs are copied between one leading and three trailing
 * null entries, and each entry is handed to a reused or new PackRollerItem, which draws nothing
 * for null.
 */
package app.levels;

import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;
import com.renriren.engine.ui.UIList;

import java.util.ArrayList;

import app.game.GameObject;
import app.progress.LevelPack;

/**
 * 关卡包列表适配器
 */
public final class PackListAdapter implements UIList.UIAdapter
{
	/**
	 * n packs give n + 4 rows; since the caller's list is copied, later changes to it are not seen
	 * here.
	 */
	public PackListAdapter (ArrayList<LevelPack> packs)
	{
		this.packs = new ArrayList<LevelPack>();

		this.packs.add(null);

		for (int i = 0; i < packs.size(); i++)
		{
			this.packs.add(packs.get(i));
		}

		this.packs.add(null);
		this.packs.add(null);
		this.packs.add(null);
	}// PackListAdapter


	@Override
	public int getCount ()
	{
		return packs.size();
	}// getCount


	@Override
	public LevelPack getItem (int position)
	{
		return packs.get(position);
	}


	@Override
	public long getItemId (int position)
	{
		return 0;
	}


	@Override
	public int getItemSize (int position)
	{
		return BubbleApp.scaledInt(65);
	}


	@Override
	public int getItemMargin (int position)
	{
		return Engine.itemMargin;
	}


	/**
	 * Counts every row, null padding included, at scaledInt(65) each and without margins.
	 */
	@Override
	public int getTotalSize ()
	{
		int totalSize = 0;

		for (int i = 0; i < getCount(); i++)
		{
			totalSize += getItemSize(i);
		}

		return totalSize;
	}// getTotalSize


	/**
	 * convertView must be null or a PackRollerItem for the cast to succeed.
	 */
	@Override
	public GameObject getView (int position, GameObject convertView, UIList view)
	{
		PackRollerItem itemView = (PackRollerItem)convertView;

		if (itemView == null)
			itemView = new PackRollerItem();

		itemView.pack = getItem(position);
		itemView.index = position;

		return itemView;
	}

	////////////////////////////////////////////////////////////////

	/** 关卡包列表 */
	public ArrayList<LevelPack> packs;

}
