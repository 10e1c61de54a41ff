/*
 * Declares the callbacks for list-style ads. A successful load hands over the list of
 * RecyclerAdData, and further methods report readiness, render, exposure, click, video completion
 * and close. Failures arrive as an AdError or as a code with a message.
 */
package ad.callback;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface RecyclerAdListener{
    public void onLoadFail(AdError adError);
    public void onLoadedSuccess(List<RecyclerAdData> adList);
    public void onAdReady();
    public void onAdExposure();
    public void onAdClicked();
    public void onVideoCompleted();
    public void onAdClosed();
    public void onRenderSuccess();
    public void onError(int code, String message);
    public void onRequest();
}
