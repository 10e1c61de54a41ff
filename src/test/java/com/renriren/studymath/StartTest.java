/*
 * Checks the app's start-up routes under Robolectric. A launcher intent opens the consent screen,
 * and the tests check where each choice leads. They then check which screen each Home button
 * opens. Activities are built through their whole lifecycle and inspected through their shadows.
 * Delayed launches are reached by advancing the main looper's virtual clock. The next helper
 * combines that with short real sleeps, and polls up to 100 times before giving up with null.
 */
package com.renriren.studymath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renriren.studymath.biz.GameMenuActivity;
import com.renriren.studymath.biz.LevelsActivity;
import com.renriren.studymath.biz.MyCupsActivity;
import com.renriren.studymath.biz.PrivacyEnterActivity;
import com.renriren.studymath.biz.PrivacyWebActivity;
import com.renriren.studymath.biz.numbers2048.Menu2048Activity;
import com.renriren.plumber.ActivityPlumber;
import com.renriren.tangram.TangramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.share.GameUnlock;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each round first checks for a started intent, then sleeps 20 ms of wall time, then advances
     * the main looper by 100 ms of virtual time. The sleep gives work on other threads real time,
     * because idleFor moves only the looper clock. After 100 empty rounds, about 10 s of virtual
     * time, it returns null.
     */
    private static Intent next(Activity activity) {
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /**
     * This is the intent the package manager reports as the app's launcher entry, so the consent
     * screen is built as if started from the home screen.
     */
    private static Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstLaunchAsksConsentThenSplashLeadsHome() {
        // setup runs create, start and resume. With no agreement stored yet, the consent dialog is
        // showing afterwards.
        PrivacyEnterActivity enter = Robolectric.buildActivity(PrivacyEnterActivity.class, launch()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The terms link inside the dialog opens the web page with pp_type 2. The dialog stays
        // open, so its confirm button can still be pressed next.
        dialog.findViewById(R.id.fuwu_link_tip).performClick();
        Intent page = shadowOf(enter).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("pp_type", -1));

        // Confirming both stores the agreement flag and starts the splash. The flag is read back
        // through the same preference file name the activity uses.
        dialog.findViewById(R.id.privacy_confirm).performClick();
        assertTrue(enter.getSharedPreferences(PrivacyEnterActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(PrivacyEnterActivity.KEY_AGREED, false));
        Intent splash = shadowOf(enter).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // The splash moves on to Home only after a delay, so this goes through the polling helper
        // instead of reading the next intent once.
        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void storedConsentGoesStraightOnAndExitCloses() {
        PrivacyEnterActivity first = Robolectric.buildActivity(PrivacyEnterActivity.class, launch()).setup().get();
        // Exit closes the screen without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_exit).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // apply updates the in-memory preferences at once, so the next launch already sees the
        // agreement.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrivacyEnterActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(PrivacyEnterActivity.KEY_AGREED, true).apply();
        // Without the reset, getLatestDialog would still return the first launch's dialog, and the
        // null check below could not tell that no new dialog appeared.
        ShadowDialog.reset();
        PrivacyEnterActivity later = Robolectric.buildActivity(PrivacyEnterActivity.class, launch()).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The one-second idle lets launches that are posted with a delay after the click run before
     * the next started intent is read. It returns null when nothing was started.
     */
    private static Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent levels = tap(home, R.id.longgame);
        assertEquals(LevelsActivity.class.getName(), levels.getComponent().getClassName());
        // The long game goes through the level hub with GAME 0, and the rotating blocks go through
        // the block-game menu with index 1.
        assertEquals(0, levels.getIntExtra("GAME", -1));
        Intent menu = tap(home, R.id.rotateblock);
        assertEquals(GameMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(1, menu.getIntExtra("index", -1));
        assertEquals(Menu2048Activity.class.getName(), tap(home, R.id.play2048).getComponent().getClassName());
        assertEquals(MyCupsActivity.class.getName(), tap(home, R.id.tcups).getComponent().getClassName());
        Intent share = tap(home, R.id.tshare);
        // Sharing from Home is wrapped in a system chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void canvasGamesShowOnceUnlockedAndLoadingOpensThem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The canvas games' row stays hidden until they are unlocked.
        assertEquals(android.view.View.GONE, home.findViewById(R.id.checkLayout2).getVisibility());
        GameUnlock.setUnlocked(home, true);
        // A fresh Home is built after unlocking instead of reusing the first one, and its plumber
        // button leads to the loading screen with type 2.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent loading = tap(home, R.id.plumber);
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals(2, loading.getIntExtra("type", -1));

        // Each loading type maps to its own game: 2 to the plumber, 1 to the tangram and 0 to the
        // bubble game.
        LoadingActivity plumber = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        assertEquals(ActivityPlumber.class.getName(), next(plumber).getComponent().getClassName());
        LoadingActivity tangram = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(home, LoadingActivity.class).putExtra("type", 1)).setup().get();
        assertEquals(TangramActivity.class.getName(), next(tangram).getComponent().getClassName());
        LoadingActivity bubble = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(home, LoadingActivity.class).putExtra("type", 0)).setup().get();
        assertEquals(com.renriren.bubble.activities.GameActivity.class.getName(), next(bubble).getComponent().getClassName());
        LoadingActivity other = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(home, LoadingActivity.class).putExtra("type", 7)).setup().get();
        // An unknown type starts nothing and finishes the screen. Here the helper polls all 100
        // rounds before returning null.
        assertNull(next(other));
        assertTrue(other.isFinishing());
    }
}
