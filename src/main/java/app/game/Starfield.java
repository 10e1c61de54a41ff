/*
 * Draws a fly-through star field as short streaks moving out from the screen centre. Each star
 * keeps a world position, scaled by 8, and a depth. Every drawStars call projects the star at its
 * old and new depth by dividing by the depth, and draws a line between the two points. Stars that
 * leave the screen or get too close respawn far away. initStars must run before drawStars, and
 * again after clear.
 */
package app.game;

import android.graphics.Paint;

import com.renriren.engine.Engine;

public final class Starfield {
    public static Paint paint;
    public static int[] starX;
    public static int[] starY;
    public static int[] starDepth;
    public static int starCount;
    public static int screenHeight;
    public static int screenWidth;
    public static int maxSpeed = 8;

    public static void initStars(int count) {
        starCount = count;
        screenWidth = Engine.screenWidth;
        screenHeight = Engine.screenHeight;
        paint = new Paint();
        // Opaque black (0xFF000000).
        paint.setColor(-16777216);
        starY = new int[starCount];
        starX = new int[starCount];
        starDepth = new int[starCount];
        int index = 0;
        while (index < starCount) {
            starX[index] = ((int) (Math.random() * screenWidth - Engine.screenCenterX)) * 8;
            starY[index] = ((int) (Math.random() * screenHeight - Engine.screenCenterY)) * 8;
            // Depths start at 2, 3, 4 and upward, so stars begin at staggered distances.
            starDepth[index] = index + 2;
            ++index;
        }
    }

    public static void drawStars() {
        paint.setColor(-1);
        for (int i = 0; i < starCount; ++i) {
            int screenStartX = starX[i] / starDepth[i] + Engine.screenCenterX;
            int screenStartY = starY[i] / starDepth[i] + Engine.screenCenterY;
            // Depth is always at least 2 here, so the divisor below is at least 1. Example: x=800
            // at depth 10 projects to 80 from centre, then 88 at depth 9, an 8-pixel streak.
            --starDepth[i];
            int screenEndX = starX[i] / starDepth[i] + Engine.screenCenterX;
            int screenEndY = starY[i] / starDepth[i] + Engine.screenCenterY;
            if (screenEndX >= 0 && screenEndX <= Engine.screenWidth && screenEndY >= 0 && screenEndY <= Engine.screenHeight && starDepth[i] >= 2) {
                // stars get brighter as their depth shrinks
                int brightness = 255 - starDepth[i] * 3;
                paint.setColor(brightness << 16 | (0xff000000 | brightness | brightness << 8));
                Engine.drawLine(screenStartX, screenStartY, screenEndX, screenEndY, paint);
            } else {
                starX[i] = ((int) (Math.random() * screenWidth - Engine.screenCenterX)) * 8;
                starY[i] = ((int) (Math.random() * screenHeight - Engine.screenCenterY)) * 8;
                // Respawned stars start at depth 66, the dimmest and slowest.
                starDepth[i] = 66;
            }
        }
    }

    public static void clear() {
        paint = null;
    }

    public static void reset() {
    }

}
