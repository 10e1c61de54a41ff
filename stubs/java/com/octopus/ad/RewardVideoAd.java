// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class RewardVideoAd {
    private boolean loaded;
    private final RewardVideoAdListener listener;
    public int getPrice() { return Octopus.standInPrice; }
    public void sendWinNotice(int a0) { }
    public boolean isValid() { return loaded; }
    public void show(android.app.Activity a0) {
        standin.Main.post(listener::onRewardVideoAdShown, listener::onRewardVideoAdComplete, () -> listener.onRewarded(new RewardItem()), listener::onRewardVideoAdClosed);
    }
    public void openAdInNativeBrowser(boolean a0) { }
    /**
     * Always posts loaded then cached, never onRewardVideoAdFailedToLoad, which the real SDK can
     * report when no ad comes.
     */
    public void loadAd() { standin.Main.post(() -> loaded = true, listener::onRewardVideoAdLoaded, () -> listener.onRewardVideoCached(true)); }
    public void destroy() { }
    public RewardVideoAd(android.content.Context a0, java.lang.Object a1, com.octopus.ad.RewardVideoAdListener a2) { listener = a2; }
    public void setExtraData(java.lang.String a0) { }
    public void sendLossNotice(java.lang.Object a0, java.lang.String a1, java.lang.String a2) { }
}
