/*
 * Top-level serializable progress record: the list of level packs, plus play counts and total
 * scores kept separately for level play and arcade play.
 */
package com.renriren.bubble.utils.levels;

import java.io.Serializable;
import java.util.ArrayList;

public class LevelsPacks implements Serializable
{
	private static long serialVersionUID = 1L;
	
	public ArrayList<LevelPackInfo> levelsScoresPacks;
	
	public int GameCountPlayedLevels;
	public int GameCountPlayedArcade;
	public int ScoreTotalLevels;
	public int ScoreTotalArcade;
}
