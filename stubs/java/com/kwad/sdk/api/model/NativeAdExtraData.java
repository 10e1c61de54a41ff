// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    public NativeAdExtraData setShowLiveStatus(int status) { return this; }
    public NativeAdExtraData setShowLiveStyle(int style) { return this; }
    public NativeAdExtraData setEnableRotate(boolean enable) { return this; }
}
