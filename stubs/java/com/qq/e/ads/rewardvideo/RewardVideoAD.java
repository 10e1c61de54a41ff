package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the GDT (com.qq.e) ad SDK: loadAD reports a loaded, cached video; showAD reports a watched one (shown, exposed,
 * complete, rewarded, closed), each on the main looper.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
