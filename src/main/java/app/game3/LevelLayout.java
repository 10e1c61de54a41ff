/*
 * Pairs a tile grid with a list of spawn positions. Both references are stored as given, not
 * copied.
 */
package app.game3;

import java.util.ArrayList;

public class LevelLayout
{
	public int[][] tiles;
	public ArrayList<TilePosition> spawns;
	
	public LevelLayout(int[][] tiles,ArrayList<TilePosition> spawns)
	{
		this.tiles=tiles;
		this.spawns=spawns;
	}
}
