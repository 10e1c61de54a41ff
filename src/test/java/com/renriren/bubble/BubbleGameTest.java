/*
 * Plays the bubble game through GameActivity under Robolectric with native graphics, using the
 * Player helpers to wait for screens, run frames and tap. Each test resets the static progress and
 * unlock state, then starts BubbleApp and the activity. The tests cover puzzle packs and levels, a
 * cleared level and a failed one, the arcade unlock after pack 1's twentieth level, the settings
 * activity and the quit prompt. Results are read from screen objects, GameState's static fields,
 * ProgressStore and the default shared preferences.
 */
package com.renriren.bubble;

import static com.renriren.engine.Player.await;
import static com.renriren.engine.Player.frames;
import static com.renriren.engine.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.renriren.bubble.activities.GameActivity;
import com.renriren.bubble.activities.PreferencesActivity;
import com.renriren.bubble.engine.Enums;
import com.renriren.engine.Engine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.game2.PreferenceStore;
import app.progress.PackProgressTracker;
import app.progress.ProgressStore;
import app.screens2.GameModeScreen;
import app.screens2.GameState;
import app.screens2.HomeScreen;
import app.screens2.PuzzleLevelScreen;
import app.screens2.PuzzlePackScreen;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BubbleGameTest {
    ActivityController<GameActivity> game;
    Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        // Fresh static state per test, as in a new process.
        PreferenceStore.arcadeUnlocked = false;
        ProgressStore.instance = null;
        PackProgressTracker.instance = null;
        // As LoadingActivity starts bubble: the game app first, then its activity.
        BubbleApp.getInstance().onCreate(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(GameActivity.class).setup();
    }

    @After
    public void stop() {
        // Takes the activity through pause, stop and destroy so that the next test's setup does
        // not overlap a live one.
        game.pause().stop().destroy();
    }

    /**
     * Waits for the home screen, then runs 40 more frames before its buttons are tapped.
     */
    HomeScreen home() {
        HomeScreen home = await(HomeScreen.class);
        frames(40);
        return home;
    }

    GameModeScreen modes() {
        tap(home().playButton);
        GameModeScreen modes = await(GameModeScreen.class);
        frames(20);
        return modes;
    }

    /** Taps the board cell (col, row) of a small screen (64 px cells). */
    static void tapCell(int col, int row, int times) {
        for (int i = 0; i < times; i++) tap(col * 64 + 32, row * 64 + 74);
    }

    @Test
    public void puzzleLevelClearedAndProgressShownOnReturn() {
        tap(modes().scene.puzzleButton);
        PuzzlePackScreen packs = await(PuzzlePackScreen.class);
        frames(20);
        // There are 55 packs, and only the first starts unlocked.
        assertEquals(55, packs.packs.size());
        assertTrue(packs.packs.get(0).unlocked);
        assertFalse(packs.packs.get(1).unlocked);
        // row 0 is the list's blank top row
        tap(packs.packList.itemViews.get(1));
        PuzzleLevelScreen levels = await(PuzzleLevelScreen.class);
        frames(20);
        // Pack 1 lists 100 levels, and item view i holds level i, so item 2 is level 2, which is
        // still locked.
        assertEquals(100, levels.levels.size());
        // a locked level shows its rule; Back closes the message, not the list
        tap(levels.levelList.itemViews.get(2));
        assertTrue(levels.unlockDialog.isVisible6());
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(levels.unlockDialog.isVisible6());
        assertSame(levels, app.game.StageManager.getCurrentStage());
        tap(levels.levelList.itemViews.get(1));
        GameState play = await(GameState.class);
        frames(40);
        assertEquals(1, GameState.pack);
        assertEquals(0, GameState.level);
        assertEquals(6, GameState.tapsLeft);
        // level 1 of pack 1: a big bubble (3,2), a medium (1,4), a mini (4,4); the medium's pop
        // grows the mini, which then takes two touches
        tapCell(3, 2, 1);
        tapCell(1, 4, 2);
        frames(40);
        tapCell(4, 4, 2);
        frames(100);
        assertTrue(GameState.levelClearScreen.isVisible3());
        // Five touches out of six (1 + 2 + 2 on the three bubbles) leave one.
        assertEquals(1, GameState.tapsLeft);
        // The highest unlocked level is now index 1, the second level.
        assertEquals(1, ProgressStore.getHighestUnlockedLevel(context, 1));
        // Back to the level list: level 1 shows its score, level 2 is open
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        levels = await(PuzzleLevelScreen.class);
        // The cleared level scores 30, and the same GameState object remains registered as stage
        // 4.
        assertEquals(30, levels.levels.get(0).Score);
        assertTrue(levels.levels.get(1).Unlocked);
        assertSame(play, app.game.StageManager.getStage(4));
    }

    @Test
    public void puzzleLevelFailedThenRetried() {
        modes();
        // As the level list starts level 25 of pack 1
        synchronized (Engine.class) { // on the frame loop, as the level list does it
            GameState.startGame(Enums.enumGameMode.puzzle, 1);
            // Level index 24 is the 25th level of pack 1. Stage 5 is the GameState screen, which
            // the await below confirms.
            GameState.setLevel(24, 0);
            Engine.activateStage(5);
        }
        await(GameState.class);
        frames(40);
        assertEquals(3, GameState.tapsLeft);
        // three touches that pop nothing: the touches run out with six bubbles left
        tapCell(2, 2, 1);
        tapCell(0, 5, 2);
        frames(20);
        // The touches (1 + 2) use up all three, so the level ends lost and no progress is saved.
        assertTrue(GameState.gameOver);
        assertTrue(GameState.retryPanel.isVisible9());
        assertEquals(0, ProgressStore.getHighestUnlockedLevel(context, 1));
        frames(20);
        tap(GameState.retryPanel.retryButton);
        frames(40);
        assertFalse(GameState.gameOver);
        assertEquals(24, GameState.level);
        assertEquals(3, GameState.tapsLeft);
        // Retry restores the same level with three touches and its six bubbles.
        assertEquals(6, GameState.bubblePool.activeCount);
    }

    @Test
    public void arcadeLockedUntilTwentyPuzzleLevelsThenPlays() {
        GameModeScreen modes = modes();
        tap(modes.scene.arcadeButton);
        frames(10);
        assertSame(modes, app.game.StageManager.getCurrentStage());
        // The tap leaves the mode screen current and shows the unlock rule as a toast.
        assertEquals(Engine.getString(R.string.gamemode_arcade_unlock_rule), ShadowToast.getTextOfLatestToast());
        // level 20 of pack 1 done: clearing a level now unlocks arcade
        ProgressStore.loadLevelPack(context, 1, true, true);
        // A score of 10 on level index 19 marks the twentieth level done. The tap sequence below
        // then clears level 1, as in the first test.
        ProgressStore.saveLevelScore(context, 1, 19, 10);
        synchronized (Engine.class) {
            GameState.startGame(Enums.enumGameMode.puzzle, 1);
            GameState.setLevel(0, 0);
            Engine.activateStage(5);
        }
        await(GameState.class);
        frames(40);
        tapCell(3, 2, 1);
        tapCell(1, 4, 2);
        frames(40);
        tapCell(4, 4, 2);
        frames(100);
        assertTrue(PreferenceStore.arcadeUnlocked);
        // The unlock is set in PreferenceStore and also written to the default preferences under
        // prefArcadeUnlocked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefArcadeUnlocked", false));
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(PuzzleLevelScreen.class);
        synchronized (Engine.class) {
            // Stage 2 is the game-mode screen, switched to under the Engine lock as the frame loop
            // would do it.
            Engine.activateStage(2);
        }
        modes = await(GameModeScreen.class);
        frames(20);
        tap(modes.scene.arcadeButton);
        await(GameState.class);
        frames(40);
        assertSame(Enums.enumGameMode.arcade, GameState.gameMode);
        // Arcade starts with ARCADE_TOUCHES touches rather than a level's count.
        assertEquals(GameState.ARCADE_TOUCHES, GameState.tapsLeft);
    }

    @Test
    public void settingsStoreSoundAndVibrate() {
        tap(home().settingsButton);
        // The settings button starts PreferencesActivity for a result, and the test builds that
        // activity from the same intent.
        Intent open = shadowOf(game.get()).getNextStartedActivityForResult().intent;
        assertEquals(PreferencesActivity.class.getName(), open.getComponent().getClassName());
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, open).setup().get();
        ((CheckBoxPreference) settings.findPreference("prefSound")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("prefVibrate")).setChecked(false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefSound", true));
        // Even a cancelled result makes the game reread the sound and vibration settings from
        // preferences.
        shadowOf(game.get()).receiveResult(open, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(Engine.soundEnabled);
        assertFalse(Engine.vibrationEnabled);
    }

    @Test
    public void backFromHomeAsksToQuit() {
        HomeScreen home = home();
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(30);
        // Back on the home screen opens the confirm panel, and its yes button then finishes the
        // activity.
        assertTrue(home.confirmPanel.isVisible());
        assertNotNull(home.confirmPanel.yesButton);
        tap(home.confirmPanel.yesButton);
        frames(5);
        assertTrue(game.get().isFinishing());
    }
}
