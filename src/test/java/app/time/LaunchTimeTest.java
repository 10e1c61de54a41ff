/*
 * Runs the application's onCreate twice under Robolectric with a ReplacementServer up, and reads
 * TimeRecorder's preferences in between. The first run stores a server start time within a minute
 * of the local clock. Rewinding that time by oneHourMillis makes isAfterHours true after the next
 * run.
 */
package app.time;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.ReplacementServer;

/** MainApplication's start-up records the first launch's server time; an hour of use lifts the ad block. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTimeTest {

    /**
     * Waits up to 5 s (50 × 100 ms) for a running time sync, both before onCreate so that syncs do
     * not overlap and after it so that the stored time is in place before it is read.
     */
    private static void launch(Application app) throws InterruptedException {
        for (int i = 0; i < 50 && TimeRecorder.syncInProgress.get(); i++) Thread.sleep(100);
        app.onCreate();
        for (int i = 0; i < 50 && TimeRecorder.syncInProgress.get(); i++) Thread.sleep(100);
    }

    @Test
    public void firstLaunchIsRecordedAndAnHourLaterAdsAreAllowed() throws Exception {
        ReplacementServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TimeRecorder recorder = new TimeRecorder(app);
        launch(app);
        long start = recorder.getPrefs().getLong(TimeRecorder.keyServerStartTime, -1L);
        assertTrue(Math.abs(System.currentTimeMillis() - start) < 60_000L);
        assertFalse(recorder.isAfterHours());

        // As if that first launch had been an hour ago.
        recorder.getPrefs().edit().putLong(TimeRecorder.keyServerStartTime, start - TimeRecorder.oneHourMillis).commit();
        launch(app);
        assertTrue(recorder.isAfterHours());
    }
}
