/*
 * Empty handlers for a splash ad's request, load, cache, tick, show, click and close events and
 * its errors.
 */
package callback;

public class OctopusSplashListener {
    public void onAdClicked() { }
    public void onAdShown() { }
    public void onAdClosed() { }
    public void onAdFailedToLoad(int i) { }
    public void onAdLoaded() { }
    public void onAdCacheLoaded(boolean b) { }
    public void onAdTick(long l) { }
    public void onError(int i, java.lang.String s) { }
    public void onRequest() { }
}
