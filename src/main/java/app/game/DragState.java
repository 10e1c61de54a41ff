/*
 * Keeps one global scroll position in static fields that either follows a drag or eases toward a
 * target. trackDelta adds each touch movement to the offset, and the setters place a world point
 * at screen centre. updateAnimation moves the offset from fromX/fromY toward startX/startY over
 * about ten calls. A drag or any direct placement cancels a running animation.
 */
package app.game;

import com.renriren.engine.Engine;

// 拖拽滚动状态
public final class DragState {
    public static int startX, startY;      // 动画目标偏移
    public static int offsetX, offsetY;    // 当前偏移
    public static int lastX, lastY;        // 上一帧触摸
    public static boolean enabled = false; // 标志位
    public static int maxX, maxY;          // 最大偏移
    
    // 动画状态
    public static boolean animating = false;
    public static float progress = 0f;
    public static int fromX, fromY;       // 动画起始偏移
    
    // 每帧调用，更新动画位置
    public static void updateAnimation() {
        if (!animating) return;
        // At 0.1 per call the animation ends after roughly ten calls. The call that reaches 1
        // clears animating but still writes the offsets below.
        progress += 0.1;  // 每帧增加进度
        if (progress >= 1f) {
            animating = false;
        }
        // 插值计算偏移
        offsetX = (int)MathUtil.lerpEaseOut(fromX, startX, progress);
        offsetY = (int)MathUtil.lerpEaseOut(fromY, startY, progress);
    }
    
    // 每帧调用 - 计算并累积触摸移动量
    public static void trackDelta() {
        // Moving the finger right lowers offsetX, so content follows the finger. lastX/lastY must
        // hold the previous touch point before the first call, or the first delta includes a jump
        // from wherever they were left.
        offsetX += lastX - TouchState.touchX;
        offsetY += lastY - TouchState.touchY;
        lastX = TouchState.touchX;
        lastY = TouchState.touchY;
        animating = false;  // 用户拖拽时取消动画
    }
    
    // 设置偏移并限制边界
    public static void setOffsetClamped(int x, int y) {
        animating = false;
        offsetX = x - Engine.halfScreenWidth;
        offsetY = y - Engine.halfScreenHeight;
        // Lower bounds are applied before upper bounds, so if maxX is smaller than halfScreenWidth
        // the upper bound wins. For example, with half-width 240, x=100 gives -140, which is
        // clamped to 0.
        if (offsetX < 0) offsetX = 0;
        if (offsetY < 0) offsetY = 0;
        if (offsetX > maxX - Engine.halfScreenWidth) offsetX = maxX - Engine.halfScreenWidth;
        if (offsetY > maxY - Engine.halfScreenHeight) offsetY = maxY - Engine.halfScreenHeight;
    }
    
    // 以对象位置设置偏移并限制边界
    public static void setOffsetFromEvent(GameObject evt) {
        animating = false;
        offsetX = (int)evt.x - Engine.halfScreenWidth;
        offsetY = (int)evt.y - Engine.halfScreenHeight;
        if (offsetX < 0) offsetX = 0;
        if (offsetY < 0) offsetY = 0;
        if (offsetX > maxX - Engine.halfScreenWidth) offsetX = maxX - Engine.halfScreenWidth;
        if (offsetY > maxY - Engine.halfScreenHeight) offsetY = maxY - Engine.halfScreenHeight;
    }
    
    // 移动到指定位置
    public static void moveTo(int x, int y) {
        // Unlike the clamped setters, no bounds are applied here.
        offsetX = x - Engine.halfScreenWidth;
        offsetY = y - Engine.halfScreenHeight;
        animating = false;
    }
    
    // 开始动画移动到指定位置
    public static void startAnimation(int targetX, int targetY) {
        // The target is turned into an offset that centres it, and it is not clamped.
        startX = targetX - Engine.halfScreenWidth;
        startY = targetY - Engine.halfScreenHeight;
        fromX = offsetX;
        fromY = offsetY;
        progress = 0f;
        animating = true;
    }
}
