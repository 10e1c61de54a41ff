package com.mirerex.ad.kuaisho;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/** 快手广告场景: the scene of a posId (a number on the Kuaishou side) and the load manager. */
public class AdSceneBuilder {
    public static KsScene.Builder createSceneBuilder(long posId, Context context) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager(Context context) {
        return KsAdSDK.getLoadManager();
    }
}
