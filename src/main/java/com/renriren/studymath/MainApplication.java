package com.renriren.studymath;

import android.app.Application;

import ads2.AdCoverManager;
import ads2.RewardAdManager2;
import app.ad.dispatch.AdEngineHolder;
import app.ad.dispatch.AdRouteDispatcher;
import app.ad.dispatch.CoverAdsProvider;
import app.ad.dispatch.RewardVideoProviderAdapter;
import app.stats.TrackConfig;
import app.stats.TrackManager;
import app.time.TimeRecorder;
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.impl.GdtAdProviderEngine;
import fennelor.kidspaint.business.common.ad.v3.impl.GromoreAdProvider;
import fennelor.kidspaint.business.common.ad.v3.impl.MulxEngine;
import fennelor.kidspaint.business.common.ad.v3.impl.PangleAdEngine;

/**
 * The app's one-time start-up: the launch time for TimeRecorder's one-hour rule, event tracking, the read-aloud
 * engine, and the ad layer joined without touching the network (the SDKs start and the config is fetched from
 * the splash).
 */
public class MainApplication extends Application {

    public static volatile MainApplication instance;

    public boolean adPreInitDone = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new TimeRecorder(this).recordStartTimeAsync();
        TrackManager.init(this, new TrackConfig.Builder().setBaseUrl("https://track.example/").build());
        preInitAdSystemNoNetwork();
        g5.DebugLog.init(this);
    }

    /**
     * Builds the engines and the route dispatcher once and hands them to the splash, reward and
     * cover entry points, with the routes cached from the last config fetch.
     */
    public static synchronized void preInitAdSystemNoNetwork() {
        if (instance == null || instance.adPreInitDone) return;
        instance.adPreInitDone = true;
        AdRouteDispatcher dispatcher = new AdRouteDispatcher(
                new GromoreAdProvider(), new PangleAdEngine(), new GdtAdProviderEngine(), new MulxEngine());
        AdEngineHolder.setEngine(dispatcher);
        RewardAdManager2.setProvider(new RewardVideoProviderAdapter(dispatcher));
        AdCoverManager.setProvider(new CoverAdsProvider(dispatcher));
        AdAllConfigManager.restoreConfig(instance);
    }
}
