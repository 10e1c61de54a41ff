/*
 * Empty handlers for a native ad's request, presentation, exposure, click, completion, dismissal
 * and no-fill events.
 */
package callback;

public class MaiMaiAdListener {
    public void onAdRequest() { }
    public void onAdDismissed() { }
    public void onClick() { }
    public void onComplete() { }
    public void onExposure() { }
    /**
     * Receives the NativeWMResponse to present.
     */
    public void onNativePresent(com.wangmai.common.nativepot.NativeWMResponse nativeAD) { }
    public void onNoAd(java.lang.String message) { }
    public void onRequest() { }
}
