/*
 * Persists the rewarded-video daily count, the date it was last reset for, and the last play start
 * time in SharedPreferences. remainingToday resets the count to defaultCount the first time it
 * sees a new local date, and consumeOne decrements without going below zero. Writes go through
 * apply, so later reads on the same SharedPreferences see them at once while the disk write
 * happens in the background.
 */
package ad.reward;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 激励视频的信息：
 * - 储存每天播放的次数
 * - 储存上次播放的日期
 * - 储存上次播放的开始时间
 */

public class RewardPrefs {

    private static final String PREFS_NAME = "reward_video_prefs";

    private static final String KEY_VIDEO_COUNT = "video_count";

    private static final String KEY_LAST_DATE = "last_date";

    private static final String KEY_LAST_PLAY_TIME = "last_play_time";

    private SharedPreferences prefs;

    /**
     * Serves both as the fallback when no count is stored yet and as the value resetCount writes
     * back.
     */
    private int defaultCount = 8;

    public RewardPrefs(Context context, String prefsName)  {
        // A null or empty name falls back to "reward_video_prefs".
        if (prefsName == null || prefsName.isEmpty()) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        } else {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public int getVideoCount() {
        // Before anything is written this returns defaultCount, so a fresh install starts at 8
        // unless setDefaultCount ran first.
        return prefs.getInt(KEY_VIDEO_COUNT, defaultCount);
    }

    public void setVideoCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_VIDEO_COUNT, count);
        editor.apply();
    }

    public void consumeOne() {
        int count = getVideoCount();
        // At zero nothing is written, so the stored count never goes negative: 1 becomes 0, then 0
        // stays 0.
        if (count > 0) {
            count--;
            setVideoCount(count);
        }
    }

    public void resetCount() {
        setVideoCount(defaultCount);
    }

    /**
     * The day's remaining count. The first call on a new local date stores that date and resets
     * the count to the default first.
     */
    public int remainingToday() {
        // Compared as text with the stored date. The stored default is the empty string, so the
        // first call ever always resets.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(getLastDate())) {
            setLastDate(today);
            resetCount();
        }
        return getVideoCount();
    }

    public String getLastDate () {
        return prefs.getString(KEY_LAST_DATE, "");
    }

    public void setLastDate (String date) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LAST_DATE, date);
        editor.apply();
    }

    public long getLastPlayTime () {
        // 0 when nothing has played yet, so the interval check in RewardVideoManager passes on
        // first use.
        return prefs.getLong(KEY_LAST_PLAY_TIME, 0L);
    }

    public void setLastPlayTime (long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_LAST_PLAY_TIME, value);
        editor.apply();
    }
}
