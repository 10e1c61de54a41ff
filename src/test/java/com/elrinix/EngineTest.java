/*
 * Starts ActivityPlumber under Robolectric with native graphics and steps the engine's frame loop
 * by advancing the main looper. The first test checks that the menu scene becomes the screen, its
 * timer runs and the back buffer holds the placeholder backdrop. It then checks that pausing the
 * activity freezes the timer and resuming restarts it. The second test checks the fallbacks for
 * absent assets: distinct placeholder images, a null sound, a silent clip and an empty resource
 * table.
 */
package com.elrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.renriren.plumber.ActivityPlumber;
import com.renriren.plumber.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;

import app.game3.GameSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

    /**
     * Advances the main looper by n frame periods of Engine.FRAME_TIME milliseconds each, cast to
     * long before multiplying.
     */
    static void frames(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) Engine.FRAME_TIME * n));
    }

    @Test
    public void framesReachTheScreenWhileTheActivityRuns() {
        GameSettings.getInstance().init(RuntimeEnvironment.getApplication());
        ActivityController<ActivityPlumber> c = Robolectric.buildActivity(ActivityPlumber.class).setup();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(Engine.surfaceView).getFakeSurfaceHolder();
        // Each registered callback is given surfaceCreated by hand, so the engine has a surface to
        // draw on before any frames run.
        for (SurfaceHolder.Callback cb : holder.getCallbacks())
            cb.surfaceCreated(holder);
        frames(20);
        assertSame(GameSettings.menuScreen, Engine.screen);
        assertTrue(MainMenuScene.menuTimer > 0.4f);
        // the menu's backdrop (asset 50, absent: its placeholder) fills the back buffer
        Bitmap backdrop = Engine.assetTable.getEntry(50).decodeBitmap();
        // Compares a corner pixel of the placeholder with pixel (2, height − 2) of the back
        // buffer, near its bottom-left.
        assertEquals(backdrop.getPixel(0, 0), AndroidGraphics.buffer.getPixel(2, Engine.getScreenHeight() - 2));

        c.pause();
        float paused = MainMenuScene.menuTimer;
        frames(20);
        // Zero tolerance: no frame may advance the timer while the activity is paused.
        assertEquals(paused, MainMenuScene.menuTimer, 0f);
        c.resume();
        frames(20);
        assertTrue(MainMenuScene.menuTimer > paused);
    }

    @Test
    public void absentAssetsGivePlaceholdersAndSilence() {
        GameSettings.getInstance().init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ActivityPlumber.class).setup();
        Renderable a = RenderableCache.getOrCreate(50), b = RenderableCache.getOrCreate(51);
        assertEquals(48, a.getWidth());
        assertNotEquals(((CanvasBitmapRenderable) a).getBitmap().getPixel(1, 1), ((CanvasBitmapRenderable) b).getBitmap().getPixel(1, 1));
        assertNull(SoundCache.loadSound(5));
        SoundClip.loadIndexed(5).play();
        assertEquals(0, ResourceTable.create("bubble2").getCount());
    }
}
