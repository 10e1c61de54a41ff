// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class AdBaseInfo {
    public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    public int getPictureWidth() { return 0; }
    public int getPictureHeight() { return 0; }
    public java.lang.String getImageUrl() { return ""; }
    public java.util.List<java.lang.String> getImageUrls() { return new java.util.ArrayList<>(); }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public String getAdLogoUrl() { return ""; }
    public enum MaterialType { NORMAL, VIDEO, HTML }
}
