/*
 * No-op defaults for a banner ad's request, load, show, click, skip and close events and its error
 * reports; a subclass overrides the ones it listens to.
 */
package callback;

public class BannerCallback {
    public void onLoadError(int code, java.lang.String message) { }
    public void onError(int code, java.lang.String message) { }
    public void onLoadSuccess(com.ltmb.ltsdk.core.load.banner.LTBannerAd ltBannerAd) { }
    public void onAdClicked() { }
    public void onAdShow() { }
    public void onAdSkip() { }
    public void onClosed() { }
    public void onRequest() { }
    public void outError(int code, java.lang.String message) { }
    public void onShowFailed(int a0, java.lang.String a1) { }
    public void onLoadFailed(int a0, java.lang.String a1) { }
    /**
     * Both this method and onLoadSuccess receive an LTBannerAd, but neither calls the other.
     */
    public void onLoaded(com.ltmb.ltsdk.core.load.banner.LTBannerAd a0) { }
}
