package flags;

import java.util.HashSet;
import java.util.Set;

/**
 * 标记记录: remembers, for this run of the app, which app key and platform have been flagged as
 * unlocked. Recording the same flag again changes nothing.
 */
public class FlagRecorder {

    private static final Set<String> recorded = new HashSet<>();

    public static synchronized void recordFlag(String appKey, int platform) {
        recorded.add(appKey + "_" + platform);
    }
}
