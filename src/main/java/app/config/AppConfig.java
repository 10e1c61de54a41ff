package app.config;

/**
 * All fields are static, so every AppConfig instance reads and writes the same values.
 */
public class AppConfig {
	public static Long sequence = 0L;

	public static String label = "";

	public static boolean soundEnabled = true;

	public static boolean vibrateEnabled = true;

	public static int displayMode = 1;

	/** FileProvider 的 authority */
	public static String fileProviderAuthority = "com.zentalor.glow.fileprovider";
}
