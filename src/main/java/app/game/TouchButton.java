/*
 * A round translucent button that counts pointers pressing inside its square bounds and draws
 * itself more opaque while any is held.
 */
package app.game;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.renriren.engine.Engine;

// 触摸按钮控件
public class TouchButton extends TouchArea {
    public Paint paint;    // 绘制画笔
    
    // 默认位置的按钮（屏幕右下角）
    public TouchButton() {
        // Centre and radius are placed from the view's right and bottom edges using scaled sizes.
        this(Engine.viewWidth() - Engine.scaled(42), 
             Engine.viewHeight() - Engine.scaled(74), 
             Engine.scaled(32));
    }
    
    public TouchButton(int cx, int cy, int r) {
        paint = new Paint();
        paint.setColor(Integer.MIN_VALUE);
        super.radius = r;
        super.centerX = cx;
        super.centerY = cy;
    }
    
    @Override
    public void onPress(int x, int y, MotionEvent evt) {
        if (contains(x, y)) {
            super.pressCount++;
        }
    }
    
    @Override
    public void onRelease(int x, int y, MotionEvent evt) {
        // A pointer released outside the bounds may have slid off. If handleTouch finds no pointer
        // of the event still over the button, the count resets to 0; otherwise it is left as is.
        if (super.pressCount > 0) {
            if (!contains(x, y)) {
                if (!handleTouch(evt)) {
                    super.pressCount = 0;
                }
                return;
            }
            super.pressCount--;
            if (super.pressCount < 0) {
                super.pressCount = 0;
            }
        }
    }
    
    @Override
    public void draw() {
        if (isPressed()) {
            // setAlpha replaces only the alpha of the colour set in the constructor: 128 while
            // pressed and 48 otherwise.
            paint.setAlpha(128);
            Engine.drawCircle(centerX, centerY, radius, paint);
        } else {
            paint.setAlpha(48);
            Engine.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
