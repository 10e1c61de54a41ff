/*
 * Immutable settings for batched track-point upload, built only through Builder. build rejects a
 * null or blank baseUrl with IllegalArgumentException and clamps the numbers. flushThreshold and
 * batchSize below 1 become 1, and maxEntries below 1 becomes 100. Negative retry and dedup
 * intervals become 0. So every built config has a flushThreshold of at least 1.
 */
package app.stats;

public class TrackConfig {

    // 网络请求
    public final String baseUrl;
    /**
     * Sent with every upload request; it is empty unless set.
     */
    public final String token;
    /**
     * Placed in the body of every batch request.
     */
    public final int appId;

    // 阈值与发送
    public final int flushThreshold; // >=1 才生效，否则禁用
    /**
     * The most items one upload request takes from pending.
     */
    public final int batchSize;

    // 内存与可靠性
    public final int maxEntries;    // 内存聚合上限
    public final long retryDelayMs;  // 重试间隔（固定）

    // 去抖（同 key 单位时间内多次上报只计一次）
    public final long dedupIntervalMs;

    // 行为
    public final boolean debug;

    /**
     * Copies the Builder's values after build has clamped them, so later setter calls on the
     * Builder do not change this config.
     */
    private TrackConfig(Builder b) {
        baseUrl = b.baseUrl;
        token = b.token;
        appId = b.appId;

        flushThreshold = b.flushThreshold;
        batchSize = b.batchSize;

        maxEntries = b.maxEntries;
        retryDelayMs = b.retryDelayMs;
        dedupIntervalMs = b.dedupIntervalMs;

        debug = b.debug;
    }

    public static class Builder {
        private String baseUrl;
        private String token = "";
        private int appId = 0;

        // 默认 20；如传 <=0 则兜底为 1
        private int flushThreshold = 20;
        private int batchSize = 20;

        /**
         * When this many distinct keys are pending, adding a new key drops the oldest one.
         */
        private int maxEntries = 500;
        /**
         * 30 seconds between a failed upload and its retry.
         */
        private long retryDelayMs = 30_000L;

        // 默认 300ms；传 <=0 则禁用去抖
        private long dedupIntervalMs = 300L;

        // 默认 true
        private boolean debug = true;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        // <=0 兜底为 1
        public Builder setFlushThreshold(int flushThreshold) {
            this.flushThreshold = flushThreshold;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setMaxEntries(int maxEntries) {
            this.maxEntries = maxEntries;
            return this;
        }

        // 重试间隔，<0 自动改为 0
        public Builder setRetryDelayMs(long retryDelayMs) {
            this.retryDelayMs = retryDelayMs;
            return this;
        }

        // <=0 禁用去抖
        public Builder setDedupIntervalMs(long dedupIntervalMs) {
            this.dedupIntervalMs = dedupIntervalMs;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TrackConfig build() {
            // The trim means a whitespace-only URL is rejected as well.
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new IllegalArgumentException("baseUrl 不能为空");
            }
            if (flushThreshold <= 0) {
                flushThreshold = 1;
            }
            if (batchSize <= 0) {
                batchSize = 1;
            }
            // A zero or negative value falls back to 100, not to 1 as the threshold and batch size
            // do.
            if (maxEntries <= 0) {
                maxEntries = 100;
            }
            if (retryDelayMs < 0) {
                retryDelayMs = 0L;
            }
            // Example: setDedupIntervalMs(-5) becomes 0, which turns dedup off because the
            // uploader only dedups when the interval is above 0.
            if (dedupIntervalMs < 0) {
                dedupIntervalMs = 0L;
            }
            return new TrackConfig(this);
        }
    }
}
