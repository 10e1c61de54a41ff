/*
 * Mutable static settings: a delay in milliseconds, a retry limit, a polling interval in seconds
 * and several identifier strings.
 */
package app.game2;

public final class GameConfig {
		
	public static int delayMillis = 750;
	public static String versionTag = "";
	public static String adSlotId = "5500";
	public static String trackingId = "UA-00000000-0";
	public static int maxRetries = 5;
	public static int pollIntervalSeconds = 55;

}
