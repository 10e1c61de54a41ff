/*
 * Robolectric tests that play the plumber game through its engine surface using simulated time
 * only. frames advances the main looper by whole frame times, the touch helpers send down,
 * optional move, and up events to Engine.surfaceView, and start, openWorldMap, openChallengeLevel
 * and startArcade walk through the menus. Game state lives in static fields of GameSettings,
 * GameScreen, ProgressManager and Engine, and steps within a test share it. start() calls
 * GameSettings.init again to model a fresh process reading what was saved. The tests cover
 * unlocking, moving between worlds, drawing the world map, the rewarded hint, the arcade game over
 * and its share, pause and quit, and kept settings.
 */
package com.renriren.plumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.elrinix.AndroidGraphics;
import com.elrinix.CanvasBitmapRenderable;
import com.elrinix.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.game3.GameSettings;
import app.game3.PipeTile;
import app.game3.ProgressManager;
import app.game3.TilePosition;

/** The plumber game started as LoadingActivity starts it: GameSettings.init, then ActivityPlumber. */
@RunWith(RobolectricTestRunner.class)
public class PlumberTest {

    /**
     * Replaced on every start(), so back() always targets the latest activity.
     */
    static ActivityPlumber activity;

    static void frames(int n) {
        // The cast applies to FRAME_TIME before the multiply, so the product is a long. No
        // wall-clock time passes: frames(10) moves the clock ten frame times at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) Engine.FRAME_TIME * n));
    }

    static void touch(float x, float y) {
        // A plain tap: the finger comes up where it went down, so no move event is sent.
        touch(x, y, y);
    }

    /** A tap whose finger moves to upY before it comes up. */
    static void touch(float x, float y, float upY) {
        // All three events share down time t, with event times 25 and 50 ms later.
        long t = SystemClock.uptimeMillis();
        Engine.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(1);
        // A move event is sent only when the finger shifts between down and up.
        if (upY != y) {
            Engine.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, x, upY, 0));
            frames(1);
        }
        Engine.surfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, upY, 0));
        // Two frames after the release let the engine act on it before the caller looks at the
        // state.
        frames(2);
    }

    static void tap(UIButton b) {
        touch(b.posX + b.width / 2, b.posY + b.height / 2);
    }

    static void back() {
        // Calls the activity's key handler directly, then gives the engine two frames to react.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** A fresh process: defaults, then what GameSettings.init loads. */
    static MainMenuScene start() {
        // Cleared first so that only what init loads from storage can turn the tutorial on; the
        // settings test relies on this.
        GameSettings.tutorialEnabled = false;
        GameSettings.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ActivityPlumber.class).setup().get();
        // Ten frames let the main menu become Engine.screen before it is cast.
        frames(10);
        return (MainMenuScene) Engine.screen;
    }

    static WorldMapScreen openWorldMap() {
        MainMenuScene menu = start();
        tap(menu.view.playButton);
        // Sixty frames cover the transition to the play choices before the next button is tapped.
        frames(60);
        tap(menu.view.challengeButton);
        assertSame(GameSettings.challengeScene, Engine.screen);
        frames(60);
        // The world map is the content of the pack screen's scrolling view.
        return ((PackSelectScreen) Engine.screen).packView.getContent();
    }

    /** As a finger taps, moving two pixels between down and up. */
    static void touchWorld(WorldMapScreen map, int world) {
        // Centre of a world's row on screen: the header, minus the current scroll offset, plus the
        // row's height times the world index, plus half a row. For example, with header 100,
        // offset 0, row height 80 and world 2, y = 100 + 160 + 40 = 300.
        float y = map.headerHeight - map.offsets[map.offsetIndex] + map.tileHeight * world + map.tileHeight / 2;
        // Ten pixels inside the left margin, lifting 2 px lower, so the move path of touch runs.
        touch(map.leftMargin + 10, y, y + 2);
    }

    static void openChallengeLevel(int world, int stage) {
        touchWorld(openWorldMap(), world);
        // Seventy frames let a world touch finish opening the level selector.
        frames(70);
        assertSame(GameSettings.levelSelectScene, Engine.screen);
        UISelectorLevel levels = ((LevelSelectScreen) Engine.screen).levelSelector.levelSelector;
        // The selector is four cells wide: stage 6 lies at column 2, row 1, and the +5 keeps the
        // touch inside the cell.
        touch(levels.posX + (stage % 4) * levels.pitchX + 5, levels.posY + (stage / 4) * levels.pitchY + 5);
    }

    static void startArcade() {
        MainMenuScene menu = start();
        tap(menu.view.playButton);
        frames(60);
        tap(menu.view.arcadeButton);
        assertSame(GameSettings.arcadeScene, Engine.screen);
        frames(200);
    }

    @Test
    public void challengeLevelWonUnlocksTheNextOneAfterARestart() {
        // Stage 2 is locked on a fresh start, so the touch leaves the level selector showing and
        // raises the level-locked toast.
        openChallengeLevel(0, 2);
        assertSame(GameSettings.levelSelectScene, Engine.screen);
        assertEquals(activity.getString(R.string.res_levellocked), ShadowToast.getTextOfLatestToast());

        openChallengeLevel(0, 0);
        assertSame(GameSettings.gameScreen, Engine.screen);
        // The tile at column 5, row 7 is tapped as the outlet. Each tap, 40 frames apart, is tried
        // at most four times until the flow phase starts.
        PipeTile outlet = GameScreen.board[5][7];
        for (int i = 0; i < 4 && GameScreen.phase != GameScreen.PHASE_CHALLENGE; i++) {
            frames(40);
            touch(outlet.screenX + 5, outlet.screenY + 5);
        }
        assertEquals(GameScreen.PHASE_CHALLENGE, GameScreen.phase);
        // Four hundred frames let the flow finish, so the summary shows and world 0 stage 0 has
        // stars saved.
        frames(400);
        assertTrue(GameScreen.summaryScreen.isVisible());
        assertTrue(ProgressManager.getStars2(0, 0) > 0);

        // reachedLevel is cleared in memory, but openChallengeLevel calls start() again, so stage
        // 1 opens only if the win was saved.
        GameSettings.reachedLevel = 0;
        openChallengeLevel(0, 1);
        assertSame(GameSettings.gameScreen, Engine.screen);
        assertEquals(1, GameScreen.stageIndex);
    }

    /** Stage 20 of a world, reached and its answer already bought, won through to the victory's next. */
    static void winLastStageAndTapNext(int world) {
        start();
        GameSettings.reachedWorld = world;
        GameSettings.reachedLevel = 19;
        ProgressManager.unlock(world, 19);
        // Stage 19 sits at column 3, row 4 of the four-wide selector.
        openChallengeLevel(world, 19);
        assertSame(GameSettings.gameScreen, Engine.screen);
        // The stage was unlocked just above, so this button solves the board without the rewarded
        // video; the other test shows the same button asking for the video on a locked stage.
        tap(GameScreen.playScene.resetButton);
        frames(400);
        assertTrue(GameScreen.summaryScreen.isVisible());
        tap(GameScreen.summaryScreen.rightButton);
        assertTrue(GameScreen.resultScreen.isVisible());
        // Sixty frames let the result screen appear before its next button is tapped.
        frames(60);
        tap(GameScreen.resultScreen.nextButton);
    }

    @Test
    public void lastStageOfAWorldLeadsToTheNextWorldAndAfterTheLastWorldToTheMap() {
        winLastStageAndTapNext(0);
        assertEquals(0, ProgressManager.getStars2(0, 19));   // solved by the hint
        assertSame(GameSettings.gameScreen, Engine.screen);
        // Next after stage 19 of world 0 opens stage 0 of world 1.
        assertEquals(1, GameScreen.worldIndex);
        assertEquals(0, GameScreen.stageIndex);
        // world 2 stage 1 played: each scrambled tile turned to the rotation the level file gives
        for (TilePosition p : GameScreen.extraTiles) {
            PipeTile tile = GameScreen.board[p.column][p.row];
            // Level tiles are stored row by row, six per row, so column 2 row 3 is entry 20, and
            // element [1] is its rotation. Tapping stops early once the flow leaves the idle
            // phase.
            for (int i = 0; i < 4 && tile.rotation != GameScene.levelLayout.tiles[p.row * 6 + p.column][1] && GameScreen.phase == GameScreen.PHASE_IDLE; i++) {
                frames(40);
                touch(tile.screenX + 5, tile.screenY + 5);
            }
        }
        assertEquals(GameScreen.PHASE_CHALLENGE, GameScreen.phase);
        frames(400);
        assertTrue(GameScreen.summaryScreen.isVisible());

        // World 7 is the last of the eight, so next returns to the pack screen instead of a stage.
        winLastStageAndTapNext(7);
        assertSame(GameSettings.packSelectScreen, Engine.screen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void worldMapDrawsARowPerWorldAndALockedWorldOpensNothing() {
        start();
        GameSettings.reachedWorld = 1;
        // Saved so that the start() inside openWorldMap reloads world 1 as reached.
        ProgressManager.save();
        WorldMapScreen map = openWorldMap();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(Engine.surfaceView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks())
            cb.surfaceCreated(holder);
        frames(20);
        // eight rows, each with the tile its progress gives: world 1 open, world 2 reached, the rest locked
        for (int world = 0; world < 8; world++) {
            // World 0 is expected with the open tile, world 1 with the completed tile, and worlds
            // 2 to 7 with the locked tile.
            CanvasBitmapRenderable tile = (CanvasBitmapRenderable) (world < 1 ? WorldMapScreen.openTile : world == 1 ? WorldMapScreen.completedTile : WorldMapScreen.lockedTile);
            // Samples each row at x = 2, a scaled 5 px plus 10 px below the row's top after the
            // scroll offset. The pixel is compared with pixel (1,1) of the tile expected there.
            int y = (int) (map.headerHeight + map.tileHeight * world - map.offsets[map.offsetIndex]) + Engine.scale(5) + 10;
            assertEquals(tile.getBitmap().getPixel(1, 1), AndroidGraphics.buffer.getPixel(2, y));
        }
        // World 4 is beyond the reached world, so the touch keeps the pack screen and raises the
        // pack-locked toast.
        touchWorld(map, 4);
        frames(70);
        assertSame(GameSettings.packSelectScreen, Engine.screen);
        assertEquals(activity.getString(R.string.res_packlocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintAfterARewardedVideoSolvesTheLevel() throws InterruptedException {
        openChallengeLevel(0, 0);
        // the activity loads its rewarded video on create; the SDKs start on the wall clock
        for (int i = 0; i < 100 && !activity.getEngine().isReady(); i++) {
            frames(4);
            Thread.sleep(50);
        }
        tap(GameScreen.playScene.resetButton);
        // On a locked stage the button asks first; confirming plays the video, and the reward
        // unlocks the stage.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(120);
        assertTrue(ProgressManager.isUnlocked(0, 0));
        // The reward also moves the reached level past stage 0.
        assertEquals(1, GameSettings.reachedLevel);
    }

    @Test
    public void arcadeToGameOverKeepsTheBestScoreAndSharesIt() {
        startArcade();
        assertFalse(GameScreen.gameOverScreen.isVisible());
        // a random board may start with a full path, whose flow takes touches only when it's done
        for (int i = 0; i < 50 && GameScreen.phase != GameScreen.PHASE_IDLE; i++) frames(20);
        PipeTile tile = GameScreen.board[2][4];
        // a restarted board may give it a lock, which ignores the tap: take a plain tile
        for (int c = 0; tile.special != null; c++) tile = GameScreen.board[c][4];
        int rotation = tile.rotation;
        touch(tile.screenX + 5, tile.screenY + 5);
        // One tap turns a tile a quarter: rotation 3 becomes 0.
        assertEquals((rotation + 1) % 4, tile.rotation);
        // a full path, on the board or made by the turn, drains the meter for a while: the time runs out after that
        for (int i = 0; i < 100 && (GameScreen.phase != GameScreen.PHASE_IDLE || GameScreen.playScene.timer.animTime > 0); i++) frames(20);
        // points made, and the time runs out
        GameScreen.totalScore = 250;
        // With a score set and the timer one short of capacity, five frames run the time out.
        GameScreen.playScene.timer.amount = GameScreen.playScene.timer.capacity - 1;
        frames(5);
        assertTrue(GameScreen.gameOverScreen.isVisible());
        // The game-over path stored the score as the best score.
        assertEquals(250, GameSettings.highScore);

        frames(60);
        // Sixty frames let the game-over screen settle; its icon button then shares through a
        // chooser whose text holds the score.
        tap(GameScreen.gameOverScreen.iconButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("250"));

        GameSettings.highScore = 0;
        start();
        // Clearing the best score in memory and then starting again shows that 250 was saved.
        assertEquals(250, GameSettings.highScore);
    }

    @Test
    public void pauseThenQuitGoesBackToTheMenu() {
        startArcade();
        back();
        // Back during play opens the pause dialog.
        assertTrue(GameScreen.pauseDlg.isVisible());
        // The 120 frames before each tap let the dialog finish appearing.
        frames(120);
        tap(GameScreen.pauseDlg.noButton);
        assertFalse(GameScreen.pauseDlg.isVisible());
        back();
        frames(120);
        tap(GameScreen.pauseDlg.yesButton);
        // Confirming quit returns to the main menu scene.
        assertSame(GameSettings.menuScreen, Engine.screen);
    }

    @Test
    public void soundAndTutorialSettingsAreKept() {
        MainMenuScene menu = start();
        // The menu is given 170 frames before its icon button opens settings.
        frames(170);
        tap(menu.view.iconButton);
        assertSame(GameSettings.settingsScene, Engine.screen);
        // The settings scene is held in the level screen's board field.
        SettingsScene settings = ((PlumberLevelScreen) Engine.screen).board;
        frames(80);
        touch(settings.tutorialToggle.posX + 5, settings.tutorialToggle.posY + 5);
        // The tutorial starts off (start() cleared it), so the first touch turns it on. The sound
        // toggle takes effect at once.
        touch(settings.soundToggle.posX + 5, settings.soundToggle.posY + 5);
        assertFalse(Engine.isSoundOn());
        tap(settings.confirmButton);
        frames(5);
        // Confirm saves and returns to the menu.
        assertSame(GameSettings.menuScreen, Engine.screen);

        // Sound is turned back on only in memory; after start() both values must come from
        // storage.
        Engine.setSoundOn(true);
        start();
        assertFalse(Engine.isSoundOn());
        assertTrue(GameSettings.tutorialEnabled);
    }
}
