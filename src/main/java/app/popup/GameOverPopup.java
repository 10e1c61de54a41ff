/*
 * Presents a one-button game-over panel: a large heading, two text lines and a retry button over a
 * background bitmap. show() builds all of it and raises visible9, and that flag gates onAction and
 * onRender. onRender draws the background first, then the children, then calls
 * ShadowStyle.prepare(). hide() clears the flag and recycles the background. setX and setY
 * reposition the children and work only after show() has created them.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.game2.ShadowStyle;
import app.sprite.LazyBitmap;

abstract public class GameOverPopup extends GameObject {

    public TextLabel noMoreTouchLabel2;
    public TextLabel gameOverLabel;
    public MenuButton retryButton;
    public TextLabel noMoreTouchLabel;
    public LazyBitmap animation;
    public boolean visible9;

    @Override
    public void setX(float x) {
        super.setX(x);

        gameOverLabel.setX(ScaleUtil.scale(0) + this.x);
        // The retry button at 90, 125 wide, spans 90 to 215 in unscaled units; with x = 10 it goes
        // to ScaleUtil.scale(90) + 10.
        retryButton.setX(ScaleUtil.scale(90) + this.x);
        noMoreTouchLabel2.setX(ScaleUtil.scale(0) + this.x);
        noMoreTouchLabel.setX(ScaleUtil.scale(0) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        gameOverLabel.setY(ScaleUtil.scale(72) + this.y);
        retryButton.setY(ScaleUtil.scale(348) + this.y);
        // noMoreTouchLabel2 is the upper line at 164 and noMoreTouchLabel the lower one at 240.
        noMoreTouchLabel2.setY(ScaleUtil.scale(164) + this.y);
        noMoreTouchLabel.setY(ScaleUtil.scale(240) + this.y);
    }

    public boolean isVisible9() {
        return visible9;
    }

    public void show() {

        // Each show() creates a new background LazyBitmap with id 13.
        animation = new LazyBitmap(13);

        gameOverLabel = new TextLabel();
        // These offsets repeat those in setX/setY without the popup position; keep both sets in
        // step when moving a child.
        gameOverLabel.setX(ScaleUtil.scale(0));
        gameOverLabel.setY(ScaleUtil.scale(72));
        gameOverLabel.setWidth(ScaleUtil.scale(320));
        gameOverLabel.setHeight(ScaleUtil.scale(48));
        gameOverLabel.setFlags(-1);
        gameOverLabel.setTextSize(ScaleUtil.scale(50));
        gameOverLabel.setTextResource(R.string.img_gameover);
        gameOverLabel.setHorizontalAlignLegacy(0);

        retryButton = new MenuButton();
        retryButton.setX(ScaleUtil.scale(90));
        retryButton.setY(ScaleUtil.scale(348));
        retryButton.setWidth(ScaleUtil.scale(125));
        retryButton.setHeight(ScaleUtil.scale(33));
        retryButton.setTextColor(0xFFFFFFFF);
        retryButton.setTextSize(ScaleUtil.scale(14));
        retryButton.setBitmaps(loadBitmap(15), null, null, null);
        retryButton.setStretched(false);
        retryButton.setTextId(R.string.btn_retry);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) retryButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        noMoreTouchLabel2 = new TextLabel();
        noMoreTouchLabel2.setX(ScaleUtil.scale(0));
        noMoreTouchLabel2.setY(ScaleUtil.scale(164));
        noMoreTouchLabel2.setWidth(ScaleUtil.scale(320));
        noMoreTouchLabel2.setHeight(ScaleUtil.scale(48));
        noMoreTouchLabel2.setFlags(-1);
        noMoreTouchLabel2.setTextSize(ScaleUtil.scale(20));
        // This upper label carries gameover_nomoretouch, while noMoreTouchLabel below it carries
        // gameover_possiblein.
        noMoreTouchLabel2.setTextResource(R.string.gameover_nomoretouch);
        noMoreTouchLabel2.setHorizontalAlignLegacy(0);

        noMoreTouchLabel = new TextLabel();
        noMoreTouchLabel.setX(ScaleUtil.scale(0));
        noMoreTouchLabel.setY(ScaleUtil.scale(240));
        noMoreTouchLabel.setWidth(ScaleUtil.scale(320));
        noMoreTouchLabel.setHeight(ScaleUtil.scale(48));
        noMoreTouchLabel.setFlags(-1);
        noMoreTouchLabel.setTextSize(ScaleUtil.scale(20));
        noMoreTouchLabel.setTextResource(R.string.gameover_possiblein);
        noMoreTouchLabel.setHorizontalAlignLegacy(0);

        // Raised only after all four children exist.
        visible9 = true;
    }

    public void hide() {
        visible9 = false;
        // hide() must follow a show(), since animation is only created there.
        animation.onRecycle();
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible9) {
            gameOverLabel.onAction();
            retryButton.onAction();
            noMoreTouchLabel2.onAction();
            noMoreTouchLabel.onAction();
        }
    }

    @Override
    public void onRender() {
        // The background goes ScaleUtil.scale(48) below the popup's y and is drawn before the
        // children so they appear on top.
        if (visible9) {
            // background panel
            Engine.drawBitmap(animation.getBitmap(), ScaleUtil.scale(0) + (int) x, ScaleUtil.scale(48) + (int) y);

            gameOverLabel.onRender();
            retryButton.onRender();
            noMoreTouchLabel2.onRender();
            noMoreTouchLabel.onRender();
            // Called last, after all four children have rendered.
            ShadowStyle.prepare();
        }
    }
}
