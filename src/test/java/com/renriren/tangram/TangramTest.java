/*
 * Plays the tangram game inside TangramActivity, started the way Home starts it, through
 * LoadingActivity. Its stages are driven with Player helpers that tap, drag and advance engine
 * frames. The tests cover the challenge path (level map, a win, the next level, the end of a
 * pack), a refused placement, mode locks tied to the stored currentLevel, hardness choice, a solve
 * after a video, and options saved on quit. place() moves a piece by hand: it drops any selection,
 * selects the piece, turns it with touches on a circle around it, and drags it to startPosition.
 * shown() and shownWhereBoardHas() compare pixels from the engine's back buffer to tell board art
 * apart.
 */
package com.renriren.tangram;

import com.renriren.engine.Player;

import static com.renriren.engine.Player.advance;
import static com.renriren.engine.Player.await;
import static com.renriren.engine.Player.drag;
import static com.renriren.engine.Player.frames;
import static com.renriren.engine.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.renriren.studymath.LoadingActivity;
import com.renriren.tangram.common.HardnessStage;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.common.PlayStage;
import com.renriren.tangram.tangram.Level;
import com.renriren.tangram.tangram.TangramPiece;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.game.AssetIndex;
import app.progress2.GameProgress;
import app.screens.HudBar;
import app.screens.LevelMapStage;
import app.screens.MainMenuStage;
import app.screens.ModeSelectStage;
import app.screens.OptionsStage;
import app.screens.QuitStage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TangramTest {
    /**
     * Set by start(). Every test reaches start(), directly or through play() or modes(), so stop()
     * has a controller to shut down.
     */
    ActivityController<TangramActivity> game;

    /** As Home starts tangram (LoadingActivity with type 1), with the given stored level reached. */
    MainMenuStage start(int reachedLevel) {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the reached level before launching, so the stages' lock rules see it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("currentLevel", reachedLevel).commit();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class,
                new Intent(app, LoadingActivity.class).putExtra("type", 1)).setup().get();
        Intent next = null;
        // Polls up to 100 times, with 20 ms of real sleep and 100 ms of looper time each, until
        // LoadingActivity starts its next activity. TangramActivity is then built from that
        // intent.
        for (int i = 0; i < 100 && next == null; i++) {
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(loading).getNextStartedActivity();
        }
        game = Robolectric.buildActivity(TangramActivity.class, next).setup();
        return await(MainMenuStage.class);
    }

    @After
    public void stop() {
        game.pause().stop().destroy();
    }

    ModeSelectStage modes(MainMenuStage menu) {
        tap(menu.playButton);
        return await(ModeSelectStage.class);
    }

    /** Main menu, mode, challenge level map, the given level of pack 0, its intro dismissed. */
    PlayStage play(int level) {
        tap(modes(start(level)).challengeButton);
        await(LevelMapStage.class);
        // The row's y on the map is header + rowHeight * level + 5. For levels past 3, rowHeight
        // is subtracted once for each step past 3. For example, level 4 gives header + 3 *
        // rowHeight + 5, which is the same y as level 3.
        tap(240, LevelMapStage.headerHeight + LevelMapStage.rowHeight * level + 5 - Math.max(0, LevelMapStage.rowHeight * (level - 3)));
        PlayStage play = await(PlayStage.class);
        advance(1000);
        // An intro overlay takes two taps to dismiss. After that, 15 frames let the board settle.
        if (play.introOverlay != null) { tap(240, 160); tap(240, 160); }
        frames(15);
        return play;
    }

    /** Puts a piece down, then picks p up, turns it to its solved rotation and drops it on its solved spot (moved by dx, dy). */
    static void place(Level level, TangramPiece p, float dx, float dy) {
        float bx = 0, by = 0, best = -1;
        // Searches a 20 px grid (x from 20 to 440, y from 60 to 180) for the point whose squared
        // distance to its nearest piece is largest, so a tap there hits no piece.
        for (int x = 20; x < 460; x += 20) for (int y = 60; y < 200; y += 20) {
            float near = Float.MAX_VALUE;
            for (TangramPiece q : level.pieces) near = Math.min(near, q.distanceSquaredTo(x, y));
            if (near > best) { best = near; bx = x; by = y; }
        }
        tap(bx, by); // away from the pieces and the flip button
        tap(p.position.x, p.position.y);
        frames(8);
        // A square repeats every 90 degrees and any other piece every 360. The turn is normalised
        // into (-period/2, period/2]. For example, start 350 and snap 10 give 340, which becomes
        // -20. A square with start 100 and snap 0 gives 10.
        int period = p.kind == TangramPiece.Kind.Square ? 90 : 360;
        int turn = ((p.startRotation - p.snapRotation) % period + period) % period;
        if (turn > period / 2) turn -= period;
        if (turn != 0) {
            // Touches at a radius halfway between moveRadius and rotateRadius. The codes 0, 2 and
            // 1 are MotionEvent's down, move and up values. The angle runs from -83 - turn/2 to
            // -83 + turn/2 in steps of 15 degrees. With turn = -20 the touches fall at -73, -88
            // and -93 degrees, a sweep of -20.
            float r = (float) (TangramPiece.moveRadius + TangramPiece.rotateRadius) / 2, cx = p.position.x, cy = p.position.y;
            for (int a = 0, step = turn > 0 ? 15 : -15; ; a += step) {
                boolean last = Math.abs(a) >= Math.abs(turn);
                double t = Math.toRadians(-83 - turn / 2 + (last ? turn : a));
                Player.touch(a == 0 ? 0 : last ? 1 : 2, cx + r * (float) Math.cos(t), cy + r * (float) Math.sin(t));
                frames(2);
                if (last) break;
            }
            frames(12);
        }
        // Drags from the piece's current position to startPosition shifted by (dx, dy). Twelve
        // frames let it snap or be refused.
        drag(p.position.x, p.position.y, p.startPosition.x + dx, p.startPosition.y + dy);
        frames(12);
    }

    /** The engine's back buffer at p, read between frames. */
    static int shown(PointF p) {
        // Holds the Engine class lock so no frame writes the bitmap during the read. The
        // coordinates are truncated to int.
        synchronized (com.renriren.engine.Engine.class) {
            return com.renriren.engine.Engine.sourceBitmap.getPixel((int) p.x, (int) p.y);
        }
    }

    /** shown() where the board's own buffer has packed art n's placeholder colour, 45-75 px from near if given. */
    static int shownWhereBoardHas(PlayStage play, int n, PointF near) {
        // Uses pixel (0, 0) of placeholder n as its colour. Scans the board's own buffer in 2 px
        // steps, from the HUD's height down to y 200, for that colour. With near given, only
        // points 45-75 px away count. With near null, d is fixed at 60, so every point passes.
        int colour = AssetIndex.placeholder(n).getPixel(0, 0);
        synchronized (com.renriren.engine.Engine.class) {
            for (int y = HudBar.rowHeight; y < 200; y += 2) for (int x = 0; x < 480; x += 2) {
                double d = near == null ? 60 : Math.hypot(x - near.x, y - near.y);
                if (d > 45 && d < 75 && play.board.buffer.getPixel(x, y) == colour) return shown(new PointF(x, y));
            }
        }
        throw new AssertionError("the board draws no art " + n);
    }

    static void solve(Level level) {
        // Iterates over a copy of the piece array.
        for (TangramPiece p : level.pieces.clone()) place(level, p, 0, 0);
    }

    @Test
    public void challengeLevelIsPlayedWonAndTheNextFollows() {
        PlayStage play = play(0);
        assertEquals(PackManager.Mode.CHALLENGE, PackManager.mode);
        // Challenge level 0 has two pieces.
        assertEquals(2, play.board.level.pieces.length);
        // the HUD keeps the pack on the left while the time runs in the middle
        advance(2000);
        assertEquals(Engine().getString(R.string.res_pack) + " 1", TangramApp.gameState.leftText);
        assertNotEquals("00:00", TangramApp.gameState.centerText);
        // on screen, under the HUD, the board's background, target and pieces tell apart
        TangramPiece square = play.board.level.pieces[play.board.level.pieces[0].kind == TangramPiece.Kind.Square ? 0 : 1];
        // Placeholder arts 1 and 3 are looked up on screen to give the background and target
        // colours, which must differ from each other and from the square.
        int background = shownWhereBoardHas(play, 1, null), target = shownWhereBoardHas(play, 3, null);
        assertNotEquals(background, target);
        assertNotEquals(background, shown(square.position));
        // a piece dragged onto its place is seen there, and the board around it through its selection mark
        place(play.board.level, square, 0, 0);
        assertNotEquals(target, shown(square.position));
        assertNotEquals(shownWhereBoardHas(play, 1, square.position), shown(square.position));
        // Solving every piece reveals the solution. About 3500 ms later the win dialog is up, and
        // the level score is stored under both level0_0 and pack0.
        solve(play.board.level);
        assertTrue(play.solutionRevealed);
        advance(2500);
        advance(1000);
        assertNotNull(play.hint);
        assertTrue(GameProgress.getLevelScore(0, 0) > 0);
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(GameProgress.getLevelScore(0, 0), stored.getLong("level0_0", 0));
        assertEquals(GameProgress.getLevelScore(0, 0), stored.getLong("pack0", 0));

        // Next moves on to level 1, which also has two pieces, with no dialog showing and
        // currentLevel set to 1.
        tap(((app.screens.WinDialog) play.hint.menu).nextButton);
        advance(1000);
        assertEquals(1, PackManager.levelIndex);
        assertNull(play.hint);
        assertEquals(2, play.board.level.pieces.length);
        assertEquals(1, GameProgress.currentLevel);
    }

    @Test
    public void lastLevelOfAPackEndsItAndOpensTheNext() {
        // Winning level 4 ends pack 0. EndPackStage appears with currentPack at 1 and currentLevel
        // at 0.
        PlayStage play = play(4);
        solve(play.board.level);
        advance(2500);
        advance(1000);
        tap(((app.screens.WinDialog) play.hint.menu).nextButton);
        advance(1000);
        app.screens.EndPackStage end = await(app.screens.EndPackStage.class);
        assertEquals(1, GameProgress.currentPack);
        assertEquals(0, GameProgress.currentLevel);
        tap(end.nextPackButton);
        LevelMapStage map = await(LevelMapStage.class);
        // pack 1 has no shipped levels: its level 1 is refused and progress stays
        tap(240, LevelMapStage.headerHeight + 5);
        advance(1000);
        assertSame(map, app.game.StageManager.getCurrentStage());
        assertEquals(Engine().getString(R.string.puzzle_level_unlock_rule), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GameProgress.currentPack);
        assertEquals(0, GameProgress.currentLevel);
    }

    @Test
    public void wrongPlacementIsRefused() {
        PlayStage play = play(1);
        TangramPiece[] pieces = play.board.level.pieces.clone();
        place(play.board.level, pieces[0], 0, 0);
        // The second piece is dropped 60 px below its spot, so the level is not solved and no win
        // dialog appears after 3 s.
        place(play.board.level, pieces[1], 0, 60);
        assertFalse(play.solutionRevealed);
        advance(3000);
        assertNull(play.hint);
    }

    @Test
    public void arcadeAndTimeAttackAreLockedBeforeLevel3() {
        // With reached level 2, arcade is refused with the tutorial_unlock_rule toast, and chrono
        // leaves the mode screen showing.
        ModeSelectStage modes = modes(start(2));
        tap(modes.arcadeButton);
        advance(100);
        assertEquals(Engine().getString(R.string.tutorial_unlock_rule), ShadowToast.getTextOfLatestToast());
        tap(modes.chronoButton);
        advance(1000);
        assertSame(modes, app.game.StageManager.getCurrentStage());
    }

    @Test
    public void arcadeByHardnessAndTimeAttackOnceUnlocked() {
        ModeSelectStage modes = modes(start(3));
        tap(modes.arcadeButton);
        HardnessStage hardness = await(HardnessStage.class);
        // Medium gives a level of 6 or 7 pieces.
        tap(hardness.mediumButton);
        PlayStage play = await(PlayStage.class);
        assertEquals(PackManager.Difficulty.MEDIUM, PackManager.difficulty);
        assertTrue(play.board.level.pieces.length >= 6 && play.board.level.pieces.length <= 7);

        // Back during play sets tutorialActive. Its quit button returns to the hardness screen,
        // and a second back returns to the mode screen.
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        advance(800);
        assertTrue(PlayStage.tutorialActive);
        tap(PlayStage.tutorial.quitButton);
        await(HardnessStage.class);

        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        modes = await(ModeSelectStage.class);
        tap(modes.chronoButton);
        play = await(PlayStage.class);
        // Time attack starts on a two-piece level.
        assertEquals(PackManager.Mode.TIMEATTACK, PackManager.mode);
        assertEquals(2, play.board.level.pieces.length);
    }

    @Test
    public void solutionIsShownAfterARewardedVideo() {
        PlayStage play = play(1);
        // The menu key opens a dialog whose solve button starts the reward video. The loop
        // advances up to 100 steps of 100 ms until timer2 finishes.
        game.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSolve).performClick();
        // the app's reward provider loads a video through its dispatcher and engines, then shows it
        for (int i = 0; i < 100 && !PlayStage.timer2.finished; i++) advance(100);
        frames(20);
        assertTrue(PlayStage.timer2.finished);
        // the pieces go to their places; the next tap ends the level
        tap(240, 60);
        assertTrue(play.solutionRevealed);
        advance(3500);
        assertNotNull(play.hint);
    }

    @Test
    public void optionsAreStoredWhenTheGameIsLeft() {
        MainMenuStage menu = start(0);
        // Tapping the sound toggle's subtitle turns sound off. Leaving through the quit screen
        // stores sound = false and finishes the activity.
        tap(menu.settingsButton);
        OptionsStage options = await(OptionsStage.class);
        tap(options.soundToggle.subtitleLabel);
        assertFalse(GameProgress.sound);
        tap(options.confirmButton);
        await(MainMenuStage.class);
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        QuitStage quit = await(QuitStage.class);
        tap(quit.yesButton);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("sound", true));
        assertTrue(game.get().isFinishing());
    }

    /**
     * The engine's current activity, used here to read string resources.
     */
    static Activity Engine() { return com.renriren.engine.Engine.getActivity(); }
}
