/*
 * Holds static session state shared by the stages: mode, difficulty, pack and level indices, the
 * loaded challenge layout and the time-attack clock. startChallenge, startArcade and
 * startTimeAttack set the mode and leave levelIndex one below the first level, because nextLevel
 * increments it before building. nextLevel either reads the challenge layout from PackLoader or
 * asks createArcadeLevel for a random puzzle, and both set timeBudget to six seconds per piece.
 * onLevelWon records scores by mode and, in time attack, credits unused budget back into timeLeft,
 * which getTimeLeft counts down against PlayStage.timer2.
 */
package com.renriren.tangram.common;

import com.renriren.tangram.TangramApp;
import com.renriren.tangram.serial.PackSerial;
import com.renriren.tangram.tangram.Level;
import com.renriren.tangram.tangram.LevelBuilder;
import com.renriren.tangram.tangram.TangramPiece;

import packs.PackLoader;
import app.progress2.GameProgress;
import app.progress2.RandomSource;

import java.util.Objects;

public class PackManager {
	public final static int BUTTON_WIDTH = 220;
	public final static int BUTTON_PADDING = 14;
		
	public enum Difficulty {
		EASY, MEDIUM, HARD
	}

	public enum Mode {
		CHALLENGE, ARCADE, TIMEATTACK
	}

	public static Difficulty difficulty = Difficulty.EASY;

	/**
	 * Piece sets that arcade levels cycle through; shuffleShapes reorders this array in place
	 * after each full pass.
	 */
	public static TangramPiece.Kind[][] shapeSets = { LevelBuilder.classicKinds,  LevelBuilder.variantKinds,  LevelBuilder.tetrominoKinds };
	public static Mode mode = Mode.ARCADE;
	public static int packIndex;
	public static int levelIndex;
	public static double[][][] coords;
	public static TangramPiece.Kind[][] kinds;
	public static int shapeSetIndex ;

	public static int packCount = 70;
	public static long timeLeft;
	public static long totalTime;
	public static long timeBudget;

	/**
	 * Each slot i is swapped with a random slot from the whole array; swaps only exchange entries,
	 * so every set stays present exactly once.
	 */
	public static void shuffleShapes(TangramPiece.Kind[][] sets) {
		for (int i = 0; i < sets.length; i++) {
			int j = RandomSource.random.nextInt(sets.length);
			TangramPiece.Kind[] tmp = sets[i];
			sets[i] = sets[j];
			sets[j] = tmp;
		}
	}

	public static void startTimeAttack() {
		mode = Mode.TIMEATTACK;
		// -1 so the first nextLevel call builds level 0, which PlayStage uses to run the opening
		// countdown.
		levelIndex = -1;
		timeLeft = GameTimer.ROUND_TIME;
		totalTime = 0;
	}

	public static void onLevelWon(long clearTime, long solutionsViewed) {
		GameProgress.gameCount++;
		switch (mode) {
		case ARCADE:
			GameProgress.addArcadeScore(clearTime);
			break;
		case TIMEATTACK:
			// Unspent budget extends the clock: a 24,000 ms budget solved in 15,000 ms adds 9,000,
			// and going over the budget subtracts the excess. If timer2 is finished, getTimeBudget
			// returns 0 and the whole elapsed time is subtracted.
			timeLeft += (getTimeBudget() - PlayStage.timer2.elapsedMs);
			totalTime += PlayStage.timer2.getTotalTime();
			GameProgress.updateMaxLevel(levelIndex);
			break;
		case CHALLENGE:
			GameProgress.recordLevelScore(packIndex, levelIndex, clearTime, solutionsViewed);
			break;
		}
		recordOutcome("won");
	}
	public static String getTotalTimeText() {
		return GameTimer.formatTime(totalTime);
	}
	public static void onLost() {
		recordOutcome("lost");
	}

	public static void recordOutcome(String result) {
	    try {
	    	if(mode == Mode.ARCADE) Objects.toString(difficulty);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
}
	public static boolean isTimeAttack() {
		return mode == Mode.TIMEATTACK;
	}

	/**
	 * Menu to return to after a level, matching the one that started the current mode.
	 */
	public static TangramApp.Stage getNextStage() {
		  switch (mode) {
	        case CHALLENGE: return TangramApp.Stage.ChooseLevel;
	        case ARCADE: return TangramApp.Stage.ChooseHardness;
	        default: return TangramApp.Stage.ChooseMode;
	    }
	}

	/**
	 * levelIndex is reset only when coming from another mode, so staying in arcade keeps counting
	 * levels.
	 */
	public static void startArcade(Difficulty d) {
		if (mode != Mode.ARCADE) {
			mode = Mode.ARCADE;
			levelIndex = -1;
		}
		difficulty = d;
	}

	/**
	 * Clamps pack to [0, packCount-1] and level to [0, 99]. Returns false without loading when the
	 * level is past the player's progress, and false when its pack has no levels.
	 */
	public static boolean startChallenge(int pack, int level) {
		mode = Mode.CHALLENGE;
		if (pack < 0) pack = 0;
		if (pack >= packCount) pack = packCount - 1;
		if (level < 0) level = 0;
		if (level >= 100) level = 99;
		// Locked when the pack is beyond the player's current pack, or the level is beyond the
		// current level inside it.
		if (pack > GameProgress.currentPack || (pack == GameProgress.currentPack && level > GameProgress.currentLevel)) {
			return false;
		}
		packIndex = pack;
		// One below the chosen level because nextLevel increments before reading; PackLoader
		// receives this lowered index.
		levelIndex = level - 1;
		PackSerial serial = PackLoader.load(pack, levelIndex);
		// An empty pack returns false with mode already set to CHALLENGE and the earlier kinds and
		// coords kept.
		if (serial.kinds.length == 0) return false;
		kinds = serial.kinds;
		coords = serial.coords;
		return true;
	}

	/**
	 * Remaining = timeLeft minus the timer's total while it runs, clamped at 0; while paused the
	 * full timeLeft is reported.
	 */
	public static long getTimeLeft() {
		long remaining = timeLeft;
		if (!PlayStage.timer2.paused)
			remaining -= PlayStage.timer2.getTotalTime();
		if (remaining < 0)
			remaining = 0;
		return remaining;
	}

	public static String getTimeText() {
		return GameTimer.formatTime(getTimeLeft());
	}

	public static long getTimeBudget() {
		if (PlayStage.timer2.finished)
			return 0;
		return timeBudget;
	}

	public static Level nextLevel(PlayStage stage) {
		Level level;
		levelIndex++;
		if (mode != Mode.CHALLENGE) {
			level = createArcadeLevel(stage);
			return level;
		}
		// Progress only advances while playing the pack the player has reached.
		if (packIndex == GameProgress.currentPack) {
			GameProgress.currentLevel = Math.max(levelIndex, GameProgress.currentLevel);
		}
		// Past the last level, the pack wraps to the next one modulo packCount, progress moves to
		// the next pack if this was the frontier, and the caller is signalled with a
		// RuntimeException.
		if (levelIndex >= kinds.length) {
			levelIndex = 0;
			int finishedPack = packIndex;
			packIndex = (finishedPack + 1) % packCount;
			if (finishedPack == GameProgress.currentPack) {
				GameProgress.currentLevel = levelIndex;
				GameProgress.currentPack = finishedPack + 1;
			}
			throw new RuntimeException("end of pack");
		}
		level = new Level(TangramApp.commonStage);
		TangramPiece[] pieces = new TangramPiece[kinds[levelIndex].length];
		for (int i = 0; i < pieces.length; i++) {
			TangramPiece.Kind kind = kinds[levelIndex][i];
			double px = coords[levelIndex][i][0];
			double py = coords[levelIndex][i][1];
			// Each layout row is x, y, rotation and a mirror flag; a mirrored piece has its
			// rotation negated.
			boolean mirrored = ((int) coords[levelIndex][i][3] != 0);
			int rot = (int) coords[levelIndex][i][2];
			if (mirrored) {
				rot = -rot;
			}
			// Stored coordinates are multiplied by scale / 1.5, so at scale 1.5 they are used
			// unchanged.
			double unit = 1.5 / TangramApp.scale;
			double pxs = px / unit;
			double pys = py / unit;
			pieces[i] = new TangramPiece(level, 0, pxs, pys, rot, mirrored, kind);
		}
		level.setPieces(pieces);
		// The solved arrangement is captured as the target before the pieces are scattered.
		level.target = level.snapshotPuzzle();
		level.scatterPieces();
		// Six seconds per piece: a 7-piece level gets 42,000 ms.
		timeBudget = 6000L * pieces.length;
		return level;
	}

	public static Level createArcadeLevel(PlayStage stage) {
		int count = 0;
		switch (difficulty) {
		case EASY:
			// nextInt(2) adds 0 or 1, so easy has 4 or 5 pieces, medium 6 or 7 and hard 8 or 9.
			count = 4 + RandomSource.random.nextInt(2);
			break;
		case MEDIUM:
			count = 6 + RandomSource.random.nextInt(2);
			break;
		case HARD:
		default:
			count = 8 + RandomSource.random.nextInt(2);
			break;
		}
		if (mode == Mode.TIMEATTACK) {
			// Time attack ignores difficulty and grows with the level: level 0 has 2 pieces, level
			// 3 has 5, and from level 7 on it stays at 9.
			count = 2 + Math.min(7, levelIndex);
		}
		Level level;
		// Moves to the next piece set for each level; after the last one it restarts at 0 with a
		// reshuffled order.
		shapeSetIndex++;
		if (shapeSetIndex >= shapeSets.length) {
			shapeSetIndex = 0;
			shuffleShapes(shapeSets);
		}
		LevelBuilder builder = new LevelBuilder(count, shapeSets[shapeSetIndex], stage);
		level = builder.buildLevel();
		level.target = level.snapshotPuzzle();
		level.scatterPieces();
		timeBudget = count * 6000L;
		return level;
	}

}
