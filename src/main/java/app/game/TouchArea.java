/*
 * Base for on-screen controls that react to touch. Subclasses override the empty press, drag,
 * release and draw hooks, and pressCount records how many pointers hold the area. handleTouch
 * reports whether a pointer of the event hits the area, using one of two dispatchers.
 */
package app.game;

import android.view.MotionEvent;

import com.renriren.engine.Engine;

// 触摸区域基类
public abstract class TouchArea {
    public int centerX, centerY;   // 中心点
    public int radius;             // 半径
    public int pressCount = 0;     // 按下计数 (多指触控)
    public boolean enabled = true; // 是否启用
    
    public TouchArea(int cx, int cy, int r) {
        centerX = cx;
        centerY = cy;
        radius = r;
    }
    
    public int getRadius() {
        return radius;
    }
    
    // 判断点是否在区域内
    public boolean contains(int px, int py) {
        // The test is a square of side 2·radius, not a circle, so a point offset by (radius,
        // radius) from the centre still counts.
        return px >= centerX - radius && 
               py >= centerY - radius && 
               px <= centerX + radius && 
               py <= centerY + radius;
    }
    
    // 处理触摸事件的分发
    public boolean handleTouch(MotionEvent evt) {
        boolean handled;
        // Multi-pointer events arrived with Android API level 5, so older versions fall back to
        // the single-pointer dispatcher.
        if (Engine.sdkVersion >= 5) {
            // 多指模式
            handled = MultiTouchDispatcher.hitsAnyPointer(this, evt);
        } else {
            // 单指模式
            handled = TouchDispatcher.hitsHandler(this, evt);
        }
        return handled;
    }
    
    // 按下回调
    public void onPress(int x, int y, MotionEvent evt) { }
    // 移动回调
    public void onDrag(int x, int y, MotionEvent evt) { }
    // 释放回调
    public void onRelease(int x, int y, MotionEvent evt) { }
    // 绘制
    public void draw() { }
    
    // 是否被按下
    public boolean isPressed() {
        return pressCount > 0;
    }
    
    public TouchArea() { }
}
