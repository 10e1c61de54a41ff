/*
 * A fragment flung from a popped grid bubble: it flies in one of four directions at a fixed speed,
 * spinning, and checks each call whether it sits on a visible GridBubble. On a hit it hides itself
 * and grows that bubble through advanceSize(false), which may pop it and launch more fragments.
 * Leaving the screen also hides it. GridBubble.spawnFragments sets direction, size, character and
 * position after taking it from GameState.shotPool.
 */
package bubble.sprites;

import app.game.BitmapSprite;
import app.screens2.GameState;
import com.renriren.bubble.engine.BubbleAnimator;
import com.renriren.bubble.engine.Enums;
import com.renriren.engine.Engine;

public class ShotBubble extends BitmapSprite {
    public int bubbleId;
    public Enums.enumCharacter character = Enums.enumCharacter.shamrock;
    public Enums.enumDirection direction;
    /**
     * Pixels moved per onAction call: 12 on large screens and 8 otherwise.
     * GridBubble.spawnFragments also reads it to offset the start point.
     */
    public int speed = 8;
    public Enums.enumBubbleState size = Enums.enumBubbleState.micro;
    public long lastTick;

    public ShotBubble() {
        activate();
        x = Engine.originX;
        y = Engine.originY;
        if (Engine.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        bubbleId = BubbleAnimator.playFrame(this, size, bubbleId, false, character);

        if (Engine.isLargeScreen()) {
            speed = 12;
        } else {
            speed = 8;
        }
    }

    @Override
    public void onUpdate() {
        if (Engine.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        activate();
        setScale(0.5f);
        setAlpha(150);
        if (Engine.isLargeScreen()) {
            speed = 12;
        } else {
            speed = 8;
        }

        bubbleId = BubbleAnimator.playFrame(this, size, bubbleId, false, character);
        setFiltering(Engine.getFiltering());
    }

    @Override
    public void onAction() {
        if (!visible) {
            return;
        }

        final long tick = Engine.frameCount;
        // Animates at most once per engine frame, even if onAction runs more than once in a frame.
        if ((tick - lastTick) > 0) {
            lastTick = tick;
            bubbleId = BubbleAnimator.playFrame(this, size, bubbleId, false, character);
        }

        switch (direction) {
            case top:
                y -= speed;
                setAngle(getAngle() + 20);
                break;

            case left:
                x -= speed;
                setAngle(getAngle() + 20);
                break;

            case bottom:
                y += speed;
                setAngle(getAngle() + 20);
                break;

            case right:
                setAngle(getAngle() + 20);
                x += speed;
                break;
        }

        // A shot landing exactly on a visible grid bubble is consumed and grows that bubble
        for (int i = 0; i < GameState.bubblePool.activeCount; i++) {
            if (((GridBubble[]) GameState.bubblePool.items)[i].visible) {
                // Positions are compared with exact float equality, so only a bubble whose x and y
                // lie a whole number of speed steps along the shot's line is hit. With speed 8, a
                // shot starting at x = 108 moving left meets a bubble at x = 100 on its first
                // move.
                if (x == ((GridBubble[]) GameState.bubblePool.items)[i].x
                        && y == ((GridBubble[]) GameState.bubblePool.items)[i].y) {
                    visible = false;
                    ((GridBubble[]) GameState.bubblePool.items)[i].advanceSize(false);
                }
            }
        }

        // Off-screen shots are hidden, which stops further updates through the visible check at
        // the top.
        if (x > Engine.screenWidth || y > Engine.screenHeight || x < 0 || y < 0) {
            visible = false;
            return;
        }
    }
}
