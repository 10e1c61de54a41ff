/*
 * Decides whether a reward video may play and then plays it. The TTAdSdk-based AdSdkManager is the
 * main source and a RewardVideoManager is the standby. Play counts, last play time and last date
 * come from RewardPrefs, and the standby gets its own RewardPrefs keyed from the same pref.
 * loadNextAd picks the source: it loads from the main manager while its quota lasts and sets
 * qqMode when only the standby has plays left. getPlayStatus and playVideo then follow qqMode.
 */
package ad.reward;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fennelor.kidspaint.business.common.ad.video.QQRewardSuccessCallBack;
import fennelor.kidspaint.business.common.ad.video.VideoPlayCallBack;
import fennelor.kidspaint.business.common.ad.video.VideoPlayStatus;

/**
 * 激励视频广告管理类
 */

public class RewardVideoController {
    //激励视频次数管理模块
    public RewardPrefs quota;
    public Activity activity;
    public String codeId;

    //广点通
    public RewardVideoManager qqManager;
    //当前是否为广点通模式
    public boolean qqMode = false;
    //穿山甲
    public AdSdkManager ttManager;
    //视频是否准备好相关的回调
    public VideoPlayCallBack callback;

    /**
     * Leaves quota, ttManager and qqManager null, so methods that use them without a null check
     * need them assigned first.
     */
    public RewardVideoController() {
    }

    //检查穿山甲激励视频状态
    public final VideoPlayStatus checkPlayStatus() {
        // The date rollover runs before the zero-count check, so on a new day the count is reset
        // first.
        if (quota.remainingToday() < 1) {
            return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
        }
        //穿山甲广告还没准备好或者video资源没缓冲好
        if (!ttManager.hasCachedAd()) {
            return VideoPlayStatus.FAIL_NO_VIDEO;
        }
        // 1000 * 110 = 110000 ms, i.e. 110 s since the last play. Asked 100 s after a play this
        // returns FAIL_TIME_NOT_SATISFIED; at 120 s it moves on.
        if (System.currentTimeMillis() - quota.getLastPlayTime() < 1000 * 110) {

            return VideoPlayStatus.FAIL_TIME_NOT_SATISFIED;
        }

        // The date is formatted as yyyy-MM-dd in the default locale and compared as a string. On a
        // different day it is stored and the count reset before the final count check picks
        // OK_PLAY or FAIL_COUNT_NOT_SATISFIED.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(quota.getLastDate())) {
            quota.setLastDate(today);
            quota.resetCount();
        }
        return quota.getVideoCount() > 0
            ? VideoPlayStatus.OK_PLAY
            : VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
    }

    //是否广告正准备好
    public boolean isAdReady() {
        // Null-safe, unlike checkPlayStatus, which calls ttManager directly.
        return ttManager != null && ttManager.hasCachedAd();
    }

    //获取状态返回
    public VideoPlayStatus getPlayStatus() {
        // In qqMode the standby manager's own rule decides, so the quota, cached-ad and 110-second
        // checks here are not applied.
        return qqMode ?
            qqManager.canPlay() :
            checkPlayStatus();
    }

    //还有多少次激励视频可以观看
    public int getRemainingPlayCount() {
        return quota.getVideoCount();
    }

    //初始化穿山甲
    public RewardVideoController(Activity activity, String pref, String ttCodeId, String qqCodeId) {

        ttManager = new AdSdkManager();
        // This runs the SDK init only. No ad is requested here, so hasCachedAd is false until
        // loadNextAd or initTtAd loads one.
        ttManager.initAdNative(activity);
        this.activity = activity;
        this.codeId = ttCodeId;
        quota = new RewardPrefs(activity, pref);
        qqManager = new RewardVideoManager();
        // The standby quota key is the pref with a qq_reward_ prefix, e.g. pref "draw" gives
        // "qq_reward_draw", keeping its counts apart from the main quota.
        qqManager.init(activity, qqCodeId, new RewardPrefs(activity, String.format("qq_reward_%s", pref)));
    }

    //初始化广点通（备用）
    public void initQqRewardAd(Activity activity, String codeId, QQRewardSuccessCallBack callBack) {
        // Replaces the standby manager built by the constructor, uses the fixed key qq_reward
        // instead of the pref-based one, and starts loading at once.
        qqManager = new RewardVideoManager();
        qqManager.setCallback(callBack);
        qqManager.init(activity, codeId, new RewardPrefs(activity, "qq_reward"));
        qqManager.getAd().loadAD();
    }

    //初始化穿山甲激励视频广告
    public void initTtAd(Activity activity, String codeId, VideoPlayCallBack callBack) {
        this.activity = activity;
        // A new AdSdkManager drops any earlier one and its loaded ad. The load uses the callBack
        // argument, not the callback field.
        ttManager = new AdSdkManager();
        ttManager.initAdNative(activity);
        ttManager.loadAd(activity, codeId, callBack);

    }

    public void playVideo() {
        // In qqMode the standby shows directly, with no status check or quota use here.
        if (qqMode) {
            qqManager.showAd();
            return;
        }
        VideoPlayStatus status = getPlayStatus();
        if (status == VideoPlayStatus.OK_PLAY) {
            // The count is consumed and the time stamped before showAd, so the play counts even if
            // the show then throws or is ignored.
            quota.consumeOne();
            quota.setLastPlayTime(System.currentTimeMillis());
            ttManager.showAd();
        } else if (status == VideoPlayStatus.FAIL_NO_VIDEO) {
            Toast.makeText(activity, "激励视频正在加载中，稍等再看看哦", Toast.LENGTH_SHORT).show();
        } else if (status == VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED) {
            Toast.makeText(activity, "今日已达到最大的激励次数", Toast.LENGTH_SHORT).show();
        } else if (status == VideoPlayStatus.FAIL_TIME_NOT_SATISFIED) {
            Toast.makeText(activity, "播放太频繁了，稍等再看看哦", Toast.LENGTH_SHORT).show();
        }
    }

    //设置播放回调，包含成功/失败
    public void setCallbacks(VideoPlayCallBack callBack, QQRewardSuccessCallBack cal) {
        // Only stored here; an ad already loading keeps the callback it was given, so this takes
        // effect at the next loadNextAd.
        callback = callBack;
        qqManager.setCallback(cal);
    }

    //播放广点通广告
    public void playQqVideo() {
        qqManager.showAd();
    }

    //如果穿山甲资源准备好了，则播放
    public boolean showIfReady() {
        // Each guard returns false without showing. On true the show is only posted to the UI
        // thread and runs after this returns.
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }
        if (!isAdReady()) {
            return false;
        }
        activity.runOnUiThread(this::showTtAdSafely);
        return true;
    }

    /**
     * 防止穿山甲sdk没下载好，需要该方法等到穿山甲资源准备好
     *
     * @param totalTries 重试次数
     * @param intervalMs 重试间隔时间
     */
    public void retryShowAd(final int totalTries, long intervalMs) {
        // Captured once, so every retry uses this activity even if the field changes meanwhile.
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window == null ? null : window.getDecorView();
        // With no decor view there is nothing to post on, so it makes one immediate attempt
        // instead of retrying.
        if (decor == null) {
            showIfReady();
            return;
        }

        // The first check waits intervalMs, and each failed check posts itself again until
        // totalTries checks have run. E.g. totalTries 3 and intervalMs 500 checks at about 500,
        // 1000 and 1500 ms. totalTries 0 or 1 still makes one check.
        decor.postDelayed(new Runnable() {
            int attempt = 0;

            @Override
            public void run() {
                // A finishing or destroyed activity ends the chain with no show and no repost.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (isAdReady()) {
                    showIfReady();
                    return;
                }
                attempt++;
                if (attempt < totalTries) {
                    decor.postDelayed(this, intervalMs);
                }
            }
        }, intervalMs);
    }

    //主动触发显示穿山甲的激励视频资源
    public final void showTtAdSafely() {
        // Anything thrown by showAd is caught here, so it does not propagate out of the posted UI
        // task.
        try {
            if (ttManager != null) {
                ttManager.showAd();
            }
        } catch (Throwable ignored) {
        }
    }

    //主动触发该方法加载穿山甲资源
    public void loadNextAd() {
        // The main quota is tried first. If neither quota has plays left, nothing loads and qqMode
        // keeps its last value.
        if (quota.remainingToday() > 0) {
            ttManager.loadAd(activity, codeId, callback);
            qqMode = false;
        } else if (qqManager.getPrefs().remainingToday() > 0) {
            qqManager.loadAd();
            qqMode = true;
        }
    }

    //设置激励视频默认次数
    public void addPlayCount(int playCount) {
        // Only the main quota's default count is set; the standby quota is untouched.
        quota.setDefaultCount(playCount);
    }
}
