/*
 * Keeps a hidden unlock flag, a tap counter and a random ten-digit id in one private
 * SharedPreferences file under the key constants below. onGameClicked drives it: each tap reads
 * the counter, shows a countdown for the last taps, stores count+1, and sets the unlock flag on
 * the tenth tap. isUnlocked lets other screens read the result.
 */
package app.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Random;

import app.stats.TrackManager;

public class GameUnlock {

    public static final String PREFS_NAME = "app_prefs";
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_TOGGLE = "appid_toggle";
    public static final String KEY_CLICK_COUNT = "app_click_count";

    public static String generateAppId() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        final int length = 10;
        // Each of the ten digits is drawn independently from 0–9, so leading zeros can occur and
        // the id is kept as a String.
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 获取 appid，如果不存在则自动生成并保存。
     */
    public static String getAppId(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_APP_ID, null);
        // The id is created once on first read and reused afterwards. apply writes to disk
        // asynchronously, but later reads in the same process already see the new value.
        if (id == null) {
            id = generateAppId();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_APP_ID, id);
            editor.apply();
        }
        return id;
    }

    /**
     * 是否已解锁
     */
    public static boolean isUnlocked(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_TOGGLE, false);
    }

    /** 获取当前点击次数 */
    public static int getClickCount(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getInt(KEY_CLICK_COUNT, 0);
    }

    /** 点击游戏：计数、Toast 和解锁判断 */
    public static void onGameClicked(Context ctx) {
        int count = getClickCount(ctx);
        /* ---------- Toast 提示 ---------- */
        int left = 10 - count;

        if (left > 0) {
            if (left <=4 ) {
                Toast.makeText(ctx, "还剩 " + left + " 次点击", Toast.LENGTH_SHORT).show();
            }
            // saveClickCount stores count+1. Once the counter reaches 10, left is 0 and nothing
            // more is saved, so it stays at 10.
            saveClickCount(ctx, count);
        }
        /* ---------- 达到阈值 ---------- */
        if (left == 1) {              // 这次是第 10 次
            setUnlocked(ctx, true);
            TrackManager.track("0000", "首页","游戏解锁");
            Toast.makeText(ctx, "游戏已解锁！返回首页查看！", Toast.LENGTH_SHORT).show();
        }

    }

    /** 写入最新计数 */
    public static void saveClickCount(Context ctx, int count) {
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_CLICK_COUNT, count+1)
                .apply();
    }

    /**
     * 修改解锁状态
     */
    public static void setUnlocked(Context context, boolean unlocked) {
        SharedPreferences prefs =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_TOGGLE, unlocked).apply();
    }
}
