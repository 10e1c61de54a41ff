// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public void setDisableShakeStatus(boolean a0) { }
}
