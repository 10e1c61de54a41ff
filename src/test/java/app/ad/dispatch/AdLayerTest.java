/*
 * Drives the ad layer under Robolectric, advancing the main looper's clock with idle(ms) instead
 * of waiting in real time. Routes come either from the default config or from JSON lists parsed
 * with AdAllConfigManager.GSON and installed by config; forgetConfig clears the static config
 * after each test. The tests cover the splash's show, its close and its once-per-launch gate,
 * fall-through across failing routes, rewarded hints, per-route daily caps, replacement of a
 * pending reward request, and the cover ad's dependence on the started-after-hours flag. Shows are
 * counted per route key with getShownCount.
 */
package app.ad.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.reward.AdSdkHolder;
import ads2.AdCoverManager;
import ads2.RewardAdManager2;
import app.buildinfo.AppLaunchHelper;
import app.buildinfo.LaunchPolicyGate;
import app.time.TimeRecorder;
import fennelor.kidspaint.business.common.ad.RewardVideoStateCallback;
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;

/** The ad layer as MainApplication joins it: splash, reward hint, cover, routes and caps. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @After
    public void forgetConfig() {
        AdAllConfigManager.setConfig(null);
    }

    /**
     * idleFor runs every task posted to the main looper whose time falls within ms, so timed
     * callbacks fire without sleeping.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Activity activity() {
        // setup drives the activity through create, start and resume so it can host views.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void config(String list) {
        // Wraps the given route objects in a {"list":[...]} document, the shape a fetched result
        // carries. setConfig replaces the whole config, so any route not listed is gone.
        AdAllConfigManager.setConfig(AdAllConfigManager.GSON.fromJson("{\"list\":[" + list + "]}", AppAdAllConfigBean.class));
    }

    /**
     * Sums the shown counts of the given keys, so a check can expect one show whichever route
     * served it.
     */
    private static int shown(AdType type, String... keys) {
        int n = 0;
        for (String key : keys) n += AdAllConfigManager.getShownCount(key, type);
        return n;
    }

    /** Records what the splash hears, and tells AppLaunchHelper of a shown ad as the splash does. */
    private static IAdProviderEngine.SplashCallback splash(Activity a, List<String> events) {
        return new IAdProviderEngine.SplashCallback() {
            @Override public void onShown() { events.add("shown"); AppLaunchHelper.onSplashShown(a.getApplicationContext()); }
            @Override public void onClosed() { events.add("closed"); }
            @Override public void onFail(String msg) { events.add("fail " + msg); }
        };
    }

    @Test
    public void splashAdShowsThenClosesAndOnlyOncePerLaunch() {
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        View holder = new View(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        // Before any splash has shown, the launch gate allows one.
        assertTrue(LaunchPolicyGate.shouldShowSplashAd(a));

        // The container receives the ad view, and the holder view is hidden while the ad shows.
        AdEngineHolder.getEngine().showSplash(a, container, holder, splash(a, events));
        idle(1000);
        assertEquals(List.of("shown"), events);
        assertEquals(1, container.getChildCount());
        assertEquals(View.INVISIBLE, holder.getVisibility());
        // With the default config, the gromore route serves the splash.
        assertEquals(1, AdAllConfigManager.getShownCount("gromore", AdType.SPLASH));
        // Five more seconds of looper time bring the close without any tap.
        idle(5000);
        assertEquals(List.of("shown", "closed"), events);
        // onShown told AppLaunchHelper of the splash, so the gate now refuses a second one this
        // launch.
        assertFalse(LaunchPolicyGate.shouldShowSplashAd(a));
    }

    @Test
    public void splashFallsThroughAFailingRouteAndFailsWhenAllDo() {
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        // sigmob sorts first but fails, so the engine moves on to gdt; only the route that served
        // has its count raised.
        config("{\"adKey\":\"sigmob\",\"sort\":0,\"splashId\":\"s-1\"},{\"adKey\":\"gdt\",\"sort\":1,\"splashId\":\"gdt-splash-1\"}");
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        idle(1000);
        assertEquals(List.of("shown"), events);
        assertEquals(1, AdAllConfigManager.getShownCount("gdt", AdType.SPLASH));
        assertEquals(0, AdAllConfigManager.getShownCount("sigmob", AdType.SPLASH));

        events.clear();
        // With sigmob as the only route, its failure reaches onFail with the route key as a
        // prefix.
        config("{\"adKey\":\"sigmob\",\"sort\":0,\"splashId\":\"s-1\"}");
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        idle(1000);
        assertEquals(List.of("fail sigmob: sigmob not implemented"), events);
    }

    @Test
    public void rewardedVideoGrantsTheHint() throws InterruptedException {
        Activity a = activity();
        RewardAdManager2 reward = new RewardAdManager2(a);
        // show starts loading, and isReady turns true once an ad has loaded.
        reward.show();
        // Until the SDKs have started, gromore waits 3 s (wall clock) for them, then pangle serves.
        for (int i = 0; i < 100 && !reward.isReady(); i++) {
            idle(100);
            // Both looper time and real time must pass, so each round idles 100 ms and sleeps 50
            // ms, for at most 100 rounds.
            Thread.sleep(50);
        }
        assertTrue(reward.isReady());

        boolean[] hint = {false};
        // The callback runs when the reward is granted; after 3 s of looper time the video has
        // ended and closed.
        reward.showWithCallback(() -> hint[0] = true);
        idle(3000);
        assertTrue(hint[0]);
        assertFalse(reward.isShowing());
        // Exactly one show across the three default keys, whichever of them served.
        assertEquals(1, shown(AdType.REWARDED, "gromore", "pangle", "gdt"));
    }

    @Test
    public void dailyCapMovesRewardsToTheNextRouteThenStopsThem() {
        Activity a = activity();
        RewardAdManager2 reward = new RewardAdManager2(a);
        // pangle sorts first with a cap of one show a day, while gdt has no cap.
        config("{\"adKey\":\"pangle\",\"sort\":1,\"rewardId\":\"pangle-reward-1\",\"rewardMaxDaily\":1},"
                + "{\"adKey\":\"gdt\",\"sort\":2,\"rewardId\":\"gdt-reward-1\"}");
        int[] hints = {0};
        reward.showWithCallback(() -> hints[0]++);
        idle(3000);
        // The second request finds pangle at its cap and is served by gdt.
        reward.showWithCallback(() -> hints[0]++);
        idle(3000);
        assertEquals(2, hints[0]);
        assertEquals(1, AdAllConfigManager.getShownCount("pangle", AdType.REWARDED));
        assertEquals(1, AdAllConfigManager.getShownCount("gdt", AdType.REWARDED));

        // Now the only route is already capped, so no route is left.
        config("{\"adKey\":\"pangle\",\"sort\":1,\"rewardId\":\"pangle-reward-1\",\"rewardMaxDaily\":1}");
        List<String> fails = new ArrayList<>();
        reward.showWithStateCallback(() -> hints[0]++, new RewardVideoStateCallback() {
            @Override public void onShowSuccess() { fails.add("shown"); }
            @Override public void onShowFail(String msg) { fails.add(msg); }
        });
        idle(3000);
        // The failure reaches onShowFail with this message, and no hint is granted.
        assertEquals(List.of("no reward route"), fails);
        assertEquals(2, hints[0]);
    }

    @Test
    public void aSecondRewardRequestWhileLoadingReplacesTheFirstAndTellsIt() {
        RewardAdManager2 reward = new RewardAdManager2(activity());
        config("{\"adKey\":\"pangle\",\"sort\":1,\"rewardId\":\"pangle-reward-1\"}");
        int[] hints = {0};
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        // Two requests go back to back, before any loading finishes.
        for (List<String> heard : List.of(first, second)) {
            reward.showWithStateCallback(() -> hints[0]++, new RewardVideoStateCallback() {
                @Override public void onShowSuccess() { heard.add("shown"); }
                @Override public void onShowFail(String msg) { heard.add(msg); }
            });
        }
        idle(3000);
        // The first request is told it was replaced and never shows; only the second grants a
        // hint.
        assertEquals(List.of("replaced"), first);
        assertEquals(List.of("shown"), second);
        assertEquals(1, hints[0]);
    }

    @Test
    public void coverAfterALevelShowsOnlyAfterAnHourOfUse() {
        Activity a = activity();
        // Without the started-after-hours flag, scheduling a cover shows nothing, even after 6 s.
        AdCoverManager.scheduleCover(a, false);
        idle(6000);
        assertEquals(0, shown(AdType.INTERSTITIAL, "gromore", "pangle", "gdt"));

        // Sets the flag in TimeRecorder's preferences; commit writes it at once, so the next
        // schedule reads it.
        new TimeRecorder(a).getPrefs().edit().putBoolean(TimeRecorder.keyStartedAfterHours, true).commit();
        AdSdkHolder.initAllSdks(a); // as the splash does once ads are allowed
        AdCoverManager.scheduleCover(a, false);
        idle(6000);
        // One interstitial is shown on any one of the default routes.
        assertEquals(1, shown(AdType.INTERSTITIAL, "gromore", "pangle", "gdt"));
    }
}
