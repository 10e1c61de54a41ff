/*
 * List of Payload entries. Its toArray returns a typed Payload array instead of Object[], copying
 * the elements in list order.
 */
package com.renriren.engine;

import java.util.ArrayList;

import app.game.Payload;

public final class ScoreList extends ArrayList<Payload>
{
	private static long serialVersionUID = 1L;

	@Override
	public Payload[] toArray()
	{
		Payload[] result = new Payload[size()];
		
		for (int i = 0, k = size(); i < k; i++)
		{
			result[i] = get(i);
		}
		return result;
	}
}
