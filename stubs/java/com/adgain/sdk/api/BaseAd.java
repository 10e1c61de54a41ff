// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

/** Every AdGain stand-in ad: any code id loads; showing it reports what a watched ad reports. */
public class BaseAd {
    /** The price every AdGain stand-in ad bids (a test may change it). */
    public static int standInPrice = 150;

    private AdListener listener;

    public void loadAd(android.content.Context context, String codeId, AdListener listener) {
        this.listener = listener;
        standin.Main.post(listener::onAdLoaded);
    }

    public void show(android.view.ViewGroup container) {
        if (container != null) container.addView(new android.widget.FrameLayout(container.getContext()));
        AdListener l = listener;
        if (l != null) standin.Main.post(l::onAdShow, l::onVideoComplete, l::onReward, l::onAdClose);
    }

    public void sendWinNotification(java.util.Map<String, Object> info) { }

    public void sendLossNotification(java.util.Map<String, Object> info) { }
}
