/*
 * Checks one rule before each ad call and passes the call on to AdRouteDispatcher. Every
 * IZAdsProvider method calls isAdEnabled first. When that is false, the method returns false,
 * returns a disabled AdStatus, or does nothing. Otherwise it calls the matching dispatcher method.
 * The class holds no state except the dispatcher reference.
 */
package app.ad.dispatch

import android.app.Activity
import android.view.ViewGroup
import ads2.AdStatus
import app.time.TimeRecorder
import fennelor.kidspaint.business.common.ad.IZAdsProvider
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine

class CoverAdsProvider(@JvmField val dispatcher: AdRouteDispatcher) : IZAdsProvider {

    /** 按规则判断当前是否允许展示广告 */
    fun isAdEnabled(activity: Activity?): Boolean {
        if (activity == null) return false
        // A null activity always counts as disabled. Otherwise the answer comes from a new
        // TimeRecorder built on this activity, and it is checked again on every call.
        return TimeRecorder(activity).isAfterHours()
    }

    override fun banner(activity: Activity, container: ViewGroup?): Boolean {
        return if (!isAdEnabled(activity)) {
            false;
        } else {
            dispatcher.startBannerSession(activity, container)
        };
    }

    override fun cover(activity: Activity) {
        if (!isAdEnabled(activity)) {
            return;
        } else {
            dispatcher.prepareInterstitial(activity);
        };
    }

    override fun getCoverStatus(activity: Activity): AdStatus {
        return if (!isAdEnabled(activity)) {
            // Builds a status with all three flags false and does not ask the dispatcher.
            val status = AdStatus();
            status.ready = false;
            status.showing = false;
            status.enabled = false;
            status.message = "ad disabled by rule";
            status;
        } else {
            dispatcher.getCoverStatus(activity);
        };
    }

    override fun isCoverReady(activity: Activity): Boolean {
        return if (!isAdEnabled(activity)) {
            false;
        } else {
            dispatcher.canStartCover(activity);
        };
    }

    override fun showCover(activity: Activity, allowDowngrade: Boolean) {
        if (!isAdEnabled(activity)) {
            return;
        } else {
            // Passes a null listener, so this overload reports no outcome.
            dispatcher.showCoverSmart(activity, allowDowngrade, null);
        };
    }

    override fun showCover(activity: Activity, allowDowngrade: Boolean, listener: IAdProviderEngine.LoadCallback?) {
        if (!isAdEnabled(activity)) {
            // With no listener the disabled case is silent. With a listener, onFail tells the
            // caller the call was refused.
            listener ?: return;
            listener.onFail("ad disabled by rule");
        } else {
            dispatcher.showCoverSmart(activity, allowDowngrade, listener);
        };
    }
}
