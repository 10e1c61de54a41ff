/*
 * Empty handlers for an ad's request, load, cache, render, show, click and close events,
 * overridden as needed.
 */
package callback;

public class OctopusAdListener {
    public void onRequest() { }
    public void onAdLoaded(com.octopus.ad.NativeAdResponse nativeAdResponse) { }
    /**
     * Receives only a flag telling whether the cache load succeeded.
     */
    public void onAdCacheLoaded(boolean b) { }
    public void onAdFailedToLoad(int i) { }
    public void onAdClicked() { }
    public void onAdRenderFailed(int code) { }
    public void onError(int code, java.lang.String message) { }
    public void onAdShown() { }
    public void onAdClosed() { }
}
