package app.progress;

import android.content.Context;
import android.util.SparseArray;

import com.renriren.bubble.utils.levels.ScoreLevel;

import java.util.ArrayList;

/**
 * The level lists of the puzzle packs, read from ProgressStore once and kept until a saved score
 * marks the pack changed.
 */
public final class PackProgressTracker {

    public static PackProgressTracker instance;

    public Context context;
    public SparseArray<ArrayList<ScoreLevel>> packLevels = new SparseArray<ArrayList<ScoreLevel>>();

    public PackProgressTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackProgressTracker getInstance(Context context) {
        if (instance == null) instance = new PackProgressTracker(context);
        return instance;
    }

    /** The highest unlocked pack number (packs count from 1). */
    public int getLastUnlockedPack() {
        return ProgressStore.getHighestUnlockedPack(context);
    }

    /** The pack's 100 levels; reload reads them again even when cached. */
    public ArrayList<ScoreLevel> getPackLevels(int pack, boolean reload) {
        ArrayList<ScoreLevel> levels = packLevels.get(pack);
        if (levels == null || reload) {
            levels = ProgressStore.loadLevelPack(context, pack, true, true).levels;
            packLevels.put(pack, levels);
        }
        return levels;
    }

    /** The list row of the pack's highest unlocked level. */
    public int getPackIndex(int pack) {
        ArrayList<ScoreLevel> levels = getPackLevels(pack, false);
        int index = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).Unlocked) index = i;
        }
        return index;
    }

    /** The best score kept for row idx of the pack, 0 for a row it doesn't have. */
    public int getLevelRecord(int pack, int idx) {
        ArrayList<ScoreLevel> levels = getPackLevels(pack, false);
        return idx >= 0 && idx < levels.size() ? levels.get(idx).Score : 0;
    }

    public void setPackChanged(int pack, boolean changed) {
        if (changed) packLevels.remove(pack);
    }
}
