/*
 * Drives one grid bubble: it drops from the top edge to its row while fading in, then grows micro,
 * mini, medium, big on each tap or ShotBubble hit, and pops on the growth after big. setup sets
 * its cell and landing height, and onUpdate returns it to falling with a random colour index. A
 * pop adds score and hides the bubble. Through spawnFragments it also sends four ShotBubble
 * objects outward plus a PopAnimation, so pops can chain. Taps are logged in GameState.tapHistory
 * and spend GameState taps.
 */
package bubble.sprites;

import app.game.BitmapSprite;
import app.game.TouchState;
import app.screens2.GameState;
import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.engine.BubbleAnimator;
import com.renriren.bubble.engine.Enums;
import com.renriren.engine.Engine;

public final class GridBubble extends BitmapSprite {
    /**
     * Each falling frame moves (int)(targetY / 25) + 1 pixels. A bubble landing at 300 moves 13
     * per frame and lands on the 24th frame, where y is clamped back to 300.
     */
    private static final float MOVE_DIVISOR = 25f;
    private static final int BUBBLE_SCORE = 10;

    public Enums.enumCharacter character = Enums.enumCharacter.shamrock;
    public int gridCol = 0;
    public int gridRow = 0;
    public Enums.enumBubbleState size = Enums.enumBubbleState.micro;
    public float scale;
    public int colorIndex;
    public float targetY;
    public long lastTick;
    public boolean landed;

    public GridBubble() {
        activate();
        x = Engine.originX;
        y = Engine.originY;
        if (Engine.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        colorIndex = 0;
        colorIndex = BubbleAnimator.playFrame(this, size, colorIndex, true, character);
        setFiltering(Engine.getFiltering());
    }

    @Override
    public void onUpdate() {
        landed = false;
        activate();
        colorIndex = (int) (Math.random() * 7);
        if (Engine.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        colorIndex = BubbleAnimator.playFrame(this, size, colorIndex, true, character);
        setFiltering((Engine.getFiltering()));
    }

    @Override
    public void onAction() {
        if (!GameState.isRunning) {
            return;
        }

        final long tick = Engine.frameCount;
        // While falling this runs on every frame. Once landed it runs only when more than one
        // frame has passed, so the animation advances at most every other frame.
        if ((tick - lastTick) > 1 || !landed) {
            lastTick = tick;
            colorIndex = BubbleAnimator.playFrame(this, size, colorIndex, true, character);
            final boolean gameOver = GameState.gameOver;

            if (!landed) {
                // Drops in from the top and fades in until it reaches its row
                y = y + ((int) (targetY / MOVE_DIVISOR) + 1);
                // Opacity follows how far down the bubble is: at y = 150 of targetY = 300, alpha
                // is 127. Values outside 0 to 255 are skipped, and the landing step sets 255.
                final int alpha = (int) ((y / targetY) * 255f);
                if (alpha <= 255 && alpha >= 0) {
                    setAlpha(alpha);
                }
                if (y >= targetY) {
                    setAlpha(255);
                    landed = true;
                    y = targetY;
                }
                return;
            }
        }

        // Once landed, taps are checked on every frame, even when the animation step above was
        // skipped; no tap is handled on a frame spent falling.
        if (TouchState.down && GameState.isInputEnabled()) {
            if (GameState.tapsLeft > 0) {
                if (containsPoint(TouchState.touchX, TouchState.touchY)) {
                    if (GameState.tapHistory.length() > 0) {
                        GameState.tapHistory += ",";
                    }

                    // Entries are "col-row" separated by commas, so two taps give for example
                    // "2-3,0-1".
                    GameState.tapHistory += gridCol + "-" + gridRow;
                    // Fragments are spawned before advanceSize. spawnFragments acts only on a big
                    // bubble, so a tap that grows medium to big sends none, while a tap on a big
                    // bubble sends them before it is hidden.
                    spawnFragments();
                    GameState.useTap();
                    advanceSize(true);
                }
            }
        }
    }

    @Override
    public void onRender() {
        super.onRender();
    }

    /**
     * Grows the bubble one size step; on big it instead adds BUBBLE_SCORE and hides the bubble,
     * leaving size at big. Hidden bubbles are ignored, so a popped bubble cannot score twice.
     * Passing false spawns fragments here, which is the path ShotBubble hits use; taps pass true
     * because they have spawned them already.
     */
    public void advanceSize(boolean enableVibrate) {
        if (!visible) {
            return;
        }

        switch (size) {
            case micro:
                size = Enums.enumBubbleState.mini;
                // The sound plays only while BubbleApp.soundOn is false and then sets it, so later
                // growths skip it for as long as the flag stays set.
                if (!BubbleApp.soundOn) {
                    BubbleApp.bubbleImageA.play();
                    BubbleApp.soundOn = true;
                }
                break;
            case mini:
                size = Enums.enumBubbleState.medium;
                if (!BubbleApp.soundOn) {
                    BubbleApp.bubbleImageA.play();
                    BubbleApp.soundOn = true;
                }
                break;
            case medium:
                size = Enums.enumBubbleState.big;
                if (!BubbleApp.soundOn) {
                    BubbleApp.bubbleImageA.play();
                    BubbleApp.soundOn = true;
                }
                break;
            case big:
                GameState.addScore(BUBBLE_SCORE);

                if (!enableVibrate) {
                    spawnFragments();
                }

                if (!BubbleApp.vibrateOn) {
                    BubbleApp.bubbleImageE.play();
                    BubbleApp.vibrateOn = true;
                }

                visible = false;
                break;
        }

        updateScale();
    }

    public void spawnFragments() {
        if (size != Enums.enumBubbleState.big) {
            return;
        }

        // Each fragment starts one speed step behind the bubble, against its direction of travel.
        // Its first move in ShotBubble.onAction therefore brings it back exactly onto this x and
        // y.
        ShotBubble top = GameState.shotPool.obtain();
        top.x = x;
        top.y = y + top.speed;
        top.direction = Enums.enumDirection.top;
        top.size = size;
        top.character = character;

        ShotBubble left = GameState.shotPool.obtain();
        left.x = x + left.speed;
        left.y = y;
        left.direction = Enums.enumDirection.left;
        left.size = size;
        left.character = character;

        ShotBubble bottom = GameState.shotPool.obtain();
        bottom.x = x;
        bottom.y = y - bottom.speed;
        bottom.direction = Enums.enumDirection.bottom;
        bottom.size = size;
        bottom.character = character;

        ShotBubble right = GameState.shotPool.obtain();
        right.x = x - right.speed;
        right.y = y;
        right.direction = Enums.enumDirection.right;
        right.size = size;
        right.character = character;

        final PopAnimation pop = (PopAnimation) GameState.popPool.obtain();
        pop.x = x;
        pop.y = y;
    }

    public void updateScale() {
        switch (size) {
            case micro:
                scale = 0.5f;
                break;

            case mini:
                scale = 0.666f;
                break;

            case medium:
                scale = 0.75f;
                break;

            case big:
                scale = 1f;
                break;
        }
    }

    public void setup(float spawnX, float targetY, int col, int row, Enums.enumCharacter character) {
        this.character = character;
        this.x = spawnX;
        this.y = 0f;
        this.targetY = targetY;
        this.gridCol = col;
        this.gridRow = row;
    }
}
