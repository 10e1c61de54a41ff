package app.progress;

import android.content.Context;

import com.renriren.bubble.utils.levels.ScoreLevel;

import java.util.ArrayList;

public final class LevelPack {
    // pack id exactly as saved in SQLite.
    public int levelPack;
    // whether this pack is unlocked.
    public boolean unlocked;
    // completed flag persisted in SQLite.
    public boolean finished;
    // cached sum of best scores saved for the pack.
    public int totalScore;
    // levels belonging to the pack, filled when the pack is loaded with its levels.
    public ArrayList<ScoreLevel> levels = new ArrayList<>();
    public LevelPack(Context context, int levelPack, boolean unlocked, boolean finished, int totalScore, boolean openClose, boolean ensureLevels) {
        this.levelPack = levelPack;
        this.unlocked = unlocked;
        this.finished = finished;
        this.totalScore = totalScore;
        // Level rows are created only for a positive pack id and only when ensureLevels is set.
        // openClose is passed on and decides whether that call opens, commits and closes the
        // database itself.
        if(this.levelPack > 0 && ensureLevels) ProgressStore.ensureLevels(context, levelPack, openClose);
    }
}
