package app.game3;

import com.elrinix.Engine;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The challenge levels, read once from the asset plumber_levels.txt: a line per level, "world stage
 * | 48 tiles of kind rotation special | scrambled tiles of row column rotation". The rotations given
 * for the tiles are the solution; the scrambled tiles start turned away from it.
 */
public final class LevelLoader
{
	public static final String FILE = "plumber_levels.txt";

	/** Worlds held by the level file; levelCount is the same number under the name the world map reads. */
	public static int worldCount = 1;
	public static int levelCount = 1;

	public static HashMap<Integer, String> levels;

	public static LevelLayout load(int world, int stage)
	{
		if (levels == null)
			read();
		String line = levels.get(world * 20 + stage);
		if (line == null)
			throw new IllegalArgumentException("no level " + world + "-" + stage);
		String[] parts = line.split("\\|");
		String[] t = parts[1].trim().split("\\s+");
		int[][] tiles = new int[48][3];
		for (int i = 0; i < 48; i++)
			for (int j = 0; j < 3; j++)
				tiles[i][j] = Integer.parseInt(t[i * 3 + j]);
		ArrayList<TilePosition> spawns = new ArrayList<TilePosition>();
		String[] s = parts.length > 2 ? parts[2].trim().split("\\s+") : new String[0];
		for (int i = 0; i + 2 < s.length; i += 3)
			spawns.add(new TilePosition(Integer.parseInt(s[i]), Integer.parseInt(s[i + 1]), Integer.parseInt(s[i + 2])));
		return new LevelLayout(tiles, spawns);
	}

	public static void read()
	{
		levels = new HashMap<Integer, String>();
		int worlds = 0;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(Engine.getContext().getAssets().open(FILE), "utf-8"));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.startsWith("#") || line.trim().length() == 0)
					continue;
				String[] head = line.substring(0, line.indexOf('|')).trim().split("\\s+");
				int world = Integer.parseInt(head[0]);
				levels.put(world * 20 + Integer.parseInt(head[1]), line);
				worlds = Math.max(worlds, world + 1);
			}
			in.close();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		worldCount = levelCount = worlds;
	}
}
