/*
 * Robolectric tests that start the tangram game as a launcher would: the game app first, then its
 * activity. They drive the frame loop and the stage manager through the Player helpers. They check
 * four things: frames advance and touches reach the current stage, the back key switches stages,
 * pausing stops the loop, and asset indices with no file behind them give placeholder bitmaps and
 * silent clips. Each test gets a freshly created app and activity, and each is torn down after the
 * test.
 */
package com.renriren.engine;

import static com.renriren.engine.Player.await;
import static com.renriren.engine.Player.frames;
import static com.renriren.engine.Player.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.renriren.tangram.R;
import com.renriren.tangram.TangramActivity;
import com.renriren.tangram.TangramApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import app.game.AssetIndex;
import app.game.SoundClip;
import app.game.StageManager;
import app.screens.MainMenuStage;
import app.screens.ModeSelectStage;
import app.screens.QuitStage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {
    ActivityController<TangramActivity> game;

    @Before
    public void start() {
        // As LoadingActivity starts tangram: the game app first, then its activity.
        TangramApp.getInstance().onCreate(RuntimeEnvironment.getApplication());
        // setup() takes the controller through create, start and resume, so the game view is
        // attached before any test body runs.
        game = Robolectric.buildActivity(TangramActivity.class).setup();
    }

    @After
    public void stop() {
        // Stops and destroys the activity through its remaining lifecycle steps in order, so the
        // next test's activity starts from a fresh one.
        game.pause().stop().destroy();
    }

    @Test
    public void framesAndTouchesReachTheStage() {
        // Player.await moves the looper clock in 100 ms steps, up to 60 times, until a
        // MainMenuStage is current. It then moves 800 ms more so the stage's entry has finished
        // before the menu's buttons are used.
        MainMenuStage menu = await(MainMenuStage.class);
        // The engine's view must sit directly inside the activity's gameLayout container.
        assertSame(game.get().findViewById(R.id.gameLayout), Engine.gameView.getParent());
        // frames(3) gives up after 5 s of wall clock, so the check below only needs the count to
        // have grown, not to have grown by exactly 3.
        long before = Engine.frameCount;
        frames(3);
        assertTrue(Engine.frameCount > before);
        // the stage drew the (placeholder) background on the back buffer
        assertNotEquals(0, Engine.sourceBitmap.getPixel(Engine.screenWidth / 2, Engine.screenHeight - 2));

        // Player.tap aims at the button's centre in game coordinates; Player.touch divides by the
        // engine's touch scale to get view coordinates.
        tap(menu.playButton);
        await(ModeSelectStage.class);

        // After pause the count should stop moving, so frames(2) here runs until its 5 s limit.
        game.pause();
        long paused = Engine.frameCount;
        frames(2);
        assertFalse(Engine.running);
        game.resume();
        frames(2);
        // Resuming restarts the loop, so the count passes the value it had when paused.
        assertTrue(Engine.frameCount > paused);
    }

    @Test
    public void backSwitchesStages() {
        await(MainMenuStage.class);
        // Calls the activity's key handler directly with a back press, skipping window dispatch.
        game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        QuitStage quit = await(QuitStage.class);
        // The manager's current index must equal the number the app's Stage enum gives to Quit.
        assertEquals(TangramApp.Stage.Quit.num(), StageManager.getCurrentIndex());
        tap(quit.noButton);
        await(MainMenuStage.class);
        assertEquals(TangramApp.Stage.Home.num(), StageManager.getCurrentIndex());
    }

    @Test
    public void absentAssetsArePlaceholdersAndSilence() {
        // The test expects no asset file behind indices 5 and 6. Each load therefore yields a
        // generated bitmap, and the two placeholders must differ at pixel (0,0).
        Bitmap a = Engine.loadBitmap(5), b = Engine.loadBitmap(6);
        // getBitmap returns the same object that loadBitmap cached, not a new one.
        assertSame(a, Engine.getBitmap(5));
        assertNotEquals(a.getPixel(0, 0), b.getPixel(0, 0));
        SoundClip clip = Engine.loadSoundClip(45);
        // A soundId of 0 marks a clip with nothing loaded; play() on it must return without
        // throwing.
        assertEquals(0, clip.soundId);
        clip.play();
        AssetIndex.open("nothing");
        // With an index opened under a name that has no data, every entry length reads 0.
        assertEquals(0, AssetIndex.getLength(3));
    }
}
