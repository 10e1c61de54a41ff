/*
 * Empty handlers for a full-screen ad's request, load, cache, show, click, complete and close
 * events, overridden as needed.
 */
package callback;

public class FullScreenAdCallback {
    public void onAdLoaded() { }
    public void onAdFailedToLoad(int code) { }
    public void onAdCacheLoaded(boolean isLoaded) { }
    public void onError(int code, java.lang.String message) { }
    public void onComplete() { }
    public void onAdShown() { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onRequest() { }
}
