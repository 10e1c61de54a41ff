/*
 * Draws a single bitmap, LazyBitmap id 21, at the popup's truncated position while visible8 is
 * set; show() creates it, hide() clears the flag and recycles it, and onAction does nothing.
 */
package app.popup;

import com.renriren.engine.Engine;

import app.game.GameObject;
import app.sprite.LazyBitmap;

abstract public class OverlayScreen extends GameObject {

    public LazyBitmap animation;
    public boolean visible8;

    @Override
    public void setX(float x) {
        super.setX(x);

    }

    @Override
    public void setY(float y) {
        super.setY(y);

    }

    public boolean isVisible8() {
        return visible8;
    }

    public void show() {

        animation = new LazyBitmap(21);

        visible8 = true;
    }

    public void hide() {
        // hide() needs a prior show(), which is what creates animation.
        visible8 = false;
        animation.onRecycle();
        System.gc();
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        if (visible8) {
            Engine.drawBitmap(animation.getBitmap(), (int) x, (int) y);
        }
    }
}
