/*
 * No-op defaults for a draw ad's request, load, show, click, skip and close events and its errors,
 * overridden as needed.
 */
package callback;

public class DrawCallback {
    public void onRequest() { }
    public void onAdLoadFailure(int code, java.lang.String msg) { }
    public void onAdShow() { }
    public void onAdClicked() { }
    public void onAdSkip() { }
    public void onClosed() { }
    public void onError(int type, java.lang.String detail) { }
    public void outError(int i, java.lang.String s) { }
    public void onLoadSuccess(com.ltmb.ltsdk.core.load.draw.LTDrawAd adInfo) { }
    public void onShowFailed(int a0, java.lang.String a1) { }
    public void onLoadFailed(int a0, java.lang.String a1) { }
    /**
     * This method and onLoadSuccess both get an LTDrawAd, and neither forwards to the other.
     */
    public void onLoaded(com.ltmb.ltsdk.core.load.draw.LTDrawAd a0) { }
}
