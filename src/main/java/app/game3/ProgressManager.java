/*
 * Keeps player progress in static GameSettings fields. It saves them with Java object streams to
 * progress.bin in a "plumber" folder under the app's files directory. reset must run first: it
 * sets defaults, creates the folder, sets progressFile and loads an existing file. save writes the
 * fields in exactly the order load reads them, and lock keeps the two from overlapping. Stars are
 * keyed by world*1000+level and unlocks by world*20+level. Every change to either saves at once.
 */
package app.game3;

import com.elrinix.Engine;
import com.renriren.plumber.ClassStars;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class ProgressManager {
    /**
     * A zero-length array used only as a monitor object for synchronized.
     */
    public final static Object[] lock = new Object[0];


    public static File saveDir;
    public static File progressFile;

    /**
     * tutorialEnabled is not assigned here. It keeps its current value unless load overwrites it.
     */
    public static void reset() {
        GameSettings.reachedWorld = 0;
        GameSettings.reachedLevel = 0;
        GameSettings.highScore = 0;

        GameSettings.stars = new HashMap<Integer, ClassStars>();
        GameSettings.soundEnabled = true;

        GameSettings.savedTime = -1;

        GameSettings.unlockedLevels = new ArrayList<Integer>();

        // Needs Engine's Context to be set, otherwise there is no files directory to resolve.
        File appDir=Engine.getContext().getFilesDir();
        saveDir=new File(appDir,"plumber");
        if(!saveDir.exists()){
            saveDir.mkdir();
        }
        progressFile=new File(saveDir,"progress.bin");
        if(progressFile.exists()){
            // load swallows all errors. If reading fails partway, the fields read before the
            // failure keep their loaded values and the rest keep the defaults above.
            load();
        }
    }

    public static void load() {
        try {
            synchronized (lock){
                FileInputStream fis = new FileInputStream(progressFile);
                try {
                    ObjectInputStream is = new ObjectInputStream(fis);
                    // The read order must match the write order in save. Any change to one needs
                    // the same change in the other, or old files load into the wrong fields.
                    GameSettings.reachedWorld = is.readInt();
                    GameSettings.reachedLevel = is.readInt();
                    GameSettings.highScore = is.readInt();
                    GameSettings.stars = (HashMap<Integer, ClassStars>) is.readObject();
                    GameSettings.soundEnabled = is.readBoolean();
                    GameSettings.savedTime = is.readLong();

                    GameSettings.unlockedLevels = (ArrayList<Integer>) is.readObject();
                    GameSettings.tutorialEnabled = is.readBoolean();
                    is.close();
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            // unreadable progress is ignored
        }

    }

    public static void save() {
        try {
            synchronized(lock){
                // The file is rewritten whole on each save, through a temporary file that replaces it.
                File tmpFile = new File(progressFile.getPath() + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                try {
                    ObjectOutputStream os = new ObjectOutputStream(fos);
                    os.writeInt(GameSettings.reachedWorld);
                    os.writeInt(GameSettings.reachedLevel);
                    os.writeInt(GameSettings.highScore);

                    os.writeObject(GameSettings.stars);

                    // soundEnabled is refreshed from Engine.isSoundOn() as it is written, so the
                    // saved value is the live one.
                    os.writeBoolean(GameSettings.soundEnabled = Engine.isSoundOn());

                    os.writeLong(GameSettings.savedTime);

                    os.writeObject(GameSettings.unlockedLevels);
                    os.writeBoolean(GameSettings.tutorialEnabled);

                    os.close();
                } finally {
                    fos.close();
                }
                // An exception earlier in the block skips this rename, which leaves the previous
                // progress.bin as it was.
                tmpFile.renameTo(progressFile);
            }
        } catch (Exception e) {
            // a failed save is ignored
        }

    }

    /**
     * For world 2, level 5 the key is 2005. An existing ClassStars entry is updated in place;
     * otherwise a new one is stored.
     */
    public static void addStars2(int world, int level, int s) {
        if (GameSettings.stars.containsKey(world * 1000 + level))
            GameSettings.stars.get(world * 1000 + level).addStars(s);
        else {
            ClassStars cs = new ClassStars();
            cs.addStars(s);
            GameSettings.stars.put(world * 1000 + level, cs);
        }
        save();
    }

    /**
     * Sums the stars of levels 0 to 19 in the world, counting a missing entry as 0. It divides by
     * 60 and truncates, so 45 stars gives 0.75 and returns 75.
     */
    public static int totalStarsPercent(int world) {
        int allStars = 0;
        for (int i = 0; i < 20; i++) {
            int starsPerWorld = 0;
            try {
                starsPerWorld = GameSettings.stars.get(world * 1000 + i).getStars();
            } catch (Exception e) {

            }
            allStars += starsPerWorld;
        }
        float p = ((float) allStars) / (60F);
        return (int) (p * 100);
    }

    /**
     * Returns 0 for a level with no entry.
     */
    public static int getStars2(int world, int level) {
        try {
            return GameSettings.stars.get(world * 1000 + level).getStars();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * For world 1, level 3 the key is 23. This is a different scheme from the star keys. Calling
     * unlock twice stores the key twice, which does not change the result here.
     */
    public static boolean isUnlocked(int world, int level) {
        return GameSettings.unlockedLevels.contains(world * 20 + level);
    }

    public static void unlock(int world, int level) {
        GameSettings.unlockedLevels.add(world * 20 + level);
        save();
    }

    /**
     * Compares world first, then level. With reachedWorld 1 and reachedLevel 4: (0,19) and (1,4)
     * are reached, but (1,5) and (2,0) are not.
     */
    public static boolean isReached(int w, int l) {
        if (w < GameSettings.reachedWorld)
            return true;
        else if (w == GameSettings.reachedWorld)
            return GameSettings.reachedLevel >= l;
        else
            return false;
    }


    public static void updateHighScore(int score) {
        // Saves only when the score is strictly higher, so an equal score writes nothing.
        if (score > GameSettings.highScore) {
            GameSettings.highScore = score;
            save();
        }
    }

}
