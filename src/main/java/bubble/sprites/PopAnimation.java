/*
 * A one-shot pop effect: each onAction call shows the next image resource, and the sprite hides
 * itself after the last one. GridBubble.spawnFragments takes it from GameState.popPool and places
 * it on the popped bubble. onUpdate rewinds frame to 0 so a reused sprite plays again from the
 * start.
 */
package bubble.sprites;

import app.game.BitmapSprite;
import com.renriren.engine.Engine;

public class PopAnimation extends BitmapSprite {
    /**
     * Step counter for onAction: 0 to 39 are animation steps, and 40 or more means finished.
     */
    public int frame = 0;

    public PopAnimation() {
        activate();
        setSize(64, 64);
        setBitmapResource(69);
    }

    @Override
    public void onUpdate() {
        activate();
        frame = 0;
        setSize(64, 64);
        setBitmapResource(69);
        setFiltering(Engine.getFiltering());
    }

    @Override
    public void onAction() {
        if (!visible) {
            return;
        }

        // Steps through images 69 to 106, then hides the sprite
        switch (frame) {
            // Frames 0 and 1 both show resource 69, and frame n from 2 to 38 shows resource 68 +
            // n. The first image therefore stays for two calls, and the run from frame 0 to hidden
            // takes 40 calls. Frame 0 ends with break and the rest with return, and both leave the
            // method here.
            case 0: setBitmapResource(69); frame++; break;
            case 1: setBitmapResource(69); frame++; return;
            case 2: setBitmapResource(70); frame++; return;
            case 3: setBitmapResource(71); frame++; return;
            case 4: setBitmapResource(72); frame++; return;
            case 5: setBitmapResource(73); frame++; return;
            case 6: setBitmapResource(74); frame++; return;
            case 7: setBitmapResource(75); frame++; return;
            case 8: setBitmapResource(76); frame++; return;
            case 9: setBitmapResource(77); frame++; return;
            case 10: setBitmapResource(78); frame++; return;
            case 11: setBitmapResource(79); frame++; return;
            case 12: setBitmapResource(80); frame++; return;
            case 13: setBitmapResource(81); frame++; return;
            case 14: setBitmapResource(82); frame++; return;
            case 15: setBitmapResource(83); frame++; return;
            case 16: setBitmapResource(84); frame++; return;
            case 17: setBitmapResource(85); frame++; return;
            case 18: setBitmapResource(86); frame++; return;
            case 19: setBitmapResource(87); frame++; return;
            case 20: setBitmapResource(88); frame++; return;
            case 21: setBitmapResource(89); frame++; return;
            case 22: setBitmapResource(90); frame++; return;
            case 23: setBitmapResource(91); frame++; return;
            case 24: setBitmapResource(92); frame++; return;
            case 25: setBitmapResource(93); frame++; return;
            case 26: setBitmapResource(94); frame++; return;
            case 27: setBitmapResource(95); frame++; return;
            case 28: setBitmapResource(96); frame++; return;
            case 29: setBitmapResource(97); frame++; return;
            case 30: setBitmapResource(98); frame++; return;
            case 31: setBitmapResource(99); frame++; return;
            case 32: setBitmapResource(100); frame++; return;
            case 33: setBitmapResource(101); frame++; return;
            case 34: setBitmapResource(102); frame++; return;
            case 35: setBitmapResource(103); frame++; return;
            case 36: setBitmapResource(104); frame++; return;
            case 37: setBitmapResource(105); frame++; return;
            case 38: setBitmapResource(106); frame++; return;
            // Past frame 39 no case matches, and the visibility check above returns first anyway.
            case 39: visible = false; frame++; return;
        }
    }

    @Override
    public void onRender() {
        if (!visible) {
            return;
        }

        // Without a bitmap nothing is drawn, so super.onRender is never reached with none set.
        if (getBitmap() == null) {
            return;
        }

        // A failure while drawing is printed and swallowed, so it does not propagate out of
        // onRender.
        try {
            super.onRender();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
