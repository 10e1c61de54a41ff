/*
 * Keeps game progress in a local SQLite database with three tables. One table holds a row per
 * level pack (unlock flag, finished flag and cached total score), one holds a row per level of a
 * pack (score, done and unlock flags), and the third holds a single info row with a timestamp.
 * Most work goes through static helpers that lazily create the shared instance, open it, run their
 * SQL and close it again. Because open first closes whatever is open, a helper that opens on its
 * own ends the connection of any caller still using it; the openClose and wantToOpen flags let a
 * caller that already holds the connection tell a helper to reuse it. Level rows are created ahead
 * of play by the ensure helpers, and saving a score then updates them, unlocks the next level and
 * recomputes the pack total.
 */
package app.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import app.game.DebugLog;
import com.renriren.bubble.utils.levels.LevelsPacks;
import com.renriren.bubble.utils.levels.ScoreLevel;
import com.renriren.bubble.utils.sql.SQLLevelPacks;

import app.game2.PreferenceStore;
import zenvalio.LevelsPacksBackup;

public final class ProgressStore {
    // progress database file name.
    public final static String SQL_DATABASE_NAME = "BubbleBlast" ;
    // shared instance used by the static helpers.
    public static ProgressStore instance = null;
    /**
     * Context handed to every new OpenHelper that open creates.
     */
    public Context context;
    /**
     * Current connection, or null while closed or after a failed open; helpers that skip opening
     * assume it is set.
     */
    public SQLiteDatabase db = null;
    /**
     * Helper that produced db; isOpen and openIfClosed check both fields together.
     */
    public OpenHelper oh = null;

    public final static String SQL_TABLE_BBLVLPACK = "bblvlpack";
    public final static String SQL_TABLE_BBLEVELS = "bblvls";
    public final static String SQL_TABLE_BBINFO= "bbinfo";

    public final static String SQL_TABLE_BBINFO_COLID= "infoId";
    public final static String SQL_TABLE_BBINFO_COLDTS= "dts";


    public final static String SQL_COLUMN_LEVELPACK = "LevelPack";
    public final static String SQL_COLUMN_LEVELIDX = "LevelIdx";
    public final static String SQL_COLUMN_SCORE = "Score";
    public final static String SQL_COLUMN_UNLOCKED = "Unlocked";
    public final static String SQL_COLUMN_FINISHED = "finished";
    public final static String SQL_COLUMN_DONE = "Done";
    public final static String SQL_COLUMN_TOTALSCORE = "totalScore";



    public class OpenHelper extends SQLiteOpenHelper{

        public OpenHelper(Context context){
            // Schema version 1, so onCreate builds the whole schema on first use.
            super(context, SQL_DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            final String CREATE_SQL_PACK_TABLE = "CREATE  TABLE " + SQL_TABLE_BBLVLPACK + " (" + SQL_COLUMN_LEVELPACK + " INTEGER PRIMARY KEY  NOT NULL  UNIQUE , "+ SQL_COLUMN_UNLOCKED +" BOOL NOT NULL  DEFAULT 0, "+ SQL_COLUMN_FINISHED +" BOOL NOT NULL  DEFAULT 0, "+ SQL_COLUMN_TOTALSCORE +" INTEGER NOT NULL  DEFAULT 0);";
            // The composite primary key allows one row per pack and level index, so inserting a
            // pair that already exists is rejected instead of adding a duplicate; ensureLevels'
            // fill loop meets this on its first insert when rows already exist.
            final String CREATE_SQL_LEVELSPACK_TABLE = "CREATE  TABLE " + SQL_TABLE_BBLEVELS + " (" + SQL_COLUMN_LEVELPACK + " INTEGER NOT NULL , " + SQL_COLUMN_LEVELIDX + " INTEGER NOT NULL , " + SQL_COLUMN_SCORE + " INTEGER NOT NULL  DEFAULT 0, " + SQL_COLUMN_DONE + " BOOL NOT NULL  DEFAULT 0, " + SQL_COLUMN_UNLOCKED + " BOOL NOT NULL  DEFAULT 0, PRIMARY KEY (LevelPack, LevelIdx));";
            final String CREATE_SQL_BBINFO_TABLE = "CREATE  TABLE " + SQL_TABLE_BBINFO +  " ("+ SQL_TABLE_BBINFO_COLID + " INTEGER NOT NULL DEFAULT 0, "+ SQL_TABLE_BBINFO_COLDTS + " LONG NOT NULL  DEFAULT 0)";
            db.execSQL(CREATE_SQL_PACK_TABLE);
            db.execSQL(CREATE_SQL_LEVELSPACK_TABLE);
            db.execSQL(CREATE_SQL_BBINFO_TABLE);

            db.execSQL("CREATE INDEX " + "idxLevelPack" + " ON " + ProgressStore.SQL_TABLE_BBLVLPACK + " (" + ProgressStore.SQL_COLUMN_LEVELPACK + " ASC)");
            db.execSQL("CREATE INDEX " + "idxTotalScorePack" + " ON " + ProgressStore.SQL_TABLE_BBLVLPACK + " (" + ProgressStore.SQL_COLUMN_TOTALSCORE + ")");

            db.execSQL("CREATE INDEX " + "idxPackInLvl" + " ON " + ProgressStore.SQL_TABLE_BBLEVELS + " (" + ProgressStore.SQL_COLUMN_LEVELPACK + ")");
            db.execSQL("CREATE INDEX " + "idxLvlScore" + " ON " + ProgressStore.SQL_TABLE_BBLEVELS + " (" + ProgressStore.SQL_COLUMN_SCORE + ")");

            // Seeds info row 1 with timestamp 0; setLastDts only updates this row, and getLastDts
            // recreates it if it is missing.
            db.execSQL("INSERT INTO "+SQL_TABLE_BBINFO+" ("+SQL_TABLE_BBINFO_COLID+", "+SQL_TABLE_BBINFO_COLDTS+") VALUES (1,0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        public void onReady(SQLiteDatabase db) {
        }
    }

    public ProgressStore(Context context){
        this.context = context;
    }

    /**
     * True only while both the helper and the database are set; a failed open clears both, so it
     * then reads as closed.
     */
    public boolean isOpen(){
        return (db != null && oh != null);
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }

        if (oh != null) {
            oh.close();
            oh = null;
        }
    }

    /**
     * Opens a new writable connection, closing any current one, runs VACUUM and leaves the
     * instance closed.
     */
    public void vacuum(){
        this.open(false);
        this.getDatabase().execSQL("VACUUM");
        this.close();
    }

    /**
     * Closes the helper and database if present, then close() closes them again and clears both
     * fields.
     */
    public final void closeAll(){
        if (oh != null) oh.close();
        if (db != null) db.close();
        this.close();
    }

    /**
     * Reopens only when both fields are null, so an existing connection, read-only or writable, is
     * reused as it is and readOnly is then ignored.
     */
    public final void openIfClosed(boolean readOnly){
        if(db == null && oh == null) this.open(readOnly);
    }

    /**
     * Releases a connection still held when the object is collected.
     */
    @Override
    public void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    /**
     * Always closes the current connection first, so every call starts a fresh one and a caller
     * still holding the old db is left with a closed handle. Read-only requests use
     * getReadableDatabase; any exception while creating or opening leaves both fields null, so
     * getDatabase then returns null.
     */
    public void open(boolean readOnly){

        this.closeAll();

        try {

            oh = new OpenHelper(context);

            if(readOnly) {
                this.db = oh.getReadableDatabase();
            } else {
                this.db = oh.getWritableDatabase();
            }

        } catch (Exception e) {
            this.closeAll();
        }
    }

    // Opens the database if needed and hands it to the helper.
    public void prepare() {
        // An already open connection is kept even if it was opened read-only.
        this.openIfClosed(false);
        this.oh.onReady(this.db);
    }

    public SQLiteDatabase getDatabase() {
        return this.db;
    }

    public OpenHelper getHelper() {
        return this.oh;
    }

    /**
     * Writes the timestamp into info row 1 with a plain UPDATE; if that row is missing, nothing is
     * stored.
     */
    public static void setLastDts(Context context, long dts) {

        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);
        instance.getDatabase().execSQL("UPDATE "+ ProgressStore.SQL_TABLE_BBINFO +" SET dts = "+ dts +" WHERE " + ProgressStore.SQL_TABLE_BBINFO_COLID + " = 1");
        instance.close();
    }

    /**
     * Keeps the best score per level. An existing row is updated only when the new score is
     * strictly higher, and a missing row is inserted with Done set. For example, a stored 500 with
     * a new 300, or with a new 500, leaves the row unchanged. It then unlocks the next index,
     * refreshes the pack total and flags the pack as changed in PackProgressTracker.
     */
    public static void saveLevelScore(Context context, int levelPack, int levelIdx, int levelScore){
        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);

        // Update LevelScore
        Cursor levelCursor = instance.getDatabase().query(ProgressStore.SQL_TABLE_BBLEVELS, new String[] {ProgressStore.SQL_COLUMN_SCORE}, ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack + " AND "+ ProgressStore.SQL_COLUMN_LEVELIDX+" = "+levelIdx, null, null, null, null);

        if ( levelCursor.getCount() >= 1) {

            levelCursor.moveToFirst();

            if( levelCursor.getInt(0) < levelScore) {

                ContentValues args = new ContentValues();
                args.put(ProgressStore.SQL_COLUMN_SCORE, levelScore);
                args.put(ProgressStore.SQL_COLUMN_DONE, true);

                instance.getDatabase().update(ProgressStore.SQL_TABLE_BBLEVELS, args, ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack + " AND "+ ProgressStore.SQL_COLUMN_LEVELIDX+" = "+levelIdx, null);
                DebugLog.info("[SQL UPD] SQL Level Update score");
            } else {
                DebugLog.warn("SQL Level NOT Updated score");
            }
        } else {

            ContentValues newLevel = new ContentValues();
            newLevel.put(ProgressStore.SQL_COLUMN_LEVELPACK, levelPack);
            newLevel.put(ProgressStore.SQL_COLUMN_LEVELIDX, levelIdx);
            newLevel.put(ProgressStore.SQL_COLUMN_SCORE, levelScore);
            newLevel.put(ProgressStore.SQL_COLUMN_DONE, true);
            DebugLog.info("[SQL ADD] SQL Level New score Row ID : " + instance.getDatabase().insert(ProgressStore.SQL_TABLE_BBLEVELS, null, newLevel));
        }

        levelCursor.close();

        // Unlock next
        if(levelIdx < 100){

            final int nextLevelIdx = levelIdx + 1;
            Cursor levelCursorNext = instance.getDatabase().query(ProgressStore.SQL_TABLE_BBLEVELS, new String[] {ProgressStore.SQL_COLUMN_SCORE}, ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack + " AND "+ ProgressStore.SQL_COLUMN_LEVELIDX+" = "+nextLevelIdx, null, null, null, null);

            // An existing next row only has Unlocked raised, and its score and Done stay as
            // stored. A missing one is inserted with score 0 and Unlocked set, with Done taking
            // the column default 0.
            if ( levelCursorNext.getCount() >= 1) {

                ContentValues args = new ContentValues();
                args.put(ProgressStore.SQL_COLUMN_UNLOCKED, true);

                instance.getDatabase().update(ProgressStore.SQL_TABLE_BBLEVELS, args, ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack + " AND "+ ProgressStore.SQL_COLUMN_LEVELIDX+" = "+nextLevelIdx, null);
                DebugLog.info("[SQL UPD] SQL Level Update Unlocked");

            } else {

                ContentValues nextLevel = new ContentValues();
                nextLevel.put(ProgressStore.SQL_COLUMN_LEVELPACK, levelPack);
                nextLevel.put(ProgressStore.SQL_COLUMN_LEVELIDX, (levelIdx + 1));
                nextLevel.put(ProgressStore.SQL_COLUMN_SCORE, 0);
                nextLevel.put(ProgressStore.SQL_COLUMN_UNLOCKED, true);
                DebugLog.info("[SQL ADD] SQL Level Insert Unlock Level Row ID : " + instance.getDatabase().insert(ProgressStore.SQL_TABLE_BBLEVELS, null, nextLevel));
            }
            levelCursorNext.close();
        }


        // updateTotalScore opens and closes the shared instance on its own, so the connection
        // opened above is already closed when the final close runs.
        ProgressStore.updateTotalScore(context, levelPack);
        PackProgressTracker.getInstance(context).setPackChanged(levelPack, true);
        instance.close();
    }

    /**
     * Plain UPDATE: a level row that does not exist yet is not created, so the call has no effect
     * until ensureLevels or saveLevelScore has added it.
     */
    public static void unlockLevel(Context context, int levelPack, int levelIdx){
        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);
        instance.getDatabase().execSQL("UPDATE "+ ProgressStore.SQL_TABLE_BBLEVELS +" SET Unlocked = 1 WHERE LevelPack = "+ levelPack +" AND LevelIdx = "+levelIdx);
        instance.close();
    }

    /**
     * Likewise only flips an existing pack row; ensureLevelPacks is what creates rows for packs 1
     * to 55.
     */
    public static void unlockLevelPack(Context context, int levelPack){
        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);
        instance.getDatabase().execSQL("UPDATE "+ ProgressStore.SQL_TABLE_BBLVLPACK +" SET Unlocked = 1 WHERE LevelPack = "+ levelPack);
        instance.close();
    }

    /**
     * Recomputes the pack's cached totalScore as the sum of its level scores and writes it in its
     * own transaction. For example, levels scored 120, 0 and 340 give 460.
     */
    public static void updateTotalScore(Context context, int levelPack){

        int packTotalScore = 0;
        if (instance == null) instance = new ProgressStore(context);

        instance.open(true);

        // Update Totalscore
        Cursor totalCursor = instance.getDatabase().rawQuery("SELECT SUM(SCORE) AS Compte FROM "+ ProgressStore.SQL_TABLE_BBLEVELS +" WHERE "+ ProgressStore.SQL_COLUMN_LEVELPACK +" = "+ levelPack, null);
        if(totalCursor.getCount() >= 1){
            totalCursor.moveToFirst();
            packTotalScore = totalCursor.getInt(0);
        }
        totalCursor.close();


        instance.getDatabase().beginTransaction();
        instance.getDatabase().execSQL("UPDATE "+ ProgressStore.SQL_TABLE_BBLVLPACK +" SET "+ ProgressStore.SQL_COLUMN_TOTALSCORE +" = "+ packTotalScore +" WHERE " + ProgressStore.SQL_COLUMN_LEVELPACK + " = " + levelPack);
        instance.getDatabase().setTransactionSuccessful();
        instance.getDatabase().endTransaction();

        instance.close();

        DebugLog.debug("Update totalScore : " + packTotalScore + " Pack : " + levelPack);
    }

    /**
     * Copies progress read by LevelsPacksBackup into the SQLite tables, and only while
     * PreferenceStore.migrationDone is false. With migrationTryCount above 2 (3 or more), it marks
     * migration as done, saves preferences and returns without copying.
     */
    public static void migrateProgress(Context context){

        if(!PreferenceStore.migrationDone){

            if(PreferenceStore.migrationTryCount > 2){
                PreferenceStore.migrationDone = true;
                PreferenceStore.savePreferences(context);
                return;
            }

            Toast.makeText(context, "MIGRATING PROGRESSION\nPLEASE WAIT", Toast.LENGTH_SHORT).show();

            if (instance == null) instance = new ProgressStore(context);
            LevelsPacks myLevelsPacks = LevelsPacksBackup.getLevelsPacks(context);

            // Pack rows must exist before migratePack runs, since migratePack only updates;
            // ensureLevelPacks opens and closes on its own here.
            ensureLevelPacks(context, true);

            if(myLevelsPacks.levelsScoresPacks == null) return;

            for(int i = 0; i < myLevelsPacks.levelsScoresPacks.size();i++){

                // Packs with id 0 or below are skipped, matching the ensure helpers, which only
                // create packs from 1 upward.
                if( myLevelsPacks.levelsScoresPacks.get(i).LevelPack <= 0 ) continue;

                // Creates the 100 level rows first because migrateLevel only updates; ensureLevels
                // closes the instance, hence the open right after.
                ensureLevels( context, myLevelsPacks.levelsScoresPacks.get(i).LevelPack, true);
                instance.open(false);

                // All UPDATEs for one pack share a transaction, committed before updateTotalScore
                // reopens the connection.
                instance.getDatabase().beginTransaction();

                int unlockedVal = 0;
                int finishedVal = 0;

                if(myLevelsPacks.levelsScoresPacks.get(i).Unlocked) unlockedVal = 1;
                if(myLevelsPacks.levelsScoresPacks.get(i).finished) finishedVal = 1;

                migratePack( myLevelsPacks.levelsScoresPacks.get(i).LevelPack, unlockedVal, finishedVal);

                for(int lvl = 0; lvl < myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.size(); lvl++){

                    int unlocked = 0;
                    int done = 0;

                    if(myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.get(lvl).Unlocked) unlocked = 1;
                    if(myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.get(lvl).Done) done = 1;

                    // Each level is written under the pack id stored on the level entry itself,
                    // not the outer pack's id.
                    migrateLevel(myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.get(lvl).LevelPack,
                            myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.get(lvl).LevelIdx,
                            myLevelsPacks.levelsScoresPacks.get(i).levelsScoresPack.get(lvl).Score,
                            done,
                            unlocked);
                }

                instance.getDatabase().setTransactionSuccessful();
                instance.getDatabase().endTransaction();

                // Runs after the commit because updateTotalScore's open closes the current
                // connection; the following close then finds nothing left open.
                ProgressStore.updateTotalScore(context, myLevelsPacks.levelsScoresPacks.get(i).LevelPack);
                instance.close();
            }
        }
    }

    /**
     * Requires the shared instance to be open and writable already. It only updates an existing
     * row, so a level without a row is not written. Flags arrive as 0 or 1.
     */
    public static void migrateLevel(int levelPack, int levelIdx, int score, int done, int unlocked){

        String targetString = "UPDATE "+ ProgressStore.SQL_TABLE_BBLEVELS +" SET " +
                " "+ ProgressStore.SQL_COLUMN_UNLOCKED +" = "+ unlocked +", "+
                ProgressStore.SQL_COLUMN_SCORE +" = "+ score +" , "+
                ProgressStore.SQL_COLUMN_DONE +" = "+ done +
                " WHERE "+ ProgressStore.SQL_COLUMN_LEVELPACK +" = "+ levelPack +" AND "+
                ProgressStore.SQL_COLUMN_LEVELIDX +" = "+levelIdx;

        DebugLog.verbose("MIGRATION LEVEL : "+ targetString);
        instance.getDatabase().execSQL(targetString);
    }

    /**
     * Same contract as migrateLevel for the pack row: the instance must be open and the row must
     * already exist.
     */
    public static void migratePack(int levelPack, int unlocked, int finished){

        String targetString = "UPDATE "+ ProgressStore.SQL_TABLE_BBLVLPACK +" SET "+
                ProgressStore.SQL_COLUMN_UNLOCKED +" = "+ unlocked +", "+
                ProgressStore.SQL_COLUMN_FINISHED +" = "+ finished +" WHERE "+
                ProgressStore.SQL_COLUMN_LEVELPACK +" = "+ levelPack;

        DebugLog.verbose("MIGRATION PACK : "+ targetString);

        instance.getDatabase().execSQL(targetString);
    }

    /**
     * Fills the pack table up to 55 packs when its largest id is below 55, skipping ids that
     * already exist. With openClose false, the caller must already hold a writable connection.
     */
    public static void ensureLevelPacks(Context context, boolean openClose) {

        if (instance == null) instance = new ProgressStore(context);

        final int toGenerate = 55;
        // When no connection is held, getMaxLevelPack opens read-only and closes again, which
        // happens before this method opens its own connection.
        final int maxLevelPack = ProgressStore.getMaxLevelPack(context, !instance.isOpen());

        if (maxLevelPack < toGenerate) {
            if(openClose) {
                instance.open(false);
                instance.getDatabase().beginTransaction();
            }

            // Ids run from 1 to 55 inclusive. Packs are inserted in order, so the lookup of pack i
            // minus 1 can see a row inserted earlier in this loop; such a row has finished false.
            // As a result, only pack 1 and new packs that follow an already finished pack come out
            // unlocked.
            for (int i = 1; i < toGenerate + 1; i++) {

                // !instance.isOpen() is false while this method holds the connection, so the
                // lookup reuses it instead of reopening and closing it.
                boolean exists = ProgressStore.packExists(context, i, !instance.isOpen());

                if (exists) {
                    DebugLog.info("[SQL] Level Pack Exists : " + i);
                    continue;
                }

                ContentValues newPack = new ContentValues();
                newPack.put(ProgressStore.SQL_COLUMN_LEVELPACK, i);

                boolean unlocked = (i == 1) || ProgressStore.getLevelPack(context, (i - 1), !instance.isOpen()).finished;

                if(unlocked) newPack.put(ProgressStore.SQL_COLUMN_UNLOCKED, true);
                else newPack.put(SQL_COLUMN_UNLOCKED, false);

                newPack.put(SQL_COLUMN_FINISHED, false);
                newPack.put(ProgressStore.SQL_COLUMN_TOTALSCORE, 0);

                DebugLog.info("[SQL ADD] SQL NEW Level PACK Row ID : " + instance.getDatabase().insert(ProgressStore.SQL_TABLE_BBLVLPACK, null, newPack));
            }

            if(openClose) {
                instance.getDatabase().setTransactionSuccessful();
                instance.getDatabase().endTransaction();
                instance.close();
            }
        }
    }

    /**
     * Makes sure the pack has level rows up to index 99, with index 0 unlocked and the rest
     * locked. With openClose true, it opens a writable connection and wraps the inserts in one
     * transaction; with false, the caller must hold an open writable connection.
     */
    public static void ensureLevels(Context context, int levelPack, boolean openClose) {
        if (instance == null) instance = new ProgressStore(context);

        int maxLevel = 0;

        if(openClose) {
            instance.open(false);
            instance.getDatabase().beginTransaction();
        }

        Cursor levelCursor = instance.getDatabase().rawQuery("SELECT MAX(LevelIdx) AS MaxLevel FROM "+ ProgressStore.SQL_TABLE_BBLEVELS +" WHERE "+ ProgressStore.SQL_COLUMN_LEVELPACK +" = "+ levelPack, null);
        if (levelCursor.getCount() >= 1) {
            levelCursor.moveToFirst();
            maxLevel = levelCursor.getInt(0);
        }

        levelCursor.close();

        DebugLog.info("[SQL MAX LVL] Max of LVL Pack "+ levelPack +" : "+ maxLevel);

       // Filling runs only while the highest stored index is below 99, and gaps below that maximum
       // are not filled. For example, with a maximum of 40 the loop tries 40 to 99. Row 40 already
       // exists, so insert returns -1 and that value is logged, leaving 41 to 99 as new locked
       // rows.
       if(maxLevel < (100-1) ){ // level 0 - 99 to fill

           for (int i = maxLevel; i < 100; i++) { // to 99

               ContentValues newLevel = new ContentValues();
               newLevel.put(ProgressStore.SQL_COLUMN_LEVELPACK, levelPack);
               newLevel.put(ProgressStore.SQL_COLUMN_LEVELIDX, (i ));
               newLevel.put(ProgressStore.SQL_COLUMN_SCORE, 0);
               // Only index 0 is inserted unlocked; if a row 0 already exists, that insert is
               // rejected and the stored row keeps its own flag.
               if(i == 0) {
                   newLevel.put(ProgressStore.SQL_COLUMN_UNLOCKED, true);
               } else {
                   newLevel.put(ProgressStore.SQL_COLUMN_UNLOCKED, false);
               }
               DebugLog.info("[SQL ADD] NEW Level for pack [" + levelPack + "/" + i + "] Row ID : " + instance.getDatabase().insert(ProgressStore.SQL_TABLE_BBLEVELS, null, newLevel));
           }
       }

       if(openClose) {
           instance.getDatabase().setTransactionSuccessful();
           instance.getDatabase().endTransaction();
           instance.close();
       }
    }

    /**
     * Plain UPDATE of the finished flag that does not unlock the next pack; ensureLevelPacks reads
     * this flag only when it creates the next pack's row.
     */
    public static void markPackFinished(Context context, int levelPack){
        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);
        instance.getDatabase().execSQL("UPDATE "+ ProgressStore.SQL_TABLE_BBLVLPACK +" SET finished = 1 WHERE LevelPack = "+ levelPack);
        instance.close();
    }

    /**
     * Returns every pack row in id order as LevelPack objects without level lists. When
     * ensureLevelPacks is set, the pack table is filled first, and that step opens its own
     * connection only if none is held.
     */
    public static SQLLevelPacks loadLevelPacks(Context context, boolean ensureLevelPacks, boolean openClose) {

        if (instance == null) instance = new ProgressStore(context);

        if(ensureLevelPacks) ensureLevelPacks(context, !instance.isOpen());

        SQLLevelPacks sqlLevelPacks = new SQLLevelPacks();
        sqlLevelPacks = new SQLLevelPacks();

        if(openClose) {
            instance.open(false);
            instance.getDatabase().beginTransaction();
        }

        Cursor cursor = instance.getDatabase().rawQuery("SELECT Levelpack, Unlocked, finished, totalScore FROM "+SQL_TABLE_BBLVLPACK+" ORDER BY LevelPack", null);

        final int count = cursor.getCount();
        DebugLog.info("SQL LEVELPACK COUNT "+ count );
        for (int i = 0; i < count; i++) {
            cursor.moveToNext();

            // Add pack to the list

            int levelPack = cursor.getInt(0);
            boolean unlocked = false;
            // A flag counts as true only when stored as exactly 1.
            if(cursor.getInt(1) == 1) unlocked = true;
            boolean finished = false;
            if(cursor.getInt(2) == 1) finished = true;
            int totalScore = cursor.getInt(3);

            // Both trailing flags are false, so the constructor does not touch level rows and
            // levels stays empty.
            LevelPack lp = new LevelPack(context, levelPack, unlocked, finished, totalScore, false, false);
            sqlLevelPacks.add(lp);
        }

        cursor.close();

        if(openClose) {
            instance.getDatabase().setTransactionSuccessful();
            instance.getDatabase().endTransaction();
            instance.close();
        }
        return sqlLevelPacks;
    }

    /**
     * True once pack 1 has an unlocked level with an index above 19, that is 20 or more; a highest
     * index of 19 still gives false.
     */
    public static boolean isBonusUnlocked(Context context){

        if( getHighestUnlockedLevel(context, 1) > 19 ) return true;

        return false;
    }
    
    /**
     * Sums the pack's scores for indexes 0 through levelIdx inclusive; levelIdx 2 adds levels 0, 1
     * and 2.
     */
    public static int getScoreUpTo(Context context, int levelPack, int levelIdx){

        if (instance == null) instance = new ProgressStore(context);

        instance.open(true);

        int score = 0;

        // Sum of the scores up to the given level
        Cursor levelCursor = instance.getDatabase().rawQuery("SELECT SUM("+ ProgressStore.SQL_COLUMN_SCORE+") AS Compte FROM "+ ProgressStore.SQL_TABLE_BBLEVELS +" WHERE "+ ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack + " AND "+ ProgressStore.SQL_COLUMN_LEVELIDX+" <="+levelIdx, null);

        if ( levelCursor.getCount() >= 1) {
            levelCursor.moveToFirst();
            score = levelCursor.getInt(0);
        }

        levelCursor.close();
        instance.close();
        return score;
    }

    /**
     * Runs the given query on a fresh read-only connection and returns the first column of the
     * first row as an int, or 0 when there are no rows. A 0 result can therefore mean either a
     * stored 0 or no match.
     */
    public static int queryInt(Context context, String query){

        if (instance == null) instance = new ProgressStore(context);

        instance.open(true);

        int score = 0;

        Cursor cursor = instance.getDatabase().rawQuery(query, null);

        if ( cursor.getCount() >= 1) {
            cursor.moveToFirst();
            score = cursor.getInt(0);
        }

        cursor.close();
        instance.close();
        return score;
    }


    /**
     * Opens writable because a missing info row is inserted here with timestamp 0, and 0 is then
     * returned.
     */
    public static long getLastDts(Context context){

        if (instance == null) instance = new ProgressStore(context);

        instance.open(false);

        long dts = 0;

        Cursor cursor = instance.getDatabase().rawQuery("SELECT "+ ProgressStore.SQL_TABLE_BBINFO_COLID +", "+ ProgressStore.SQL_TABLE_BBINFO_COLDTS +" FROM "+ ProgressStore.SQL_TABLE_BBINFO +" WHERE " + ProgressStore.SQL_TABLE_BBINFO_COLID + " = 1", null);

        if ( cursor.getCount() > 0 ) {
            cursor.moveToFirst();
            dts = cursor.getLong(1);
            DebugLog.debug("LastDts : "+ dts);
        } else {
            instance.getDatabase().execSQL("INSERT INTO "+SQL_TABLE_BBINFO+" ("+SQL_TABLE_BBINFO_COLID+", "+SQL_TABLE_BBINFO_COLDTS+") VALUES (1,0)");
        }
        cursor.close();
        instance.close();

        return dts;

    }

    /**
     * Index of the highest unlocked level in the pack; the result is 0 both when only level 0 is
     * unlocked and when no level is.
     */
    public static int getHighestUnlockedLevel(Context context, int levelPack){

        return queryInt(context, "SELECT LevelIdx FROM "+ProgressStore.SQL_TABLE_BBLEVELS+" WHERE Unlocked = 1 AND LevelPack = "+ levelPack +" ORDER BY "+ProgressStore.SQL_COLUMN_LEVELIDX+" DESC LIMIT 1");
    }

    /**
     * Highest unlocked pack id, or 0 when no pack is unlocked.
     */
    public static int getHighestUnlockedPack(Context context){

        return queryInt(context, "SELECT LevelPack FROM "+ProgressStore.SQL_TABLE_BBLVLPACK+" WHERE Unlocked = 1 ORDER BY LevelPack DESC LIMIT 1");
    }

    /**
     * Builds a LevelPack holding exactly 100 levels for the given id. It reads the level rows with
     * index 0 to 99 in order, then pads with locked zero-score entries if fewer rows came back.
     * The pack's own unlocked, finished and totalScore fields stay false, false and 0 here.
     */
    public static LevelPack loadLevelPack(Context context, int levelPack, boolean ensureLevels, boolean openClose) {

        if (instance == null) instance = new ProgressStore(context);

        // ensureLevels is passed false, so the constructor never writes; the optional filling
        // below does that with its own connections.
        LevelPack myLevelPack = new LevelPack(context, levelPack, false, false, 0,true, false);

        if(ensureLevels){
            // Each ensure call opens and closes the instance itself, which is why this step comes
            // before the openClose block.
            ensureLevelPacks(context, true);
            ensureLevels(context, levelPack, true);
        }

        if(openClose) {
            instance.open(false);
            instance.getDatabase().beginTransaction();
        }

        Cursor cursor = instance.getDatabase().rawQuery("SELECT Levelpack, LevelIdx, Score, Unlocked, Done FROM "+SQL_TABLE_BBLEVELS+" WHERE " + SQL_COLUMN_LEVELPACK + " = " + levelPack + " AND (LevelIdx >= 0 AND LevelIdx < 100) ORDER BY LevelIdx", null);

        int count = cursor.getCount();
        DebugLog.info("SQL LEVEL PACK COUNT LVLS "+ count + " / LevelPack : " + levelPack );
        for (int i = 0; i < count; i++) {
            cursor.moveToNext();

            // Add Level to levelsPack
            int levelPackId = cursor.getInt(0);
            int levelIdx = cursor.getInt(1);
            int levelScore = cursor.getInt(2);
            boolean unlocked = false;
            if(cursor.getInt(3) == 1) unlocked = true;
            boolean done = false;
            if(cursor.getInt(4) == 1) done = true;

            ScoreLevel level = new ScoreLevel(levelPackId, levelIdx, levelScore, unlocked, done, false);

            myLevelPack.levels.add(level);
        }

        cursor.close();

        // Padding numbers entries from count upward, so it lines up with stored indexes only when
        // the rows read run from 0 to count minus 1. The log prints nb after the increment, one
        // above the index just added.
        if(count < 100){ // filling levels
            final int levelPackId = levelPack;
            for (int nb = count; nb < 100;) {
                // With 98 rows read (0 to 97), the placeholders get indexes 98 and 99.
                final ScoreLevel level = new ScoreLevel(levelPackId, (nb++), 0, false, false, false);

                DebugLog.warn("NOT GOOD LEVEL PACK, ADD LEVEL "+ nb + " of level pack " + levelPack);
                myLevelPack.levels.add(level);
            }
        }
        if(openClose) {
            instance.getDatabase().setTransactionSuccessful();
            instance.getDatabase().endTransaction();
            instance.close();
        }

        return myLevelPack;
    }

    /**
     * Needs the shared instance to exist already, since this method does not create it. A missing
     * pack comes back as a LevelPack with id 0 and all flags false, which packExists treats as not
     * found.
     */
    public static LevelPack getLevelPack(Context context, int levelPack, boolean wantToOpen){

        if(wantToOpen) instance.open(true);

        LevelPack myLevelPack;
        Cursor cursor = instance.getDatabase().rawQuery("SELECT Levelpack, Unlocked, finished, totalScore FROM "+SQL_TABLE_BBLVLPACK+" WHERE "+ProgressStore.SQL_COLUMN_LEVELPACK+" = "+levelPack, null);

        final int count = cursor.getCount();

        DebugLog.info("SQL LEVELPACK "+ levelPack + " exists : " + (count > 0));

        if(count > 0) {

            cursor.moveToNext();

            int levelPackId = cursor.getInt(0);
            boolean unlocked = false;
            if(cursor.getInt(1) == 1) unlocked = true;
            boolean finished = false;
            if(cursor.getInt(2) == 1) finished = true;

            int totalScore = cursor.getInt(3);

            myLevelPack = new LevelPack(context, levelPackId, unlocked, finished, totalScore, false, false);
        } else {
            myLevelPack = new LevelPack(context, 0, false, false, 0, false, false);
        }

        cursor.close();

        if(wantToOpen) instance.close();
        return myLevelPack;
    }

    public static int getTotalPackScore(Context context, int levelPack){
        return queryInt(context, "SELECT SUM("+SQL_COLUMN_SCORE+") AS Compte FROM "+ SQL_TABLE_BBLEVELS +" WHERE " + SQL_COLUMN_LEVELPACK + " = " + levelPack);
    }

    /**
     * Largest stored pack id; ensureLevelPacks compares it with 55 to decide whether to fill the
     * table.
     */
    public static int getMaxLevelPack(Context context, boolean wantToOpen){

        if (instance == null) instance = new ProgressStore(context);

        if(wantToOpen) instance.open(true);

        int levelPack = 0;

        Cursor levelPackCursor = instance.getDatabase().rawQuery("SELECT MAX("+ ProgressStore.SQL_COLUMN_LEVELPACK+") AS Compte FROM "+ ProgressStore.SQL_TABLE_BBLVLPACK, null);

        if ( levelPackCursor.getCount() >= 1) {
            levelPackCursor.moveToFirst();
            levelPack = levelPackCursor.getInt(0);
        }

        levelPackCursor.close();

        if(wantToOpen) instance.close();
        return levelPack;
    }

    public static boolean packExists(Context context, int levelPack, boolean wantToOpen){

        if (instance == null) instance = new ProgressStore(context);

        if(wantToOpen) instance.open(true);


        boolean exists = true;
        // When wantToOpen is true, getLevelPack opens and closes on its own, so the close below
        // has nothing left to close. A missing pack yields id 0, so asking about pack 0 itself
        // reports true.
        int levelPackR = getLevelPack(context, levelPack, wantToOpen).levelPack;

        if(levelPackR != levelPack ) exists = false;

        if(wantToOpen) instance.close();
        return exists;
    }


    /**
     * Adds up the cached totalScore of every pack, so each pack counts as of its last
     * updateTotalScore, and passes the sum to PreferenceStore.saveBestScore before returning it.
     */
    public static int getTotalScoreSum(Context context){

        int score = ProgressStore.queryInt(context, "SELECT SUM("+SQL_COLUMN_TOTALSCORE+") AS Compte FROM "+ProgressStore.SQL_TABLE_BBLVLPACK);
        PreferenceStore.saveBestScore(context, score);

        return score;
    }
	
}
