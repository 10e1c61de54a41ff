/*
 * A decorative bubble that rises from the bottom edge of the screen, swaying sideways around a
 * fixed column and spinning, then starts over. onUpdate picks a new image, spin, column and step
 * interval and puts the bubble at the bottom edge. onAction moves it once every interval + 1
 * frames and calls onUpdate again when it reaches the top.
 */
package bubble.sprites;

import app.game.BitmapSprite;
import app.game.MathUtil;
import com.renriren.engine.Engine;

public class FloatingBubble extends BitmapSprite {
    public long lastTick;
    public int interval;
    /**
     * Degrees added to the sprite angle per turn; onUpdate picks one of ±1 to ±5, each with equal
     * odds.
     */
    public int direction = 1;
    public float angle2;
    public float baseX;

    @Override
    public void onUpdate() {
        activate();
        setSize(32, 32);
        switch ((int)(Math.random() * 4)) {
            case 0: setBitmap(Engine.getImage(5)); break;
            case 1: setBitmap(Engine.getImage(6)); break;
            case 2: setBitmap(Engine.getImage(7)); break;
            case 3: setBitmap(Engine.getImage(8)); break;
        }

        switch ((int)(Math.random() * 10)) {
            case 0: direction = 1; break;
            case 1: direction = -1; break;
            case 2: direction = 2; break;
            case 3: direction = -2; break;
            case 4: direction = 3; break;
            case 5: direction = -3; break;
            case 6: direction = 4; break;
            case 7: direction = -4; break;
            case 8: direction = 5; break;
            case 9: direction = -5; break;

        }
        setAlpha(150);
        x = (float)(Math.random() * Engine.screenWidth);
        y = Engine.screenHeight;
        baseX = x;
        interval = (int) (Math.random() * 5);
        setFiltering(Engine.getFiltering());
    }

    @Override
    public void onAction() {
        final long tick = Engine.frameCount;
        if ((tick - lastTick) > interval) {
            lastTick = tick;
            // Rises while swaying sideways around baseX
            angle2 = (angle2 + 10) % 360;
            y -= 4;
            // The sway width is 30 / (interval + 1) in integer division: interval 0 gives 30
            // pixels, 2 gives 10 and 4 gives 6.
            x = baseX + (float) Math.cos(MathUtil.toRadians(angle2)) * (30 / (interval + 1));
            setAngle(getAngle() + direction);
        }
        // This runs on every call, so on a frame that also moved the bubble the angle turns by
        // twice direction.
        setAngle(getAngle() + direction);
        if(y <= 0) {
            onUpdate();
        }
    }

}
