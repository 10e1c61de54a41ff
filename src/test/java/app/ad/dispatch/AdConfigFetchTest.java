/*
 * Runs AdAllConfigManager's config fetch against ReplacementServer under Robolectric. One test
 * checks that a fetched answer is stored in SharedPreferences under a key built from the app name
 * and the number passed to init, and that restoreConfig rebuilds the splash routes from that copy.
 * The other checks that a missing file or a null result fails the fetch while an empty list
 * succeeds, and that in each case routes fall back to three keys with empty ids.
 */
package app.ad.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import route.AdRoute;
import servers.ReplacementServer;

/** The ad config fetch against the stand-in server: cached routes, and defaults on a bad answer. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {

    /**
     * The config and the server's data file are static, so both are reset here; otherwise they
     * would carry into the next test.
     */
    @After
    public void reset() {
        AdAllConfigManager.setConfig(null);
        ReplacementServer.adConfigFile = Paths.get("stubs/data/ad_all_config.json");
    }

    /**
     * Blocks until the fetch callback runs, idling the main looper between waits of 100 ms for up
     * to about 10 s, and fails if the callback never runs.
     */
    private static boolean fetch() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the lambda hand the result back out.
        boolean[] ok = {false};
        AdAllConfigManager.fetchAdConfig(success -> { ok[0] = success; done.countDown(); });
        for (int i = 0; i < 100 && !done.await(100, TimeUnit.MILLISECONDS); i++) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, done.getCount());
        return ok[0];
    }

    /**
     * Flattens routes to "key=id" so lists compare directly; a route with an empty id gives, for
     * example, "gdt=".
     */
    private static List<String> routes(AdType type) {
        List<String> out = new ArrayList<>();
        for (AdRoute r : AdAllConfigManager.getRoutes(type)) out.add(r.getAdKey() + "=" + r.getAdId());
        return out;
    }

    @Test
    public void fetchedRoutesAreCachedForTheNextLaunch() throws Exception {
        ReplacementServer.start();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(AdAllConfigManager.PREFS_NAME, Context.MODE_PRIVATE);
        AdAllConfigManager.init(app, "studymath", 0);
        // init fetches asynchronously, so this polls real time and idles the looper for up to
        // about 10 s until the cached JSON appears.
        for (int i = 0; i < 100 && prefs.getString("json_studymath_0", null) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prefs.getString("json_studymath_0", "").contains("pangle-reward-1"));

        // Clearing the config first means the routes checked next can only come from the cached
        // copy.
        AdAllConfigManager.setConfig(null);
        AdAllConfigManager.restoreConfig(app);
        assertEquals(List.of("gromore=gromore-splash-1", "pangle=pangle-splash-1", "gdt=gdt-splash-1", "admulx=8001"),
                routes(AdType.SPLASH));
    }

    @Test
    public void failedOrEmptyAnswerFallsBackToTheDefaults() throws Exception {
        ReplacementServer.start();
        // The defaults are three routes whose ids are empty.
        List<String> defaults = List.of("gromore=", "pangle=", "gdt=");
        ReplacementServer.adConfigFile = Paths.get("stubs/data/absent.json");
        // Pointing the server at absent.json makes the fetch report false, and routes still come
        // back as the defaults.
        assertFalse(fetch());
        assertEquals(defaults, routes(AdType.REWARDED));

        Path empty = Files.createTempFile("ad_all_config", ".json");
        Files.writeString(empty, "{\"code\":0,\"result\":null}");
        ReplacementServer.adConfigFile = empty;
        // A null result counts as a failure. An empty list counts as a success, but it still
        // leaves the default routes in place.
        assertFalse(fetch());
        Files.writeString(empty, "{\"code\":0,\"result\":{\"list\":[]}}");
        assertTrue(fetch());
        assertEquals(defaults, routes(AdType.INTERSTITIAL));
    }
}
