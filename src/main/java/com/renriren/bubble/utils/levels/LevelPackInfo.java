/*
 * Holds the saved progress for one level pack through Java serialization: its number, lock state,
 * finished flag, total score and one score record per level.
 */
package com.renriren.bubble.utils.levels;

import java.io.Serializable;
import java.util.ArrayList;

public class LevelPackInfo implements Serializable
{
	private static long serialVersionUID = 1L;

	public ArrayList<ScoreLevel> levelsScoresPack = new ArrayList<ScoreLevel>();
	
	public int LevelPack;
	
	public boolean Unlocked;
	
	public boolean finished = false;
	
	public int totalScore = 0;

	public LevelPackInfo(int pack, boolean unlocked)
	{
		LevelPack = pack;

		Unlocked = unlocked;

		// A new pack always holds exactly 100 levels, each scored 0 and not done. Only the first
		// level, index 0, starts unlocked.
		for (int index = 0; index < 100; index++)
		{
			levelsScoresPack.add(new ScoreLevel(pack, index, 0, (index == 0), false, false));
		}
	}
}
