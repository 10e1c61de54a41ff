/*
 * Holds the game's settings as mutable public fields, most given initial values and the rest left
 * at Java's zero, false or null until set. Three modes are static and so shared by every instance,
 * beside two nested helpers: a static id counter and a builder for an ad configuration JSON
 * string. The only logic picks screen sizes by the engine's reported orientation; the remaining
 * methods return fixed defaults.
 */
package app.game;

import com.renriren.engine.Engine;
import com.renriren.engine.GameRate;
import com.renriren.engine.GameRenderMode;

public class GameConfig {
    /**
     * Static counter state shared across the process; index starts at 0 and step at 1, and nothing
     * in this class changes them.
     */
    public static class Ids {
        public static int index;
        public static int step = 1;
    }

    public static class AdConfigJson {
        /**
         * Splices nid and key into a fixed JSON template as given, each inside quotes, with a
         * single ration entry at weight 100; every other setting in the template is constant.
         */
        public static String buildAdConfig(String nid, String key) {
            return "{\"extra\":{\"location_on\":1,\"background_color_rgb\":{\"red\":255,\"green\":255,\"blue\":255,\"alpha\":1},\"text_color_rgb\":{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1},\"cycle_time\":60,\"transition\":0},\"rations\":[{\"nid\":\"" + nid + "\",\"type\":1,\"nname\":\"admob\",\"weight\":100,\"priority\":1,\"key\":\"" + key + "\"}]}";
        }
    }

    /**
     * These three are static, so a change made through any instance or the class is seen by all
     * configs.
     */
    public static int touchMode;
    public static int inputMode = 2;
    public static int sensorMode = 1;
    public int marginTop;
    public int marginLeft;
    public int marginRight;
    public int marginBottom;
    public boolean lowPower;
    public String appName;
    public int maxCount;
    public boolean fixedStep;
    public String appId;
    public String packageName;
    public String logTag;
    public String language;
    public String region;
    public String apiKey;
    public String placementId;
    public String title;
    public String label;
    public long timeoutMillis;
    public boolean debugMode;
    public String homeUrl;
    public String musicPath;
    public int level;
    public String keyword;
    public String subtitle;
    public String description;
    public boolean autoPlay;
    public boolean vibrate;
    public String versionName;
    public String iconPath;
    public String shareText;
    public String footerText;
    public boolean allowSkip;
    public boolean scale;
    public String theme;
    public boolean fullscreen;
    public boolean landscape;
    public int bannerInterval;
    public int startLevel;
    public int interstitialInterval;
    public int spawnLimit;
    public int spawnRate;
    /**
     * From here on fields carry explicit initial values, set per instance at construction; rate
     * and renderMode default to engine enum constants.
     */
    public int textSize = 12;
    public int titleSize = 52;
    public String errorText = null;
    public boolean showFps = false;
    public int backgroundColor = -16777216;
    public boolean sndEnabled = true;
    public int textColor = -1;
    public int borderColor = -1;
    public boolean testMode = false;
    public boolean verbose = false;
    public boolean antialias = true;
    public int colorIndex = 0;
    public int cameraId = -1;
    public float fontSize = 20.0F;
    public int fontStyle = 0;
    public GameRate rate = GameRate.normal;
    public boolean vsync = true;
    public String fontName = null;
    public boolean touchEnabled = true;
    public int launchCount = 0;
    public GameRenderMode renderMode = GameRenderMode.Realtime;
    public boolean showBanner = true;
    public boolean showInterstitial = true;
    public boolean showRewarded = true;
    public int frameRate = 15;
    public int minCount = 0;
    public int retryCount = 10;
    public int maxAttempts = 100;
    public String debugText = null;
    public boolean darkMode = false;
    public boolean flipX = false;
    public String cachePath = null;
    public boolean useCache = true;
    public boolean trackUsage = false;
    public boolean shake = false;
    public boolean retryOnFail = true;
    public boolean showWeb = false;
    public String appKeyA;
    public String appKeyB;
    public boolean enabled;
    public String trackingId;
    public String namePrefix;
    public String nameSuffix;
    public String titleSuffix;
    public String appTag;
    public boolean trackingEnabled;
    public int hardwareAcceleration;
    public String fontFile;
    public int resourceId;
    public boolean fullScreen;
    public int layoutMode;
    public int hardwareKeyCode;
    public int themeColor;
    public int layoutId;
    public int gameLayoutId;
    public int gameViewId;
    public int topLayoutId;
    public boolean sensorsEnabled;
    public float defaultTextSize = 20.0F;
    public int defaultColor = -1;

    public int getWidthForOrientation() {
        // Width and height swap with orientation so the pair always names the same 480 by 320
        // area: orientation 0 gives 480 wide and 320 high, any other value 320 wide and 480 high.
        if (Engine.getOrientation() == 0) {
            return 480;
        }
        return 320;
    }

    public int getHeightForOrientation() {
        if (Engine.getOrientation() == 0) {
            return 320;
        }
        return 480;
    }

    public int getDefaultValue() {
        return 0;
    }

    public String getDefaultText() {
        return "";
    }

    public String getEmptyText() {
        return "";
    }

} // GameConfig
