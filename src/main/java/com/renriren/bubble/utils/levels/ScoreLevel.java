/*
 * Serializable record of one level's result: its pack and index, its score, and flags for done,
 * unlocked and joker used.
 */
package com.renriren.bubble.utils.levels;

import java.io.Serializable;

public class ScoreLevel implements Serializable
{
	public int LevelPack;
	
	public int LevelIdx;
	
	public int Score;
	
	public boolean Done;
	
	public boolean JokerUsed;
	
	public boolean Unlocked;
	
	/**
	 * The parameters take unlocked before done and jokerUsed, which differs from the field order,
	 * so check argument order when calling.
	 */
	public ScoreLevel(int pack, int indx, int score, boolean unlocked, boolean done, boolean jokerUsed)
	{
		LevelPack = pack;
		LevelIdx = indx;
		Score = score;
		Done = done;
		Unlocked = unlocked;
		JokerUsed = jokerUsed;
	}

	private static long serialVersionUID = 1L;
}
