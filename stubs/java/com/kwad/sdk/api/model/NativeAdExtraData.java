// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    public Object setShowLiveStatus(int a0) { return null; }
}
