/*
 * A spinning particle with one of six random images that, once launched from a point, follows a
 * curve computed by CubicInterpolator toward an end point 200 * BubbleApp.scale past the bottom
 * edge. It hides after passing the bottom. randomize, called on construction and from onUpdate,
 * picks the image and spin. launch then sets the start, builds the curve with computeArc and
 * resets progress, and onAction advances along the curve.
 */
package bubble.sprites;

import app.game.BitmapSprite;
import app.game.MathUtil;
import app.levels.CubicInterpolator;
import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;

public final class Sparkle extends BitmapSprite {
    public boolean highlighted;
    public int speed;
    public float progress;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float midX;
    public float arcHeight;
    /**
     * Output buffer that CubicInterpolator.interpolate fills on each onAction call; the same array
     * is reused every time.
     */
    public float[] position = new float[2];

    public Sparkle() {
        randomize();
    }

    @Override
    public void onUpdate() {
        randomize();
    }

    public final void randomize() {
        setFiltering(Engine.getFiltering());

        switch ((int)(Math.random() * 6)) {
            case 0:
                setBitmapResource(26);
                highlighted = false;
                break;
            case 1:
                setBitmapResource(27);
                highlighted = false;
                break;
            case 2:
                setBitmapResource(28);
                highlighted = false;
                break;
            case 3:
                setBitmapResource(29);
                highlighted = false;
                break;
            case 4:
                setBitmapResource(30);
                highlighted = false;
                break;
            case 5:
                setBitmapResource(31);
                highlighted = false;
                break;
        }

        progress = 0f;
        if (MathUtil.randomBoolean()) {
            // Spin is MathUtil.randomIntRange(1, 10) degrees per call, negated on a coin flip so
            // about half turn the other way.
            speed = -MathUtil.randomIntRange(1, 10);
        } else {
            speed = MathUtil.randomIntRange(1, 10);
        }
    }

    // Picks a random end point left or right of the start, below the bottom of the screen
    public void computeArc() {
        int dir = (int)(Math.random() * 2);
        if (dir != 1) {
            endX = startX - ((float)Math.random() * 300f) * BubbleApp.scale;
            endY = Engine.screenHeight + 200f * BubbleApp.scale;
            midX = (startX + endX) / 2f;
            // arcHeight divides startY by a random factor below 3, so it is at least startY / 3; a
            // factor of 1.5 with startY = 600 gives 400.
            arcHeight = startY / ((float)Math.random() * 3f);
        } else {
            endX = startX + ((float)Math.random() * 300f) * BubbleApp.scale;
            endY = Engine.screenHeight + 200f * BubbleApp.scale;
            midX = (startX + endX) / 2f;
            arcHeight = startY / ((float)Math.random() * 3f);
        }
    }

    @Override
    public void onAction() {
        if (!visible) {
            return;
        }

        if (progress < 1f) {
            // Progress grows by 0.015 per call, reaches 1 after 67 calls and then holds at 1.
            progress += .015;
        } else {
            progress = 1f;
        }

        setAngle(getAngle() + speed);
        // This tests y from the previous call, before the new position is computed below, so the
        // sprite hides one call after passing the bottom edge.
        if (y > Engine.screenHeight) {
            visible = false;
        }

        CubicInterpolator.interpolate(startX, startY, midX, arcHeight, endX, endY, progress, position);
        x = position[0];
        y = position[1];
    }

    @Override
    public void onRender() {
        if (getBitmap() != null) {
            try {
                super.onRender();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The highlight image is drawn at the sprite's position and angle at scale 1, on top of
        // the normal bitmap.
        if (highlighted) {
            Engine.drawImage(Engine.getImage(32), (int)x, (int)y, getAngle(), 1f, BubbleApp.basePaint);
        }
    }

    public Sparkle launch(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        computeArc();
        this.x = startX;
        this.y = startY;
        progress = 0f;
        setAngle((int)(Math.random() * 360));
        return this;
    }
}
