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

	/**
	 * 服务器地址: the system property app.server (for example http://127.0.0.1:8080) points every server
	 * base URL at this machine, keeping the URL's path; unset, each URL stays as the code gives it.
	 */
	public static String server(String url) {
		String server = System.getProperty("app.server", "");
		if (server.isEmpty()) return url;
		int host = url.indexOf("://") + 3, path = url.indexOf('/', host);
		return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
	}
}
