package com.mirerex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mirerex.ad.sdkmanager.SdkInitManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.dispatch.AdEngineHolder;
import app.buildinfo.AppLaunchHelper;
import fennelor.kidspaint.business.common.ad.v3.AdAllConfigManager;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;
import fennelor.kidspaint.business.common.ad.v3.impl.MulxEngine;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;
import standin.AdSdkServer;

/** The "admulx" route: MulxEngine as the dispatcher makes it, over SdkInitManager and the slot managers. */
@RunWith(RobolectricTestRunner.class)
public class MulxAdTest {

    @Before
    public void routes() throws Exception {
        AdSdkServer.start();
        AdSdkServer.logs.clear();
        MulxEngine.initState = 0;
        SdkInitManager.instance = null;
        AdAllConfigManager.setConfig(AdAllConfigManager.GSON.fromJson("{\"list\":["
                + "{\"adKey\":\"admulx\",\"sort\":0,\"splashId\":\"8001\",\"interstitialId\":\"8002\",\"bannerId\":\"8003\",\"rewardId\":\"8004\"},"
                + "{\"adKey\":\"gdt\",\"sort\":1,\"splashId\":\"gdt-splash-1\",\"rewardId\":\"gdt-reward-1\"}]}", AppAdAllConfigBean.class));
    }

    @After
    public void forget() {
        AdAllConfigManager.setConfig(null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static IAdProviderEngine.SplashCallback splash(Activity a, List<String> events) {
        return new IAdProviderEngine.SplashCallback() {
            @Override public void onShown() { events.add("shown"); AppLaunchHelper.onSplashShown(a.getApplicationContext()); }
            @Override public void onClosed() { events.add("closed"); }
            @Override public void onFail(String msg) { events.add("fail " + msg); }
        };
    }

    @Test
    public void splashIsBidShownAndClosedThroughTheAdmulxRoute() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(a);
        a.setContentView(container);
        List<String> events = new ArrayList<>();
        AdEngineHolder.getEngine().showSplash(a, container, new View(a), splash(a, events));
        waitFor(() -> events.contains("closed") || events.stream().anyMatch(e -> e.startsWith("fail")));
        assertEquals(List.of("shown", "closed"), events);
        assertEquals(1, AdAllConfigManager.getShownCount("admulx", AdType.SPLASH));
        assertTrue(AdSdkServer.logs.size() > 0);
    }
}
