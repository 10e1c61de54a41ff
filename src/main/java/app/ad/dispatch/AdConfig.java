/*
 * Shared constants for the dispatch package: a debug switch, which is false, and three ad zone
 * identifier strings.
 */
package app.ad.dispatch;

public class AdConfig {
    public static final boolean DEBUG_ENABLED = false;

    public static final String FIRST_ZONE_ID = "FIRST_ZONE_ID_PLACEHOLDER";
    public static final String SECOND_ZONE_ID = "SECOND_ZONE_ID_PLACEHOLDER";
    public static final String THIRD_ZONE_ID = "THIRD_ZONE_ID_PLACEHOLDER";
}
