package ad.reward;

/**
 * 激励视频常量
 */

public class RewardConstants {

    // 最小播放时间间隔（毫秒），110秒
    public static final int MIN_PLAY_INTERVAL_MS = (int) (110 * 1000);
}
