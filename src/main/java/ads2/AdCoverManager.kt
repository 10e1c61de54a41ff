/*
 * Coordinates cover and banner ads for activities through one injected IZAdsProvider; every call
 * that needs the provider does nothing, returns false or reports a failure until setProvider has
 * run. scheduleCover calls the provider's cover at once, then posts a Runnable on the main Handler
 * that calls showCover five seconds later. That Runnable is kept per activity in pendingRunnables,
 * so a new schedule or cancelScheduledHide can remove it first. The Runnable holds the activity
 * only weakly, and each path checks that the activity is neither finishing nor destroyed before it
 * reaches the provider.
 */
package ads2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic
import fennelor.kidspaint.business.common.ad.IZAdsProvider
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine

/**
 * 封面广告管理器
 * 使用 WeakReference + 主线程 Handler 延迟展示封面广告
 * 支持外部注入 Provider
 */
internal object AdCoverManager {
    
    // 延迟 5 秒展示封面广告
    private const val COVER_TIMEOUT_MS = 5000L
    
    // 主线程 Handler
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // 内部 Provider 实例
    private var provider: IZAdsProvider? = null
    
    // WeakHashMap 存储每个 Activity 对应的 Runnable
    // 当 Activity 被回收时，这里的 Entry 也会自动清理
    private val pendingRunnables = Collections.synchronizedMap(WeakHashMap<Activity, Runnable>())
    
    /**
     * Replaces any earlier provider, but Runnables already scheduled keep using the provider they
     * captured when they were posted.
     */
    @JvmStatic
    fun setProvider(provider: IZAdsProvider) {
        this.provider = provider
    }
    
    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup?): Boolean {
        return provider?.banner(activity, container) ?: false
    }
    
    @JvmStatic
    fun cancelScheduledHide(activity: Activity?) {
        if (activity == null) return
        // Removing the entry by activity key and then from the Handler stops a cover that has not
        // fired yet from showing; once it has fired, the map entry is gone and this call does
        // nothing.
        pendingRunnables.remove(activity)?.let { runnable ->
            mainHandler.removeCallbacks(runnable)
        }
    }
    
    @JvmStatic
    fun scheduleCover(activity: Activity, showCancel: Boolean) {
        val activityProvider = provider ?: return
        if (!isActivityValid(activity)) return
        
        activityProvider.cover(activity)
        
        // 移除之前的 Runnable（如果存在）
        pendingRunnables.remove(activity)?.let {
            mainHandler.removeCallbacks(it)
        }
        
        // 定时任务只弱引用持有 activity；任务执行时从 map 中移除
        val weakActivity = WeakReference(activity)
        
        val runnable = Runnable {
            showCoverIfAlive(weakActivity, activityProvider, showCancel)
        }
        
        // 立即存入 map，关联 activity 与 runnable
        pendingRunnables[activity] = runnable
        
        // Only the latest schedule for an activity stays queued, because any earlier Runnable was
        // removed above; two quick calls show the cover once, five seconds after the second call.
        mainHandler.postDelayed(runnable, COVER_TIMEOUT_MS)
    }
    
    @JvmStatic
    fun coverActivity(activity: Activity) {
        val activityProvider = provider ?: return
        if (!isActivityValid(activity)) return
        activityProvider.cover(activity)
    }
    
    @JvmStatic
    fun showCoverWithCallback(activity: Activity, showCancel: Boolean, callback: IAdProviderEngine.LoadCallback?) {
        val activityProvider = provider
        // Unlike the other calls, this one reports failures through the callback with a short
        // reason string, and a null callback simply ends the call.
        if (activityProvider == null) {
            callback?.onFail("provider null")
            return
        }
        if (!isActivityValid(activity)) {
            callback?.onFail("activity invalid")
            return
        }
        activityProvider.showCover(activity, showCancel, callback)
    }
    
    @JvmStatic
    fun isCoverReady(activity: Activity): Boolean {
        val activityProvider = provider ?: return false
        if (!isActivityValid(activity)) return false
        return activityProvider.isCoverReady(activity)
    }
    
    @JvmStatic
    fun getCoverStatus(activity: Activity): AdStatus {
        val activityProvider = provider
        // Builds a disabled status locally when the provider or activity is unusable, so callers
        // still get an AdStatus whose message names the reason.
        return if (activityProvider == null) {
            AdStatus().apply {
                enabled = false
                ready = false
                showing = false
                message = "provider null"
            }
        } else if (!isActivityValid(activity)) {
            AdStatus().apply {
                enabled = false
                ready = false
                showing = false
                message = "activity invalid"
            }
        } else {
            activityProvider.getCoverStatus(activity)
        }
    }
    
    /**
     * Treats null, finishing and destroyed activities alike as unusable.
     */
    private fun isActivityValid(activity: Activity?): Boolean {
        if (activity == null) return false
        if (activity.isFinishing) return false
        return !activity.isDestroyed
    }
    
    private fun showCoverIfAlive(
        weakActivity: WeakReference<Activity>,
        provider: IZAdsProvider,
        showCancel: Boolean
    ) {
        val activity = weakActivity.get() ?: return
        if (!isActivityValid(activity)) return
        // Clears the map entry before showing; if the activity is gone or unusable, the entry is
        // left for the WeakHashMap to drop once the activity is collected.
        pendingRunnables.remove(activity)
        provider.showCover(activity, showCancel)
    }
}
