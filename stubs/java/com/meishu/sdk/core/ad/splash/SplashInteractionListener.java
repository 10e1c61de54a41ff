// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.splash;

public class SplashInteractionListener {
    public void onAdClosed() { }
    public void onAdExposure() { }
    public void onAdClicked() { }
    public void onTick(long millisUntilFinished) { }
    public void onSkip() { }
    public void onTimeOver() { }
}
