/*
 * Supplies a fixed set of default settings. Each getter returns a constant, an empty string or
 * null, and none of them reads any state. The class is not final, so a subclass can override any
 * getter. getConfigJson reads getNetworkId and getKey through those overridable methods, so
 * overriding either one changes the JSON it builds.
 */
package com.elrinix;

import android.graphics.Color;
import android.graphics.Typeface;

import scene.GameDelegate;

public class AdConfig {

	public int sizeA;
	public int sizeB;
	public int sizeC;

	public String getNetworkId() {
		return null;
	}
	public String getLabel() {
		return null;
	}
	public String getPublisherId() {
		return null;
	}
	public int getRefreshInterval() {
		return -1;
	}
	public int getOrientation() {
		return -1;
	}
	public int getWidthPx() {
		return 320;
	}
	public float getRowHeight() {
		return 52;
	}
	public int getBackgroundColor() {
		// Color.BLACK is the opaque ARGB value 0xFF000000.
		return Color.BLACK;
	}
	public int getColorDepth() {
		return 16;
	}
	public String getAdTag() {
		return null;
	}
	public int getThreadCount() {
		return 3;
	}
	public String getFallbackId() {
		return null;
	}
	public float getTextSize() {
		return 20;
	}
	public String getExtraData() {
		return "";
	}
	public String getPlacementName() {
		return null;
	}
	public String getClickUrl() {
		return null;
	}
	public int getMaxAttempts() {
		return 2;
	}
	public String getSplashUrl() {
		return null;
	}
	public int getGravity() {
		return 0;
	}
	public String getAudioExtension() {
		return ".WAV";
	}
	public int getRefreshHeight() {
		return 480;
	}
	public String getBaseUrl() {
		return null;
	}
	public boolean isTestMode() {
		return false;
	}
	public int getMaxWidth() {
		return 512;
	}
	public int getQuality() {
		return 100;
	}
	public int getFrameRate() {
		return 15;
	}
	public boolean isAutoLoad() {
		return true;
	}
	public boolean isFullscreen() {
		return false;
	}
	public String getImpressionUrl() {
		return null;
	}
	public String getVideoUrl() {
		return null;
	}
	public boolean isAutoRefresh() {
		return true;
	}
	public int getColumnCount() {
		return 3;
	}
	/**
	 * A new FrameTimer is built on every call, so two callers never share or change one instance
	 * through this getter.
	 */
	public FrameTimer getPadding() {
		return new FrameTimer(1);
	}
	public boolean isLoggingEnabled() {
		return false;
	}
	public String getAppName() {
		return null;
	}
	public boolean isMuted() {
		return false;
	}
	public boolean isLandscape() {
		return false;
	}
	public boolean isSkipAllowed() {
		return false;
	}
	public String getCreativeId() {
		return null;
	}
	public float getScale() {
		return 1;
	}
	public int getCacheSize() {
		return 256;
	}
	public boolean isEnabled() {
		return true;
	}
	/**
	 * Like getPadding and getAdSize, this creates a new object on each call instead of returning a
	 * cached one.
	 */
	public GameDelegate getHttpClientConfig() {
		return new GameDelegate();
	}
	public int getPlacement() {
		return 1;
	}
	public String getLocale() {
		// The two-letter lowercase language code for English; only the language is given, with no
		// region part.
		return "en";
	}
	public boolean isDebug() {
		return false;
	}
	public boolean isVisible() {
		return true;
	}
	public boolean isAnimated() {
		return true;
	}
	public String getKey() {
		return null;
	}
	public boolean isTablet() {
		return false;
	}
	public int getOffset() {
		return 0;
	}
	public String getCustomParams() {
		return "";
	}
	public String getAdUnitId() {
		return null;
	}
	public String getSecretKey() {
		return null;
	}
	public boolean isNative() {
		return false;
	}
	public boolean isRealtime() {
		return false;
	}
	public boolean isCacheEnabled() {
		return false;
	}
	public boolean isPreload() {
		return true;
	}
	public int getIconSize() {
		return 52;
	}
	public int getFlags() {
		return 0;
	}
	public FrameTimer getAdSize() {
		// A new FrameTimer(1) on every call, the same as getPadding.
		return new FrameTimer(1);
	}
	public boolean isSecure() {
		return false;
	}
	public boolean isRewarded() {
		return false;
	}
	public boolean isOfflineMode() {
		return false;
	}
	public int getMaxAds() {
		return 20;
	}
	public int getRetryCount() {
		return 3;
	}
	public int getMaxHeight() {
		return 1024;
	}
	/**
	 * Built by plain string concatenation. With the default null returns, Java writes the text
	 * null between the quotes, so the result holds "nid":"null" and "key":"null" rather than JSON
	 * nulls. A subclass that returns real values gets them inserted as they are.
	 */
	public String getConfigJson() {
		return "{\"extra\":{\"location_on\":1,\"background_color_rgb\":{\"red\":255,\"green\":255,\"blue\":255,\"alpha\":1},\"text_color_rgb\":{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1},\"cycle_time\":60,\"transition\":0},\"rations\":[{\"nid\":\""
			   + getNetworkId() + "\",\"type\":1,\"nname\":\"admob\",\"weight\":100,\"priority\":1,\"key\":\"" + getKey() + "\"}]}";
	}
	public Typeface getTypeface() {
		// Typeface.DEFAULT is the platform's default font, so text uses the system face unless a
		// subclass overrides this.
		return Typeface.DEFAULT;
	}
	public boolean isCloseable() {
		return true;
	}
}
