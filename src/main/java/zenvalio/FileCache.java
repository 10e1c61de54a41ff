/*
 * Maps file names into the app's cache directory or private files directory and reads
 * Java-serialized objects back from them. Reads start from the private file and fall back to the
 * cached file of the same name. Saving goes through saveToCache, either directly or on a new
 * thread started by saveInBackground.
 */
package zenvalio;

import android.content.Context;

import com.renriren.bubble.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public final class FileCache {

    public static ArrayList<String> cacheNames= new ArrayList<String>();
    public static void saveToCache(Context context, String filename, Object data, boolean erace_only) {

        writeToCache(context, filename, data, erace_only);

    }

    /**
     * Joins the cache directory's absolute path and the name with "/". Any exception is printed
     * and yields null, which loadFromCache then meets as an exception and handles through its
     * retry path.
     */
    public static File cacheFile(Context context, String fileName) {
        File cacheFile;
        try {
            cacheFile = new File(context.getCacheDir().getAbsolutePath() + "/" + fileName);
            return cacheFile;
        } catch ( Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like cacheFile, but under the app's private files directory instead of the cache
     * directory.
     */
    public static File privateFile(Context context, String fileName) {
        File privateFile;
        try {
            privateFile = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
            return privateFile;
        } catch ( Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void writeToCache(Context context, String fileName, Object data, boolean erace_only) {


    }

    /**
     * Returns the deserialized object or null. With erace_only true, only the cache directory is
     * read. With it false, the private file is tried first, then the cached file if the private
     * one is missing. Example: with erace_only false and neither file present, the result is null
     * without any retry.
     */
    public static Object loadFromCache(Context context, String fileName, boolean erace_only) {
        Logger.info("Load data from cache :: " + fileName);

        File loadfile;

        if (erace_only) {
            loadfile = cacheFile(context, fileName);
        }
        else {
            loadfile = privateFile(context, fileName);
        }

        // An exception while opening or deserializing ends in a null result; with erace_only false
        // the same name in the cache directory is tried once first.
        try {

            if (!loadfile.exists()) {
                loadfile = cacheFile(context, fileName);
                if (!loadfile.exists())
                    return null;
            }

            FileInputStream fis = new FileInputStream(loadfile);
            try {

                ObjectInputStream ois = new ObjectInputStream(fis);

                Object outputobj = ois.readObject();

                // Closing the object stream also closes fis. The finally block still closes fis
                // when the ObjectInputStream constructor or readObject throws.
                ois.close();

                Logger.info("Loaded");
                return outputobj;
            } finally {
                fis.close();
            }

        } catch ( Exception e ) {
            Logger.error("Cache not Loaded :: " + e.getMessage());
            e.printStackTrace();
            if (!erace_only)
                return loadFromCache(context, fileName, true);
            return null;
        }
    }

    /**
     * The lock on data is held only while the thread is created and started, not during the save
     * itself. A null data throws NullPointerException at the synchronized block.
     */
    public static void saveInBackground(final Context context, final String filename, final Object data, final boolean erace_only) {
        synchronized (data) {
            Logger.info("Save data to cache");
            Thread t = new Thread() {
                @Override
                public void run() {
                    FileCache.saveToCache(context, filename, data, erace_only);
                }
            };
            t.start();
        }
    }
}
