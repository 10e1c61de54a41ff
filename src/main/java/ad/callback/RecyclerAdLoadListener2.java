/*
 * Declares the callbacks for loading list-style ads: the loaded RecyclerAdData list or an AdError,
 * and exposure, click, video completion, close and request events. outError reports a failure by
 * type and message.
 */
package ad.callback;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface RecyclerAdLoadListener2 {
    public void onLoadSuccess(List<RecyclerAdData> adList);
    public void onLoadFail(AdError adError);
    public void onAdExposure();
    public void onVideoCompleted();
    public void onAdClicked();
    public void onAdClosed();
    public void outError(int type, String message);
    public void onRequest();
}
