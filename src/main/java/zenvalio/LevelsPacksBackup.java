/*
 * Keeps one lazily loaded LevelsPacks in a static field and rebuilds it from several sources in
 * turn. The order is the LevelsPacksScore file, a string backup in the lvlpacks preferences, the
 * LevelsPacksScoreBCK file, and finally a new empty instance. Preference backups are written from
 * byte arrays, optionally on a separate thread.
 */
package zenvalio;

import android.content.Context;
import android.content.SharedPreferences;

import com.renriren.bubble.Logger;
import com.renriren.bubble.utils.levels.LevelsPacks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public final class LevelsPacksBackup {
	
	public static LevelsPacks levelsPacks;
	
	/**
	 * Loads only when the field is null. The method is not synchronized, so concurrent first calls
	 * may each run the load.
	 */
	public static LevelsPacks getLevelsPacks(Context context) {
		if (levelsPacks == null) {
			loadLevelsPacks(context);
		}
		
		return levelsPacks;
	}
	
	/**
	 * Each later step runs only while the field is still null, so the first source yielding an
	 * object wins. restoreFromPrefs sets the field itself instead of returning a value. A stored
	 * object that is not a LevelsPacks throws ClassCastException at the cast.
	 */
	public static void loadLevelsPacks(Context context) {
		levelsPacks = (LevelsPacks) FileCache.loadFromCache(context, "LevelsPacksScore", false);
		if (levelsPacks == null)
			restoreFromPrefs(context);
		if (levelsPacks == null)
			levelsPacks = (LevelsPacks) FileCache.loadFromCache(context, "LevelsPacksScoreBCK", false);
		if (levelsPacks == null)
			levelsPacks = new LevelsPacks();
	}
	
	/**
	 * Loads first if nothing is loaded, then clears the field and calls saveLevelsPacks with null.
	 * The next getLevelsPacks therefore reloads from the sources.
	 */
	public static void resetLevelsPacks(final Context context) {
		if (levelsPacks == null)
			loadLevelsPacks(context);
		levelsPacks = null;
		saveLevelsPacks(context, null);
	}
	
	public static void saveLevelsPacks(final Context context, final LevelsPacks pack) {

	}
	
	/**
	 * Returns at once on null data. Otherwise the preference write runs on a new maximum-priority
	 * thread, so the caller does not wait for the commit.
	 */
	public static void backupAsync(final Context context, final byte[] data) {
		if (data == null)
			return;
		Thread t = new Thread() {
			@Override
			public void run() {
				backupToPrefs(context, data);
			}
		};
		t.setPriority(Thread.MAX_PRIORITY);
		t.start();
	}
	
	/**
	 * The byte-to-string conversion sits inside the try so that a failure is only logged. commit
	 * runs in both cases, and without the put it leaves the stored backup as it was.
	 */
	public static void backupToPrefs(Context context, byte[] data) {
		if (data == null) {
			Logger.error("backupPrefThread : DATA == NULL");
			return;
		}
		
		SharedPreferences settings = context.getSharedPreferences("lvlpacks", 0);
		SharedPreferences.Editor PE = settings.edit();
		String s = "lvlpacksbackup";
		
		try {
			String str = Logger.bytesToString(data);
			PE.putString(s, str);
			Logger.info("BACKUP PREF : OK " );
		} catch (Exception e) {
			Logger.error("BACKUP PREF : NOK ");
			e.printStackTrace();
		}
		PE.commit();
	}
	
	/**
	 * Reverses backupToPrefs: the stored string goes through Logger.stringToBytes and Java
	 * deserialization into the field. A missing or empty preference leaves the field untouched.
	 */
	public static void restoreFromPrefs(Context context) {
		SharedPreferences settings = context.getSharedPreferences("lvlpacks", 0);
		String str =  settings.getString("lvlpacksbackup", "");
		
		if (str.equals("")) {
			Logger.error("str [From PREF] : " + str );
			Logger.error("Restore from pref FAIL, pref is empty" );
			return;
		}
		
		Logger.info("str [From PREF]");
		
		// Any of the caught exceptions leaves the field unchanged, and loadLevelsPacks then moves
		// to the next source. A ClassCastException from the cast is not caught here.
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(Logger.stringToBytes(str));
			ObjectInputStream ois = new ObjectInputStream(bais);
			
			levelsPacks = (LevelsPacks) ois.readObject();
			
			ois.close();
			bais.close();
			
		} catch (StreamCorruptedException e) {
			Logger.error("Restore from pref FAIL, SOMETHING IS WRONG WITH PREF BACKUP");
			e.printStackTrace();
		} catch (OptionalDataException e1) {
			Logger.error("Restore from pref FAIL, SOMETHING IS WRONG WITH PREF BACKUP");
			e1.printStackTrace();
		} catch (IOException e1) {
			Logger.error("Restore from pref FAIL, SOMETHING IS WRONG WITH PREF BACKUP");
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			Logger.error("Restore from pref FAIL, SOMETHING IS WRONG WITH PREF BACKUP");
			e1.printStackTrace();
		}
		
	}
}
