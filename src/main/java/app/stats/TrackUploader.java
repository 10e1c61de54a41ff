/*
 * All work is posted to one HandlerThread: tracking, flush requests, retries and the Retrofit
 * results. Each accepted point passes dedup, is merged into pending and written to storage. When
 * pendingCount reaches flushThreshold, up to batchSize items are removed and uploaded. A failed
 * batch is merged back into pending and retried after retryDelayMs, for three attempts in all;
 * after the third failure its points are dropped.
 */
package app.stats;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.config.AppConfig;
import app.network.RetrofitProvider;
import com.renriren.track.data.TrackPointBatchRequest;
import com.renriren.track.data.TrackPointItem;
import com.renriren.track.net.TrackApi;
import com.renriren.track.storage.TrackStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Aggregates track points per moduleType|pointName key, keeps a persisted copy and uploads them in
 * batches, with at most one request in flight. After construction, all state is changed only on
 * the worker thread, or by keepAfterQuit once that thread has ended.
 */
class TrackUploader {

    private static final int MAX_ATTEMPTS = 3;

    private final TrackConfig config;
    private final TrackStorage storage;

    private final HandlerThread workerThread;
    private final Handler handler;

    private final LinkedHashMap<String, TrackPointItem> pending = new LinkedHashMap<>();
    /**
     * Sum of pending counts, compared with flushThreshold. It is clamped at 0 whenever items are
     * subtracted.
     */
    private long pendingCount = 0L;

    /**
     * Set when a batch is taken. Cleared on success, on the final failure, or when a retry is
     * scheduled. flush returns early while it is set, so only one request is in flight.
     */
    private volatile boolean uploading = false;

    /**
     * elapsedRealtime of the last accepted report for each moduleType|pointName key.
     */
    private final HashMap<String, Long> lastReported = new HashMap<>();

    // 失败重试的延时任务
    private Runnable retryTask = () -> {};

    TrackUploader(TrackConfig config, TrackStorage storage) {
        this.config = config;
        this.storage = storage;

        // Reloads what persist saved before a restart, skipping null items and null keys. Each
        // count adds at least 1.
        List<TrackPointItem> cached = storage.load();
        for (TrackPointItem item : cached) {
            if (item == null) continue;
            String key = item.key();
            if (key == null) continue;
            pending.put(key, item);
            pendingCount += Math.max(1L, item.count);
        }

        workerThread = new HandlerThread("acme-track");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    void requestFlush() {
        // Posted rather than run directly, so the flush happens on the worker thread.
        if (config.flushThreshold < 1) return;
        handler.post(() -> flush(true));
    }

    void track(String moduleType, String moduleName, String pointName, long count) {
        if (config.flushThreshold < 1) return;

        // moduleType must be exactly 4 characters and pointName must not be blank. A count of 0 or
        // less is recorded as 1.
        if (moduleType == null || moduleType.length() != 4) return;
        if (pointName == null || pointName.trim().isEmpty()) return;

        String safePointName = pointName.trim();
        long safeCount = count > 0 ? count : 1L;

        handler.post(() -> {
            // Example with 300 ms: reports at 1000 and 1200 ms; the second is dropped (200 < 300)
            // and does not move the stamp, so a report at 1350 ms is counted.
            String dedupKey = moduleType + "|" + safePointName;
            if (config.dedupIntervalMs > 0) {
                long now = SystemClock.elapsedRealtime();
                Long last = lastReported.get(dedupKey);
                if (last != null && (now - last) < config.dedupIntervalMs) {
                    return;
                }
                lastReported.put(dedupKey, now);
            }

            accumulate(moduleType, moduleName, safePointName, safeCount);
            // Saving after every accepted point keeps storage in step with pending.
            persist();
            if (pendingCount >= config.flushThreshold) {
                flush(false);
            }
        });
    }

    /**
     * An existing key adds to its count and only fills in moduleName if that was empty. A new key
     * at maxEntries first evicts the oldest insertion; with maxEntries 2 and keys A and B, adding
     * C removes A and subtracts A's count.
     */
    private void accumulate(String moduleType, String moduleName, String pointName, long count) {
        String key = moduleType + "|" + pointName;
        TrackPointItem exist = pending.get(key);
        if (exist != null) {
            exist.count += count;
            if (exist.moduleName == null || exist.moduleName.isEmpty()) {
                exist.moduleName = normalize(moduleName);
            }
            pendingCount += count;
            return;
        }

        if (pending.size() >= config.maxEntries) {
            String oldestKey = pending.keySet().iterator().next();
            TrackPointItem removed = pending.remove(oldestKey);
            if (removed != null) {
                pendingCount -= Math.max(1L, removed.count);
                if (pendingCount < 0L) pendingCount = 0L;
            }
        }

        pending.put(key, new TrackPointItem(moduleType, normalize(moduleName), pointName, count));
        pendingCount += count;
    }

    private String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    private void flush(boolean forceFlush) {
        if (uploading) return;
        if (pending.isEmpty()) return;

        uploading = true;
        // Items are taken in insertion order, oldest first. They leave pending and storage before
        // the request is sent.
        List<TrackPointItem> batchList = takeBatch(config.batchSize);
        removeFromPending(batchList);
        persist();

        upload(new Batch(batchList, 1, forceFlush));
    }

    private void upload(Batch batch) {
        TrackPointBatchRequest body = new TrackPointBatchRequest(config.appId, batch.points);
        Retrofit retrofit = RetrofitProvider.getClient(AppConfig.server(config.baseUrl));
        TrackApi api = retrofit.create(TrackApi.class);

        // Results arrive on Retrofit's callback thread and are handled by UploadCallback.
        api.uploadBatch(config.token, body).enqueue(new UploadCallback(this, batch));
    }

    private static class UploadCallback implements Callback<Void> {

        private final TrackUploader uploader;
        private final Batch batch;

        UploadCallback(final TrackUploader uploader, final Batch batch) {
            this.uploader = uploader;
            this.batch = batch;
        }

        @Override
        public void onResponse(final Call<Void> call, final Response<Void> response) {
            // Results are reposted to the worker handler so uploader state is only touched on that
            // thread while it runs.
            boolean posted = uploader.handler.post(() -> {
                boolean ok = response.isSuccessful();
                if (uploader.config.debug) {
                    int attempt = batch.attempt;
                    int code = response.code();
                    int size = batch.points.size();
                }

                if (ok) {
                    uploader.uploading = false;
                    // A forced flush keeps draining until pending is empty: 45 pending with
                    // batchSize 20 gives requests of 20, 20 and 5. Otherwise uploading continues
                    // only while the threshold is still reached.
                    if (batch.forceFlush && !uploader.pending.isEmpty()) {
                        uploader.flush(true);
                    } else if (uploader.pendingCount >= uploader.config.flushThreshold) {
                        uploader.flush(false);
                    }
                } else {
                    uploader.onBatchFailed(batch, "http=" + response.code(), null);
                }
            });
            // post returns false once the worker's looper has quit. A successful batch needs
            // nothing more, while a failed one goes to keepAfterQuit.
            if (!posted && !response.isSuccessful()) {
                uploader.keepAfterQuit(batch);
            }
        }

        @Override
        public void onFailure(final Call<Void> call, final Throwable t) {
            boolean posted = uploader.handler.post(() -> {
                if (uploader.config.debug) {
                    int attempt = batch.attempt;
                    String err = t != null ? t.getMessage() : null;
                }
                uploader.onBatchFailed(batch, "network", t);
            });
            if (!posted) {
                uploader.keepAfterQuit(batch);
            }
        }
    }

    // 仅失败重试（固定间隔，最多 3 次），成功不重试；成功后若 >= 阈值则立即续传
    private void onBatchFailed(Batch batch, String reason, Throwable t) {
        // attempt starts at 1. So attempt 1 fails and retries as 2, 2 retries as 3, and a failure
        // of 3 discards the points and lets the next flush start.
        if (batch.attempt >= MAX_ATTEMPTS) {
            if (config.debug) {
                int size = batch.points.size();
            }
            uploading = false;

            if (batch.forceFlush && !pending.isEmpty()) {
                flush(true);
            } else if (pendingCount >= config.flushThreshold) {
                flush(false);
            }
            return;
        }

        // Merges through accumulate, so counts tracked in the meantime under the same keys are
        // summed, and maxEntries can evict other keys.
        restore(batch.points);
        persist();

        uploading = false;
        Batch nextBatch = new Batch(batch.points, batch.attempt + 1, batch.forceFlush);

        // Only one retry is kept; a newer failure replaces a retry that has not run yet.
        handler.removeCallbacks(retryTask);
        retryTask = () -> {
            // If another upload is in flight when the retry fires, it does nothing and the points
            // wait in pending for a later flush.
            if (uploading) return;

            // Takes back whichever keys of the failed batch are still pending, with any counts
            // merged since. If a flush has already taken them, there is nothing to retry.
            List<TrackPointItem> same = removeAndCollect(nextBatch.points);
            if (same.isEmpty()) return;

            uploading = true;
            persist();
            upload(new Batch(same, nextBatch.attempt, nextBatch.forceFlush));
        };
        handler.postDelayed(retryTask, config.retryDelayMs);
    }

    void shutdown() {
        workerThread.quitSafely();
    }

    // Called when the worker has quit and a failed batch can no longer be handled there.
    private void keepAfterQuit(Batch batch) {
        // A final attempt is dropped, the same as in onBatchFailed. join waits for the worker to
        // finish so restore never runs alongside it.
        if (batch.attempt >= MAX_ATTEMPTS) return;
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and gives the batch up rather than touch state the
            // worker may still be using.
            Thread.currentThread().interrupt();
            return;
        }
        restore(batch.points);
        persist();
    }

    /**
     * Only reads pending; the caller removes the items.
     */
    private List<TrackPointItem> takeBatch(int max) {
        List<TrackPointItem> out = new ArrayList<>(max);
        int count = 0;
        for (Map.Entry<String, TrackPointItem> e : pending.entrySet()) {
            out.add(e.getValue());
            count++;
            if (count >= max) break;
        }
        return out;
    }

    /**
     * Returns the live pending items, carrying their current counts, not the items passed in.
     */
    private List<TrackPointItem> removeAndCollect(List<TrackPointItem> points) {
        List<TrackPointItem> removed = new ArrayList<>();
        for (TrackPointItem item : points) {
            if (item == null) continue;
            TrackPointItem exist = pending.remove(item.key());
            if (exist != null) {
                pendingCount -= Math.max(1L, exist.count);
                if (pendingCount < 0L) pendingCount = 0L;
                removed.add(exist);
            }
        }
        return removed;
    }

    private void removeFromPending(List<TrackPointItem> points) {
        for (TrackPointItem item : points) {
            if (item == null) continue;
            TrackPointItem removed = pending.remove(item.key());
            if (removed != null) {
                pendingCount -= Math.max(1L, removed.count);
                if (pendingCount < 0L) pendingCount = 0L;
            }
        }
    }

    private void restore(List<TrackPointItem> points) {
        for (TrackPointItem item : points) {
            if (item == null) continue;
            // Any count below 1 is restored as 1.
            long safeCount = Math.max(1L, item.count);
            accumulate(item.moduleType, item.moduleName, item.pointName, safeCount);
        }
    }

    /**
     * Saves a full snapshot of pending, replacing the earlier stored copy.
     */
    private void persist() {
        List<TrackPointItem> all = new ArrayList<>(pending.values());
        storage.save(all);
    }

    /**
     * One upload unit: its points, the attempt number starting at 1, and whether it came from a
     * forced flush, which decides how draining continues afterwards.
     */
    private static class Batch {
        final List<TrackPointItem> points;
        final int attempt;
        final boolean forceFlush;

        Batch(List<TrackPointItem> points, int attempt, boolean forceFlush) {
            this.points = points;
            this.attempt = attempt;
            this.forceFlush = forceFlush;
        }
    }
}
