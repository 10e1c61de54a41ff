/*
 * Endpoint URLs are concatenated once at class load, so reassigning baseUrl later leaves initUrl
 * and logbackUrl unchanged.
 */
package api;

import app.config.AppConfig;

public class ApiUrls {
    public static String baseUrl = AppConfig.server("https://sdk.adservice.example/prod-api/");
    public static String initUrl=baseUrl+"sdk/v2/init";
    public static String logbackUrl=baseUrl+"sdk/v2/logback";
}
