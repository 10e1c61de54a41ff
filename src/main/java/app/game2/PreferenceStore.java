/*
 * Copies player settings, counters and scores between static fields and the default
 * SharedPreferences. loadPreferences fills the fields from their keys, using defaults for absent
 * keys. Callers then change the fields and call savePreferences, which writes them back in one
 * commit. The best score has its own key and is written only by saveBestScore. lastVersion and
 * bestScore are read at load but never written by savePreferences.
 */
package app.game2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {

	/**
	 * Holds 15 until loadPreferences runs, and 15 is also the default used when the key is absent.
	 */
	public static int volumeLevel = 15;
	public static boolean showAboutAtStart;
	public static boolean arcadeUnlocked;

	public static int bestScoreArcade;
	public static int bestLevelArcade;

	public static int defaultVolume = 15;

	public static String lastVersion = "";
	public static int startCount;
	public static int gameCount;

	public static int askedMarketCount;
	public static boolean neverAskRate;

	public static int bestScore;

	public static boolean migrationDone;
	public static int migrationTryCount;

	/**
	 * Set for the length of savePreferences, so a call that arrives while a save is running
	 * returns without writing.
	 */
	public static boolean saving;

	public static void loadPreferences(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// An absent key gives "0", which is not the empty string the field starts with.
		lastVersion = prefs.getString("LastVersion", "0");
		showAboutAtStart = prefs.getBoolean("AboutAtStart", true);
		volumeLevel = prefs.getInt("prefVolumeLevel", 15);

		arcadeUnlocked = prefs.getBoolean("prefArcadeUnlocked", false);
		bestScoreArcade = prefs.getInt("prefBestScoreArcade", 0);
		bestLevelArcade = prefs.getInt("prefBestLevelArcade", 0);
		startCount = prefs.getInt("prefStartCount", 0);
		gameCount = prefs.getInt("prefGameCount", 0);
		askedMarketCount = prefs.getInt("prefAskedMarketCount", 0);
		neverAskRate = prefs.getBoolean("prefAsk4RateNeverAskAgain", false);
		bestScore = prefs.getInt("prefscr", 0);

		migrationDone = prefs.getBoolean("prefMigrationSQL", false);
		migrationTryCount = prefs.getInt("prefMigrationSQLTryCount", 0);
	}

	public static void savePreferences(Context context) {

		if (saving) {
			return;
		}

		saving = true;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor prefsEditor = prefs.edit();

		prefsEditor.putBoolean("AboutAtStart", showAboutAtStart);
		prefsEditor.putInt("prefVolumeLevel", volumeLevel);

		prefsEditor.putInt("prefBestScoreArcade", bestScoreArcade);
		prefsEditor.putInt("prefBestLevelArcade", bestLevelArcade);

		prefsEditor.putBoolean("prefArcadeUnlocked", arcadeUnlocked);

		prefsEditor.putInt("prefStartCount", startCount);
		prefsEditor.putInt("prefGameCount", gameCount);

		prefsEditor.putInt("prefAskedMarketCount", askedMarketCount);
		prefsEditor.putBoolean("prefAsk4RateNeverAskAgain", neverAskRate);
		prefsEditor.putBoolean("prefMigrationSQL", migrationDone);
		prefsEditor.putInt("prefMigrationSQLTryCount", migrationTryCount);
		// commit writes synchronously and returns a success flag, which is ignored here.
		prefsEditor.commit();

		saving = false;
	}

	public static void saveBestScore(Context context, int score) {
		// Only a strictly higher score than the current best is written; equal or lower scores are
		// ignored.
		if (score > bestScore) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putInt("prefscr", score);
			prefsEditor.commit();
			// The cached value is updated after the write, so the next comparison uses the new
			// best. With a best of 120, a score of 150 is stored and a later 150 is ignored.
			bestScore = score;
		}
	}

}
