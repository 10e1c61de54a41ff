/*
 * Wraps one reward video provider that sits in a static field, so setProvider affects every
 * instance, while each instance passes its own Activity to the provider. Every method checks for a
 * missing provider first. If there is none, it returns false, does nothing, or gives a fixed
 * "reward provider is null" message instead of calling through.
 */
package ads2;

import android.app.Activity;

import fennelor.kidspaint.business.common.ad.IRewardVideoProvider;
import fennelor.kidspaint.business.common.ad.RewardVideoStateCallback;
import fennelor.kidspaint.business.common.ad.VideoAdCallback;

/**
 * Helper that wraps reward video provider
 */
public class RewardAdManager2
{
    /**
     * Shared by all instances and null until setProvider is called.
     */
    public static IRewardVideoProvider provider;
    public final Activity activity;


    public RewardAdManager2(Activity activity)
    {
        this.activity = activity;
    }


    public static void setProvider(IRewardVideoProvider rewardVideoProvider)
    {
        provider = rewardVideoProvider;
    }


    public String getLastFailMessage()
    {
        if (provider != null)
        {
            return provider.getRewardLastFailMsg();
        }

        return "reward provider is null";
    }


    public RewardStatus getRewardStatus()
    {
        if (provider != null)
        {
            return provider.getRewardStatus(activity);
        }

        // Without a provider, a status built from three false arguments and the null-provider
        // message is returned.
        return new RewardStatus(false, false, false, "reward provider is null");
    }


    public boolean isPreparing()
    {
        return provider != null && provider.isRewardPreparing();
    }


    public boolean isReady()
    {
        return provider != null && provider.isRewardReady(activity);
    }


    public boolean isShowing()
    {
        return provider != null && provider.isRewardShowing();
    }


    public void show()
    {
        if (provider != null)
        {
            provider.showRewardAd(activity);
        }
    }


    public void showWithCallback(VideoAdCallback didFinishCallback)
    {
        if (provider != null)
        {
            provider.showRewardAdReal(activity, didFinishCallback);
        }
    }


    /**
     * Unlike showWithCallback, which silently does nothing, a missing provider here is reported
     * through onShowFail on the state callback, if one was given.
     */
    public void showWithStateCallback(VideoAdCallback didFinishCallback, RewardVideoStateCallback stateCallback)
    {
        if (provider != null)
        {
            provider.showRewardAdReal(activity, didFinishCallback, stateCallback);
        }
        else
        {
            if (stateCallback != null)
            {
                stateCallback.onShowFail("reward provider is null");
            }
        }
    }

}
