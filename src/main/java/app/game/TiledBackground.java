/*
 * Fills the screen with repeated copies of one bitmap that drift diagonally. load sizes the
 * drawing area one tile larger than the screen in each direction. scroll advances the offset one
 * pixel per call, wrapping at the tile size so the grid never shows a gap. load must run before
 * scroll, which divides by the tile size.
 */
package app.game;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

// 平铺背景 (带滚动效果)
public final class TiledBackground {
    public static Bitmap tile;         // 平铺图片
    public static int tileWidth, tileHeight;
    public static int areaWidth, areaHeight;  // 绘制区域
    public static int offsetX, offsetY;       // 滚动偏移
    public static int cursorX, cursorY;       // 绘制光标
    
    // 加载平铺图片
    public static void load(int resId) {
        tile = Engine.loadBitmap(resId);
        tileWidth = tile.getWidth();
        tileHeight = tile.getHeight();
        // Example: a 480-pixel screen with a 100-pixel tile gives 580, so columns start at 0
        // through 500. Shifted left by up to 99, the last column still reaches past 480.
        areaWidth = Engine.screenWidth + tileWidth;
        areaHeight = Engine.screenHeight + tileHeight;
        offsetX = 0;
        offsetY = 0;
    }
    
    // 绘制平铺内容
    public static void drawTiles() {
        cursorX = 0;
        while (cursorX < areaWidth) {
            cursorY = 0;
            while (cursorY < areaHeight) {
                Engine.drawBitmap(tile, cursorX - offsetX, cursorY - offsetY);
                cursorY += tileHeight;
            }
            cursorX += tileWidth;
        }
    }
    
    // 滚动偏移（每次一像素，按图片尺寸循环）
    public static void scroll() {
        offsetX = (offsetX + 1) % tileWidth;
        offsetY = (offsetY + 1) % tileHeight;
    }
    
    public static void release() {
        tile = null;
    }
}
