package com.mirerex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ad.wangmai.WangmaiAdManager;
import callback.MaiMaiAdListener;
import com.google.gson.JsonObject;
import cn.vlion.ad.inland.core.init.VlionSDk;
import com.kwad.sdk.api.KsAdSDK;
import com.mirerex.ad.adManager.HjytAdConfig;
import com.mirerex.ad.banner.BannerAdManager;
import com.mirerex.ad.fullscreen.FullAdManager;
import com.mirerex.ad.halfscreen.HalfAdManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.reward.RewardAdManager;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.splash.SplashAdManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads2.AdCoverManager;
import ads2.RewardAdManager2;
import app.ad.dispatch.AdEngineHolder;
import app.ad.report.AdConfigLoader;
import app.time.TimeRecorder;
import app.buildinfo.AppLaunchHelper;
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.v3.impl.MulxEngine;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;
import servers.ReplacementServer;

/** The "admulx" route: MulxEngine as the dispatcher makes it, over SdkInitManager and the slot managers. */
@RunWith(RobolectricTestRunner.class)
public class MulxAdTest {
    private static ReplacementServer server;

    @Before
    public void routes() throws Exception {
        server = ReplacementServer.start();
        server.logs.clear();
        // Clearing the engine's init state, its queued requests and the slot-manager singletons
        // makes each test run SDK init and bidding afresh.
        MulxEngine.initState = 0;
        MulxEngine.pendingRequests.clear();
        SdkInitManager.instance = null;
        SplashAdManager.instance = null;
        BannerAdManager.instance = null;
        HalfAdManager.instance = null;
        FullAdManager.instance = null;
        RewardAdManager.instance = null;
        KsAdSDK.standInEcpm = 100;
        VlionSDk.standInPrice = 140;
        // admulx has sort 0 and gdt has sort 1, with only splash and reward slots. The
        // init-refused test relies on gdt being the next route.
        AdAllConfigManager.setConfig(AdAllConfigManager.GSON.fromJson("{\"list\":["
                + "{\"adKey\":\"admulx\",\"sort\":0,\"splashId\":\"8001\",\"interstitialId\":\"8002\",\"bannerId\":\"8003\",\"rewardId\":\"8004\"},"
                + "{\"adKey\":\"gdt\",\"sort\":1,\"splashId\":\"gdt-splash-1\",\"rewardId\":\"gdt-reward-1\"}]}", AppAdAllConfigBean.class));
    }

    @After
    public void forget() {
        AdAllConfigManager.setConfig(null);
        // Restores the SDK init reply that a test may have swapped out.
        ReplacementServer.sdkInitFile = Paths.get("stubs/data/ad_sdk_init.json");
    }

    /**
     * Builds a plain activity and stores keyStartedAfterHours as true before any ad call, which is
     * the state LaunchTimeTest reaches after an hour of use.
     */
    private static Activity activity() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new TimeRecorder(a).getPrefs().edit().putBoolean(TimeRecorder.keyStartedAfterHours, true).commit();
        return a;
    }

    /** The networks whose ad was shown, as the log server heard them. */
    private static List<String> shownBy() {
        return reportedBy(AdConfigLoader.MODE_SHOW);
    }

    /**
     * Collects upstreamType from each log whose comportment equals the given mode, in arrival
     * order. A log may carry its fields directly or inside a "nameValuePairs" object, and both
     * shapes are read.
     */
    private static List<String> reportedBy(int comportment) {
        List<String> out = new ArrayList<>();
        for (JsonObject log : server.logs) {
            JsonObject v = log.has("nameValuePairs") ? log.getAsJsonObject("nameValuePairs") : log;
            if (v.get("comportment").getAsInt() == comportment) out.add(v.get("upstreamType").getAsString());
        }
        return out;
    }

    /**
     * Each round advances the main looper by 100 ms and sleeps 10 ms for background threads, for
     * up to 200 rounds (20 s of looper time). On timeout it returns quietly, leaving the
     * assertions that follow to report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Records each callback as an event string; onShown also passes the show on to
     * AppLaunchHelper.
     */
    private static IAdProviderEngine.SplashCallback splash(Activity a, List<String> events) {
        return new IAdProviderEngine.SplashCallback() {
            @Override public void onShown() { events.add("shown"); AppLaunchHelper.onSplashShown(a.getApplicationContext()); }
            @Override public void onClosed() { events.add("closed"); }
            @Override public void onFail(String msg) { events.add("fail " + msg); }
        };
    }

    @Test
    public void splashIsBidShownAndClosedThroughTheAdmulxRoute() throws Exception {
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        // Because && binds tighter than ||, the wait stops once the splash has closed and a show
        // report has arrived, or as soon as any failure is logged.
        waitFor(() -> events.contains("closed") && !shownBy().isEmpty() || events.stream().anyMatch(e -> e.startsWith("fail")));
        assertEquals(List.of("shown", "closed"), events);
        assertEquals(1, AdAllConfigManager.getShownCount("admulx", AdType.SPLASH));
        // At the routes prices (Kuaishou 100, Vlion 140), the show report names
        // Platform.OctopusCodeStrng.
        assertEquals(List.of(Platform.OctopusCodeStrng), shownBy());
    }

    @Test
    public void theHigherStandInPriceWinsTheBid() throws Exception {
        // A Kuaishou eCPM of 500 wins, so both PlatformBindResult and the show report name
        // Platform.KuaiShoString.
        KsAdSDK.standInEcpm = 500;
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        waitFor(() -> events.contains("closed") && !shownBy().isEmpty());
        assertEquals(Platform.KuaiShoString, SplashAdManager.getInstance(a).PlatformBindResult);
        assertEquals(List.of(Platform.KuaiShoString), shownBy());
    }

    @Test
    public void interstitialCoverIsShownThroughTheAdmulxRoute() throws Exception {
        Activity a = activity();
        AdCoverManager.scheduleCover(a, false);
        // Waits for the admulx interstitial count to rise and for a show report; exactly one of
        // each is expected.
        waitFor(() -> AdAllConfigManager.getShownCount("admulx", AdType.INTERSTITIAL) > 0 && !shownBy().isEmpty());
        assertEquals(1, AdAllConfigManager.getShownCount("admulx", AdType.INTERSTITIAL));
        assertEquals(List.of(Platform.OctopusCodeStrng), shownBy());
    }

    @Test
    public void bannerIsShownInItsContainer() throws Exception {
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        // showBanner must accept the container at once, while the ad view itself is added later,
        // which the wait below covers.
        assertTrue(AdCoverManager.showBanner(a, container));
        waitFor(() -> AdAllConfigManager.getShownCount("admulx", AdType.BANNER) > 0 && container.getChildCount() > 0);
        assertEquals(1, AdAllConfigManager.getShownCount("admulx", AdType.BANNER));
        assertTrue(container.getChildCount() > 0);
    }

    /** Watches reward videos one after another through one RewardAdManager2; returns the hints granted. */
    private static int watchRewardVideos(Activity a, int videos) throws InterruptedException {
        RewardAdManager2 reward = new RewardAdManager2(a);
        reward.show();
        // show() loads the first video, and the wait gives up after 20 s if the video never
        // becomes ready.
        waitFor(reward::isReady);
        int[] hints = {0};
        for (int i = 1; i <= videos; i++) {
            // granted is a final copy of i for the lambda, and hints is an array so that the
            // callback can increment it. After video i the count must reach i, for example 2 after
            // the second video.
            int granted = i;
            reward.showWithCallback(() -> hints[0]++);   // each next one loads through the same loaders
            waitFor(() -> hints[0] == granted);
        }
        return hints[0];
    }

    @Test
    public void twoRewardedVideosInARowEachGrantTheHint() throws Exception {
        assertEquals(2, watchRewardVideos(activity(), 2));
        // Two grants must match two admulx rewarded shows, so one show granting twice would fail
        // here.
        assertEquals(2, AdAllConfigManager.getShownCount("admulx", AdType.REWARDED));
    }

    @Test
    public void vlionWinsARewardAndKuaishouWinsABanner() throws Exception {
        // A Vlion price of 900 outbids Kuaishou's 100, and the report names that win
        // Platform.Menta.
        VlionSDk.standInPrice = 900;
        Activity a = activity();
        assertEquals(1, watchRewardVideos(a, 1));
        waitFor(() -> !shownBy().isEmpty());   // the report reaches the log server on its own thread
        assertEquals(List.of(Platform.Menta), shownBy());

        VlionSDk.standInPrice = 140;
        KsAdSDK.standInEcpm = 900;
        // Clearing the logs leaves only the banner's reports for the checks below.
        server.logs.clear();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        assertTrue(AdCoverManager.showBanner(a, container));
        waitFor(() -> container.getChildCount() > 0 && !shownBy().isEmpty());
        assertEquals(1, container.getChildCount());
        assertEquals(List.of(Platform.KuaiShoString), shownBy());
        // Alongside the Kuaishou show, each of the other four networks sends a MODE_EIGHTH report;
        // comparing as a set ignores their order.
        assertEquals(Set.of(Platform.OctopusCodeStrng, Platform.MeiShuString, Platform.AdGain, Platform.Menta),
                new HashSet<>(reportedBy(AdConfigLoader.MODE_EIGHTH)));
    }

    @Test
    public void initRefusedByTheServerFallsThroughToTheNextRoute() throws Exception {
        // With none.json as the init reply, the admulx route cannot start and the splash goes to
        // gdt. No admulx show is counted and nothing reaches the log server.
        ReplacementServer.sdkInitFile = Paths.get("stubs/data/none.json");
        Activity a = activity();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        waitFor(() -> events.contains("shown"));
        assertEquals(List.of("shown"), events);
        assertEquals(0, AdAllConfigManager.getShownCount("admulx", AdType.SPLASH));
        assertEquals(1, AdAllConfigManager.getShownCount("gdt", AdType.SPLASH));
        assertTrue(server.logs.isEmpty());
    }

    @Test
    public void aWangmaiDrawAdGivesItsNativeView() throws Exception {
        Activity a = activity();
        WangmaiAdManager wangmai = WangmaiAdManager.getInstance();
        // Requests a draw-type native ad for slot 8005 and waits until a native response is stored
        // before asking for its view.
        wangmai.loadNativeAd(Platform.adTypeDraw, a, new AdAllConfig("8005"), new MaiMaiAdListener());
        waitFor(() -> wangmai.nativeResponse != null);
        assertNotNull(wangmai.createNativeView(Platform.adTypeDraw, a));
    }

    @Test
    public void vlionWinsAFullScreenAdAndTheLoadIsHeard() throws Exception {
        VlionSDk.standInPrice = 900;
        Activity a = activity();
        // Init runs here directly rather than through MulxEngine, and the full-screen load starts
        // only after initSDK holds an entry.
        SdkInitManager.getInstance().initialize(a.getApplicationContext(), HjytAdConfig.builder().setAppId("YOUR_ADMULX_APP_ID").build());
        waitFor(() -> !SdkInitManager.initSDK.isEmpty());
        FullAdManager full = FullAdManager.getInstance(a);
        boolean[] loaded = {false};
        full.setOutFullScreenListenter(new OutFullScreenListenter() {
            @Override public void onAdLoaded() { loaded[0] = true; }
        });
        // Slot 8002 is the interstitialId in the routes config, and onAdLoaded sets the flag the
        // wait watches.
        full.initFull(a, new AdAllConfig("8002"));
        waitFor(() -> loaded[0]);
        assertEquals(Platform.Menta, full.PlatformBindResult);
        assertTrue(loaded[0]);
    }
}
