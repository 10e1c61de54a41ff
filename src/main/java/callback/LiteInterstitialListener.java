package callback;

public class LiteInterstitialListener {
    public void onLoadFailure(int code, java.lang.String msg) { }
    public void onShowError(int code, java.lang.String msg) { }
    public void onLoadSuccess(com.ltmb.ltsdk.core.load.interstitial.LTInterstitialAd ad) { }
    public void onAdClicked() { }
    public void onAdShow() { }
    public void onAdSkip() { }
    public void onClosed() { }
    public void onRequest() { }
    public void outError(int code, java.lang.String msg) { }
    public LiteInterstitialListener() { }
}
