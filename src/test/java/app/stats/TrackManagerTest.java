/*
 * Drives TrackManager through an upload that fails and a retry that succeeds, using Robolectric
 * loopers in place of real timing. Twenty track calls fill a batch, and while no server answers,
 * the batch goes back to the "track_points" preferences. Once a ReplacementServer is running, the
 * main looper is advanced 30 seconds and the "acme-track" looper is idled. This lets the retry
 * deliver all twenty points in one batch and leaves the store empty.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import servers.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TrackManagerTest {

    /**
     * Polls up to 250 times, sleeping 20 ms and running the due main-looper tasks in each round,
     * so it waits about 5 s at most. It then fails the test if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the tasks queued on any looper whose thread is named "acme-track" and leaves every
     * other background looper alone.
     */
    static void idleUploader() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("acme-track")) shadowOf(looper).idle();
        }
    }

    @Test
    public void eventsKeptOfflineAreUploadedInABatchWhenTheServerAnswers() throws Exception {
        ReplacementServer.start().stop(); // the tracking server is down
        // Shutting down first lets init start from a fresh TrackManager even if an earlier test
        // left one running.
        TrackManager.shutdown();
        TrackManager.init(RuntimeEnvironment.getApplication(),
                new TrackConfig.Builder().setBaseUrl("https://track.example/").build()); // as MainApplication does
        for (int i = 0; i < 20; i++) {
            TrackManager.track("0004", "游戏推广", "卡片" + i);
        }
        // the 20th report reaches the flush threshold: the batch leaves storage, the upload fails
        // and the points come back to storage
        idleUploader();
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("track_points", 0);
        await(() -> stored.getString("points", "").contains("卡片19"));
        idleUploader(); // the retry is scheduled

        ReplacementServer server = ReplacementServer.start();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the retry is due
            idleUploader();
            await(() -> !server.batches.isEmpty());
            JsonObject batch = server.batches.get(0);
            assertEquals(0, batch.get("appId").getAsInt());
            Set<String> points = new HashSet<>();
            for (JsonElement p : batch.getAsJsonArray("points")) {
                // Each name was tracked once, so every point must count 1. Twenty distinct names
                // show that none was lost or merged during the failed round.
                assertEquals(1, p.getAsJsonObject().get("count").getAsInt());
                points.add(p.getAsJsonObject().get("pointName").getAsString());
            }
            assertEquals(20, points.size());
            await(() -> stored.getString("points", "").equals("[]"));
        } finally {
            server.stop();
            System.clearProperty("app.server");
        }
    }
}
