// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.natives;

public class VlionNativeAdData {
    public int getVlionNativeType() { return 0; }
    public android.graphics.Bitmap getLogoBitmap() { return null; }
    public double getPrice() { return 0; }
}
