package com.renriren.engine;

import java.util.ArrayList;
import java.util.Collections;

import app.game.GameObject;

/**
 * A list of game objects that forwards each pass's action and render calls to its elements in list
 * order and drops those that are no longer visible.
 */
public class GameList<T extends GameObject> extends ArrayList<T> implements IGameEvents
{
	public void onAction()
	{
		// k is read once, so objects appended during the pass are not processed until the next
		// pass.
		for (int i = 0, k = this.size(); i < k; i++)
		{
			get(i).onAction();
		}
	}

	public void onActionEx()
	{
		onAction();
		
		clean();
	}

	public void onRender()
	{
		for (int i = 0, k = this.size(); i < k; i++)
		{
			get(i).onRender();
		}
	}

	public void onSort()
	{
		Collections.sort(this);
	}

	public void clean()
	{
		// Walking from the end means each removal shifts only entries that were already checked.
		for (int i = this.size() - 1; i >= 0; i--)
		{
			if (!get(i).visible)
			{
				remove(i);
			}
		}
	}
}
