/*
 * Static entry point around one TrackUploader. init creates it once, backed by LocalTrackStorage,
 * and ignores later calls until shutdown clears it. track and flushPending do nothing before init
 * or after shutdown.
 */
package app.stats;

import android.content.Context;

import com.renriren.track.storage.LocalTrackStorage;

public class TrackManager {

    private static TrackUploader instance;
    private static volatile boolean initialized = false;

    public static synchronized void init(Context context, TrackConfig config) {
        if (initialized) {
            return;
        }
        LocalTrackStorage store = new LocalTrackStorage(context);
        instance = new TrackUploader(config, store);
        initialized = true;
    }

    /** 是否启用：由 Uploader 内部根据 flushThreshold 判定（<1 禁用） */
    public static void track(String moduleType, String moduleName, String pointName) {
        // Records a single occurrence.
        track(moduleType, moduleName, pointName, 1L);
    }

    public static void track(String moduleType, String moduleName, String pointName, long count) {
        // Copied to a local so the null check and the call use the same reference.
        TrackUploader uploader = instance;
        if (!initialized || uploader == null) return;
        uploader.track(moduleType, moduleName, pointName, count);
    }

    // 立即请求上报当前缓存的数据
    public static void flushPending() {
        TrackUploader uploader = instance;
        if (!initialized || uploader == null) return;
        uploader.requestFlush();
    }

    public static synchronized void shutdown() {
        if (!initialized || instance == null) return;
        // quitSafely lets messages that are already due run, but drops delayed ones such as a
        // scheduled retry.
        instance.shutdown();
        instance = null;
        initialized = false;
    }
}
