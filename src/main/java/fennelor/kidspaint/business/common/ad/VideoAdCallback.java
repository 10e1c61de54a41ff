/*
 * Callback with no arguments, invoked to signal a video ad success.
 */
package fennelor.kidspaint.business.common.ad;

public interface VideoAdCallback {
    void success();
}
