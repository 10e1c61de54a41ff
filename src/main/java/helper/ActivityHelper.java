/*
 * Applies game-screen window settings. setup makes the window full screen and keeps the screen on.
 * setPaused lets the screen sleep while the game is paused and keeps it on again when the game
 * resumes.
 */
package helper;

import android.app.Activity;
import android.view.WindowManager;

import com.zentalor.base.BaseFullScreenActivity;

/** 游戏界面: full screen, and the screen kept on while a game runs. */
public class ActivityHelper {

    public static void setup(Activity activity) {
        BaseFullScreenActivity.applyFullScreen(activity.getWindow());
        setScreenProtection(activity, true);
    }

    /** 防止息屏 */
    public static void setScreenProtection(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void setPaused(Activity activity, boolean paused) {
        // paused is inverted here, so each setPaused(true) needs a later setPaused(false) to keep
        // the screen on again.
        setScreenProtection(activity, !paused);
    }
}
