/*
 * Wraps one RewardVideoAD whose listener tracks whether a video is cached and whether one is
 * showing, and forwards each event to the optional callback. init must run first. loadAd then
 * fetches a video while the daily count allows it, and canPlay checks the count, the cache flag
 * and the 110-second spacing from RewardConstants. showAd does no checks of its own, so callers
 * rely on canPlay returning OK_PLAY. Counts and times live in the RewardPrefs handed to init,
 * which getPrefs exposes to other callers.
 */
package ad.reward;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import fennelor.kidspaint.business.common.ad.video.QQRewardSuccessCallBack;
import fennelor.kidspaint.business.common.ad.video.VideoPlayStatus;

/**
 * 激励视频的播放前的条件检查
 * 以及视频播放管理
 */

public class RewardVideoManager {

    private RewardPrefs prefs;

    private RewardVideoAD ad;
    private boolean videoCached;
    /**
     * True from onADShow until onADClose or an error. onError uses it to tell a failure during
     * playback from a failure while loading.
     */
    private volatile boolean playing = false;

    private QQRewardSuccessCallBack callback;

    public RewardPrefs getPrefs() {
        return prefs;
    }

    public RewardVideoAD getAd() {
        return ad;
    }

    /**
     * Before init, canPlay and showAd throw NullPointerException. loadAd does nothing, because the
     * ad null check short-circuits before prefs is read.
     */
    public void init(Activity activity, String posId, RewardPrefs prefs) {
        this.prefs = prefs;
        ad = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
                if (callback != null) callback.cachedSuccess();
            }

            @Override
            public void onADShow() {
                playing = true;
                if (callback != null) callback.onShow();
            }

            @Override
            public void onADExpose() {}

            @Override
            public void onReward(Map<String, Object> map) {
                if (callback != null) callback.onResult(true);
            }

            @Override
            public void onADClick() {}

            @Override
            public void onVideoComplete() {}

            @Override
            public void onADClose() {
                playing = false;
                if (callback != null) callback.onClosed();
                // Each cached video is shown only once, so loadAd is needed again before canPlay
                // can return OK_PLAY.
                videoCached = false;
            }

            @Override
            public void onError(AdError adError) {
                // A failure while showing is reported as onClosed. Any other failure is treated as
                // a load failure and reported through cachedError.
                if (playing) {
                    playing = false;
                    videoCached = false;
                    if (callback != null) callback.onClosed();
                } else {
                    videoCached = false;
                    if (callback != null) callback.cachedError();
                }
            }
        });
    }

    public void loadAd() {
        // Skips loading once the day's count is spent. remainingToday may first reset the count
        // when the date has changed.
        if (ad != null && prefs.remainingToday() > 0) ad.loadAD();

    }

    public VideoPlayStatus canPlay() {
        // Checks run in order: count, cache, interval. Example: the last play started at t and now
        // is t+100000 ms; 100000 < 110000, so the result is FAIL_TIME_NOT_SATISFIED.
        if (prefs.remainingToday() < 1) {
            return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
        }
        if (!videoCached) {
            return VideoPlayStatus.FAIL_NO_VIDEO;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - prefs.getLastPlayTime() < RewardConstants.MIN_PLAY_INTERVAL_MS) {
            return VideoPlayStatus.FAIL_TIME_NOT_SATISFIED;
        }

        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String lastDate = prefs.getLastDate();

        if (!todayDate.equals(lastDate)) {
            prefs.setLastDate(todayDate);
            prefs.resetCount();
        }

        int remaining = prefs.getVideoCount();
        if (remaining > 0) {
            return VideoPlayStatus.OK_PLAY;
        } else {
            return VideoPlayStatus.FAIL_COUNT_NOT_SATISFIED;
        }
    }

    public void showAd() {
        // The count and start time are recorded before showAD, so they are spent even if the ad
        // then fails to show.
        prefs.consumeOne();
        prefs.setLastPlayTime(System.currentTimeMillis());
        ad.showAD();
    }

    /**
     * May be null; every listener path checks for null before calling it.
     */
    public void setCallback(QQRewardSuccessCallBack callback) {
        this.callback = callback;
    }
}
