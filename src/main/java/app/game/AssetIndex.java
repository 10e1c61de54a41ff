package app.game;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;

import com.renriren.engine.Engine;

import java.io.IOException;
import java.io.InputStream;

/**
 * The game's packed asset file "K" + path, indexed by the static OFFSETS and SIZES of class
 * com.renriren.K + path. A missing index class is an empty table; an absent slice loads as a
 * placeholder bitmap (one colour per id) or a silent sound.
 */
public final class AssetIndex {
    public static String path = "";
    public static int[] offsets = new int[0];
    public static int[] sizes = new int[0];

    public static void open(String name) {
        path = "K" + name;
        try {
            Class<?> type = Class.forName("com.renriren.K" + name);
            offsets = (int[]) type.getField("OFFSETS").get(null);
            sizes = (int[]) type.getField("SIZES").get(null);
        } catch (Exception e) {
            offsets = new int[0];
            sizes = new int[0];
        }
    }

    public static boolean isPresent(int id) {
        return id >= 0 && id < sizes.length && sizes[id] > 0;
    }

    public static String getPath(int id) {
        return path;
    }

    public static int getOffset(int id) {
        return isPresent(id) ? offsets[id] : 0;
    }

    public static long getLength(int id) {
        return isPresent(id) ? sizes[id] : 0;
    }

    public static InputStream openStream(int id) throws IOException {
        if (!isPresent(id)) throw new IOException("absent asset " + id);
        return Engine.getContext().getAssets().open(path);
    }

    public static BinaryReader openReader(int id) throws IOException {
        return new BinaryReader(openStream(id), getOffset(id));
    }

    public static Bitmap decodeBitmap(int id) {
        try {
            Bitmap b;
            try (BinaryReader in = openReader(id)) {
                b = BitmapFactory.decodeByteArray(in.readBytes(sizes[id]), 0, sizes[id]);
            }
            if (b != null) return b;
        } catch (IOException e) {
        }
        return placeholder(id);
    }

    /** A 48x16 block of one colour picked from the id. */
    public static Bitmap placeholder(int id) {
        Bitmap b = Bitmap.createBitmap(48, 16, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.HSVToColor(new float[] {(id * 47) % 360, 0.6f, 0.9f}));
        return b;
    }

    /** The alpha to draw overlay art id with: an absent overlay is a see-through placeholder over what lies beneath. */
    public static int overlayAlpha(int id) {
        return isPresent(id) ? 255 : 96;
    }

    /** The SoundPool id of sound n, 0 (silent) when it is absent. */
    public static int loadSound(SoundPool pool, int id) {
        if (!isPresent(id)) return 0;
        try {
            AssetFileDescriptor afd = Engine.getContext().getAssets().openFd(path);
            try {
                return pool.load(afd.getFileDescriptor(), afd.getStartOffset() + offsets[id], sizes[id], 1);
            } finally {
                afd.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
