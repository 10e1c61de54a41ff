/*
 * An on-screen circular touch pad, drawn as a large disc plus a small knob at the finger's offset
 * from the centre. Press, drag and release update the inherited press count and that offset. Game
 * code reads the offset through getOffsetX, getOffsetY and getLength, and reset clears both.
 */
package app.game;

import android.graphics.Paint;
import android.view.MotionEvent;
import com.renriren.engine.Engine;

public class DragHandle extends TouchArea {
    public Paint basePaint;

    public Paint offsetPaint;

    /**
     * Knob radius, a tenth of the pad radius: 64 gives 6.
     */
    public int radius2;

    public int offsetX;

    public int offsetY;

    @Override
    public void onPress(int x, int y, MotionEvent event) {
        if (contains(x, y)) {
            pressCount++;
            offsetX = x - centerX;
            offsetY = y - centerY;
        }

    }

    @Override
    public void onDrag(int x, int y, MotionEvent event) {
        if (contains(x, y)) {
            offsetX = x - centerX;
            offsetY = y - centerY;
            // Dragging into the pad counts as a press even without a down event inside it.
            if (pressCount == 0) pressCount = 1;
        }
    }

    @Override
    public void onRelease(int x, int y, MotionEvent event) {
        if (pressCount > 0) {
            // The offset is kept after release, so the knob stays where the finger left it until
            // reset.
            if (contains(x, y)) {
                pressCount--;
                if (pressCount < 0) {
                    pressCount = 0;
                }
            } else {
                // When released outside the pad, the count survives only if handleTouch accepts
                // the event.
                if (!handleTouch(event)) {
                    pressCount = 0;
                }
            }
        }
    }

    @Override
    public void draw() {
        if (isPressed()) {
            // setAlpha replaces the 0x80 alpha of both colours: 128 while pressed, 48 otherwise.
            basePaint.setAlpha(128);
            offsetPaint.setAlpha(128);
            Engine.drawCircle(centerX, centerY, radius, basePaint);
            Engine.drawCircle(centerX + offsetX, centerY + offsetY, radius2,
                    offsetPaint);
        } else {
            basePaint.setAlpha(48);
            offsetPaint.setAlpha(48);
            Engine.drawCircle(centerX, centerY, radius, basePaint);
            Engine.drawCircle(centerX + offsetX, centerY + offsetY, radius2,
                    offsetPaint);
        }
    }

    public float getLength() {
        // Distance of the touch from the centre, e.g. an offset of (3, 4) gives 5.
        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void reset() {
        pressCount = 0;
        offsetX = 0;
        offsetY = 0;
    }

    public DragHandle(int centerX, int centerY, int radius) {
        super();
        basePaint = new Paint();
        basePaint.setColor(0x80000000);
        offsetPaint = new Paint();
        offsetPaint.setColor(0x80FFFFFF);
        radius2 = (int) ((radius) * 0.100000);
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public DragHandle() {
        // Defaults to a 64dp pad whose centre is 74dp from the left and bottom edges.
        this(Engine.dp(74), (Engine.getScreenHeight() - (Engine.dp(74))),
                Engine.dp(64));
    }
}
