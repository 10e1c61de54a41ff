/*
 * Keeps game settings, progress and scores in static fields backed by the default shared
 * preferences. load must run first. It reads settings and best scores, sizes the per-pack and
 * per-level caches from PackManager.packCount, fills them with the -1 marker and sets
 * isInitialised. The score and time getters then fill those caches lazily from preferences through
 * Engine.getContext. recordLevelScore, updateMaxLevel and addArcadeScore commit their own changes
 * at once, while save writes settings and totals in one batch.
 */
package app.progress2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renriren.engine.Engine;
import com.renriren.tangram.common.PackManager;

import java.lang.reflect.Array;
import java.util.Date;

public final class GameProgress {

	/**
	 * Set only at the end of load; isHd throws while it is false.
	 */
	public static boolean isInitialised = false;

    public static int currentPack = 0;
    public static int currentLevel = 0;

    public static boolean sound = true;
    public static boolean vibrate = true;
    public static boolean antiAliasing = true;
	public static boolean hd;

	public static int startCount = 0;


	public static String lastVersion = "";

	public static boolean aboutAtStart;


    /**
     * Guards save so that a call arriving while a save is in progress returns without writing.
     */
    public static boolean isSaving;


	public static long challengeBestScore = 0;
	public static long arcadeBestScore = 0;
	public static long timeAttackBestScore = 0;

	/**
	 * Indexed by pack, holding -1 until read from preferences; the level arrays are packCount by
	 * 100, so level indexes run from 0 to 99.
	 */
	public static long[] packScores;
    public static long[][] levelScores;
    public static long[][] levelTimes;


    /**
     * Epoch milliseconds of the last solve, measured against the one-hour window in isHourPassed.
     */
    public static long lastTimeSolved;


    public static int maxLevelTimeAttack = 0;
    public static int gameCount = 0;


	public static int askedMarketCount = 0;

    public static boolean askRateNeverAgain = false;



	public static void load(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		lastVersion = prefs.getString("LastVersion", "0");

        aboutAtStart = prefs.getBoolean("AboutAtStart", true);

		startCount = prefs.getInt("prefStartCount", 0);

		gameCount = prefs.getInt("prefGameCount", 0);

		askedMarketCount = prefs.getInt("prefAskedMarketCount", 0);

		askRateNeverAgain = prefs.getBoolean("prefAsk4RateNeverAskAgain", false);

		sound = prefs.getBoolean("sound", true);
		vibrate = prefs.getBoolean("vibrate", true);
		antiAliasing = prefs.getBoolean("antiAliasing", true);

		// Taken from the engine rather than from the "hd" key that save writes.
		hd = Engine.isHd();

		currentPack = prefs.getInt("currentPack", 0);
		currentLevel = prefs.getInt("currentLevel", 0);


		// best scores...
		challengeBestScore = prefs.getLong("bestScore_challenge", challengeBestScore);
		// Each default is the field's current value, so a missing key leaves the in-memory score
		// unchanged.
		arcadeBestScore = prefs.getLong("bestScore_arcade", arcadeBestScore);
		timeAttackBestScore = prefs.getLong("bestScore_timeAttack", timeAttackBestScore);
		maxLevelTimeAttack = prefs.getInt("maxLevel_timeAttack", maxLevelTimeAttack);


        int packCount = PackManager.packCount;
		packScores = new long [packCount];
		// Array.newInstance with two lengths builds a rectangular packCount by 100 array of zeros,
		// which the loop below overwrites.
		levelScores = (long[][]) Array.newInstance(long.class, packCount, 100);
		levelTimes = (long[][]) Array.newInstance(long.class, packCount, 100);

		// -1 marks a score or time that has not been read from the preferences yet.
		for (int pack = 0; pack < packCount; pack++)
		{
			packScores[pack] = -1;
			for(int lvl = 0; lvl < 100; lvl++)
			{
                levelScores[pack][lvl] = -1;
                levelTimes[pack][lvl] = -1;
			}
		}


        lastTimeSolved = prefs.getLong("lastTimeSolved", 0);


        isInitialised = true;
	}


    public static void applyOptions() {

        Engine.setSoundEnabled(sound);
		Engine.setAntiAliasing(antiAliasing);

    }


	public static int getMaxLevel() {
		return maxLevelTimeAttack;
	}


    /**
     * Needs load to have run and pack in 0 to packCount-1. On a cache miss it reads key
     * "pack"+pack with default 0, and the value read is cached, so later calls skip preferences.
     */
    public static long getPackScore(int pack) {

        // Check the score is not cached.
        if (packScores[pack] == -1) {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());

			// pack cache miss, lets search for the score.
			packScores[pack] = prefs.getLong("pack" + pack, 0);

        }

		return packScores[pack];

    }


    /**
     * Same lazy scheme, keyed as "level<pack>_<lvl>"; for example, pack 2 level 5 reads
     * "level2_5".
     */
    public static long getLevelScore(int pack, int lvl) {

        // Check the score is not cached.
        if (levelScores[pack][lvl] == -1) {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());

			// level cache miss, lets search for the score.
			levelScores[pack][lvl] = prefs.getLong("level" + pack + "_" + lvl, 0);

        }

		return levelScores[pack][lvl];

    }



    public static long getArcadeBestScore() {

		return arcadeBestScore;

	}


    public static int getPackStars(int pack) {

		long packScore = getPackScore(pack);

		// For the pack in progress, the total is averaged over currentLevel - 1 levels, at least
		// 1; any other pack is averaged over all 100. Example: a score of 4000 on the current pack
		// at currentLevel 51 gives 4000 / 50 = 80, which is above 33 and 66 but not 100, so 2
		// stars.
		long currentScore = packScore / (pack == currentPack ? Math.max(1, currentLevel - 1) : 100);

		int stars = 0;

		if (currentScore > 33)
		{
			stars = 1;
		}

		if (currentScore > 66)
		{
			stars++;
		}

		if (currentScore > 100)
		{
			stars++;
		}

		return stars;

	}


	/**
	 * Cached like the scores, under the level key with a "_time" suffix.
	 */
	public static long getLevelTime(int pack, int lvl) {

		// Check the time is not cached.
		if (levelTimes[pack][lvl] == -1) {

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());

			// level cache miss, lets search for the time.
			levelTimes[pack][lvl] = prefs.getLong("level" + pack + "_" + lvl + "_time", 0);

		}

		return levelTimes[pack][lvl];
	}


    public static void recordLastTimeSolved() {
        // Epoch milliseconds from the system clock.
        lastTimeSolved = new Date().getTime();
    }


    public static boolean isHd() {

        if (!isInitialised) {
            throw new RuntimeException("hd not initialised");
        }

        return hd;

	}


    /**
     * Always throws, putting both flags and the engine's current value in the message.
     */
    public static void reportHdMismatch(boolean before, boolean after) {
        String msg = "before: " + before + " after: " + after + " Game.isHD: " + Engine.isHd();
        throw new RuntimeException(msg);
    }


    public static void save(Context context) {

        if (!isSaving) {
            isSaving = true;

            // Write progress and settings to the preferences in one commit.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("AboutAtStart", aboutAtStart);
            editor.putInt("prefStartCount", startCount);
            editor.putInt("prefGameCount", gameCount);
            editor.putInt("prefAskedMarketCount", askedMarketCount);
            editor.putBoolean("prefAsk4RateNeverAskAgain", askRateNeverAgain);

            editor.putInt("currentPack", currentPack);
            editor.putInt("currentLevel", currentLevel);

            editor.putBoolean("sound", sound);
            editor.putBoolean("vibrate", vibrate);
            editor.putBoolean("hd", hd);
            editor.putBoolean("antiAliasing", antiAliasing);

            editor.putLong("bestScore_challenge", challengeBestScore);
            editor.putLong("bestScore_arcade", arcadeBestScore);
            editor.putLong("bestScore_timeAttack", timeAttackBestScore);
            editor.putInt("maxLevel_timeAttack", maxLevelTimeAttack);
            editor.putLong("lastTimeSolved", lastTimeSolved);
            // commit writes synchronously before isSaving is cleared.
            editor.commit();

            isSaving = false;
        }
    }


	public static void setHd(boolean withHdSurface) {

		hd = withHdSurface;

	}


	public static void updateMaxLevel(int level) {

		// Keeps the highest level reached and commits it straight away.
		maxLevelTimeAttack = Math.max(maxLevelTimeAttack, level);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
		prefs.edit().putInt("maxLevel_timeAttack", maxLevelTimeAttack).commit();

	}


	public static void recordLevelScore(int pack, int level, long levelScore, long levelTime) {

		long currentScore = getLevelScore(pack, level);

		// A lower new score is ignored unless the stored score is 0; an equal score passes with a
		// delta of 0 but still replaces the time.
		if ((currentScore > levelScore) && (currentScore != 0))
		{
			return;
		}

		// Only the gain is added to the pack and challenge totals. Example: stored 40 and new 70
		// give a delta of 30, so both totals rise by 30.
		long delta = levelScore - currentScore;

		levelScores[pack][level] = levelScore;
		levelTimes[pack][level] = levelTime;
		packScores[pack] = getPackScore(pack) + delta;
		challengeBestScore += delta;


		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Engine.getContext()).edit();


		editor.putLong("level" + pack + "_" + level, levelScore);
		editor.putLong("level" + pack + "_" + level + "_time", levelTime);
		editor.putLong("pack" + pack, packScores[pack]);
		editor.putLong("bestScore_challenge", challengeBestScore);

		// update persisted currentLevel and currentPack.
		if ((pack == currentPack) && (level == 99))
		{
			// Finishing level 99 of the current pack moves progress to level 0 of the next pack.
			currentPack += 1;
			currentLevel = 0;

			editor.putInt("currentPack", currentPack);
			editor.putInt("currentLevel", currentLevel);
		}
		else if ((pack == currentPack) && (level == currentLevel))
		{
			// Only clearing the frontier level advances it; replaying an earlier level leaves
			// currentLevel as it is.
			currentLevel++;
			editor.putInt("currentLevel", currentLevel);
		}

		editor.commit();

	}


	public static void addArcadeScore(long score) {

		// Adds to a running total rather than keeping a maximum, and commits at once.
		arcadeBestScore += score;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
		prefs.edit().putLong("bestScore_arcade", arcadeBestScore).commit();

	}


	public static boolean isHourPassed()
	{
		// 3600000 ms is one hour, so this turns true one hour after recordLastTimeSolved.
		return (new Date().getTime() - lastTimeSolved) >= 3600000;
	}


	public static int minutesUntilHourPassed()
	{
		long millisUntilHourPassed = 3600000 - (new Date().getTime() - lastTimeSolved);
		// Integer division truncates. Example: solved 15 minutes ago leaves 2700000 ms, which
		// gives 45; once the hour has passed, the result is zero or negative.
		return (int) (millisUntilHourPassed / 60000);
	}


}
