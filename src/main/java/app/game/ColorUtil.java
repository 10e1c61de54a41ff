/*
 * Builds and mixes colours held as 32-bit ints with alpha in the top byte. The builders mask each
 * component to 8 bits before shifting, so an out-of-range value wraps instead of spilling into a
 * neighbouring channel.
 */
package app.game;

// 颜色工具类
public final class ColorUtil {
    
    // 混合两个颜色 (t=0返回c1, t=1返回c2)
    public static int blendColor(int c1, int c2, float t) {
        if (t <= 0f) return c1;
        if (t >= 1f) return c2;
        int a1 = (c1 >> 24) & 0xFF;
        int a2 = (c2 >> 24) & 0xFF;
        int r1 = (c1 >> 16) & 0xFF;
        int r2 = (c2 >> 16) & 0xFF;
        int g1 = (c1 >> 8) & 0xFF;
        int g2 = (c2 >> 8) & 0xFF;
        int b1 = c1 & 0xFF;
        int b2 = c2 & 0xFF;
        // Each channel is interpolated on its own and truncated toward zero. For example, alpha
        // going from 0 to 255 at t=0.5 gives 127.
        int a = (int)(a1 + (a2 - a1) * t) & 0xFF;
        int r = (int)(r1 + (r2 - r1) * t) & 0xFF;
        int g = (int)(g1 + (g2 - g1) * t) & 0xFF;
        int b = (int)(b1 + (b2 - b1) * t) & 0xFF;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
    
    // 随机颜色
    public static int randomColor() {
        return rgb(MathUtil.randomIntUpTo(255), 
                   MathUtil.randomIntUpTo(255), 
                   MathUtil.randomIntUpTo(255));
    }
    
    // 从三个分量创建不透明颜色（第一个分量在最低字节）
    public static int rgb(int r, int g, int b) {
        // Alpha is always forced to full opacity here.
        return (r & 0xFF) | 
               ((g & 0xFF) << 8) | 
               ((b & 0xFF) << 16) | 
               0xFF000000;
    }
    
    // 从四个分量创建颜色（第一个分量在最低字节）
    public static int argb(int r, int g, int b, int a) {
        return (r & 0xFF) | 
               ((g & 0xFF) << 8) | 
               ((b & 0xFF) << 16) | 
               ((a & 0xFF) << 24);
    }
}
