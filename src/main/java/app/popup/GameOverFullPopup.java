/*
 * Presents a game-over panel with a large heading, two text lines and a pair of buttons side by
 * side, drawn over a background bitmap. show() creates the background and the five children and
 * raises visible2. While that flag is set, onAction updates the children, and onRender draws the
 * background, then the children, then calls ShadowStyle.prepare(). hide() clears the flag and
 * recycles the background. setX and setY offset each child from the popup position and need show()
 * to have run, since the children are null before it.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.game2.ShadowStyle;
import app.sprite.LazyBitmap;

abstract public class GameOverFullPopup extends GameObject {

    public MenuButton rateButton;
    public MenuButton retryButton;
    public boolean visible2;
    public TextLabel noMoreTouchLabel;
    public TextLabel goodJobLabel;
    public TextLabel gameOverLabel;
    public LazyBitmap animation;

    @Override
    public void setX(float x) {
        super.setX(x);

        gameOverLabel.setX(ScaleUtil.scale(0) + this.x);
        noMoreTouchLabel.setX(ScaleUtil.scale(0) + this.x);
        goodJobLabel.setX(ScaleUtil.scale(0) + this.x);
        // Retry at 168 and rate at 24, both 125 wide, span 168 to 293 and 24 to 149 in unscaled
        // units, leaving 19 between them.
        retryButton.setX(ScaleUtil.scale(168) + this.x);
        rateButton.setX(ScaleUtil.scale(24) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        // Rows are 72 for the heading, 164 and 228 for the text lines and 348 for both buttons;
        // with y = 30 the heading lands at ScaleUtil.scale(72) + 30.
        gameOverLabel.setY(ScaleUtil.scale(72) + this.y);
        noMoreTouchLabel.setY(ScaleUtil.scale(164) + this.y);
        goodJobLabel.setY(ScaleUtil.scale(228) + this.y);
        retryButton.setY(ScaleUtil.scale(348) + this.y);
        rateButton.setY(ScaleUtil.scale(348) + this.y);
    }

    public boolean isVisible2() {
        return visible2;
    }

    public void show() {

        // Background id 13 is also the one GameOverPopup and LevelCompletePopup load; each show()
        // makes a fresh LazyBitmap.
        animation = new LazyBitmap(13);

        gameOverLabel = new TextLabel();
        // Children are positioned from the origin here; setX and setY must be called afterwards
        // for them to follow the popup's x and y.
        gameOverLabel.setX(ScaleUtil.scale(0));
        gameOverLabel.setY(ScaleUtil.scale(72));
        gameOverLabel.setWidth(ScaleUtil.scale(320));
        gameOverLabel.setHeight(ScaleUtil.scale(48));
        gameOverLabel.setFlags(-1);
        // The heading uses text size 50, against 20 for the two lines below it.
        gameOverLabel.setTextSize(ScaleUtil.scale(50));
        gameOverLabel.setTextResource(R.string.img_gameover);
        gameOverLabel.setHorizontalAlignLegacy(0);

        noMoreTouchLabel = new TextLabel();
        noMoreTouchLabel.setX(ScaleUtil.scale(0));
        noMoreTouchLabel.setY(ScaleUtil.scale(164));
        noMoreTouchLabel.setWidth(ScaleUtil.scale(320));
        noMoreTouchLabel.setHeight(ScaleUtil.scale(48));
        noMoreTouchLabel.setFlags(-1);
        noMoreTouchLabel.setTextSize(ScaleUtil.scale(20));
        noMoreTouchLabel.setTextResource(R.string.gameover_nomoretouch);
        noMoreTouchLabel.setHorizontalAlignLegacy(0);

        goodJobLabel = new TextLabel();
        goodJobLabel.setX(ScaleUtil.scale(0));
        goodJobLabel.setY(ScaleUtil.scale(228));
        goodJobLabel.setWidth(ScaleUtil.scale(320));
        goodJobLabel.setHeight(ScaleUtil.scale(48));
        goodJobLabel.setFlags(-1);
        goodJobLabel.setTextSize(ScaleUtil.scale(20));
        goodJobLabel.setTextResource(R.string.goodJobScore);
        goodJobLabel.setHorizontalAlignLegacy(0);

        retryButton = new MenuButton();
        retryButton.setX(ScaleUtil.scale(168));
        retryButton.setY(ScaleUtil.scale(348));
        retryButton.setWidth(ScaleUtil.scale(125));
        retryButton.setHeight(ScaleUtil.scale(33));
        retryButton.setTextColor(0xFFFFFFFF);
        retryButton.setTextSize(ScaleUtil.scale(14));
        // Both buttons take only a normal image, id 15, and differ only in caption.
        retryButton.setBitmaps(loadBitmap(15), null, null, null);
        retryButton.setStretched(false);
        retryButton.setTextId(R.string.btn_retry);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) retryButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        rateButton = new MenuButton();
        rateButton.setX(ScaleUtil.scale(24));
        rateButton.setY(ScaleUtil.scale(348));
        rateButton.setWidth(ScaleUtil.scale(125));
        rateButton.setHeight(ScaleUtil.scale(33));
        rateButton.setTextColor(0xFFFFFFFF);
        rateButton.setTextSize(ScaleUtil.scale(14));
        rateButton.setBitmaps(loadBitmap(15), null, null, null);
        rateButton.setStretched(false);
        rateButton.setTextId(R.string.btn_ratethegame);
        if (Engine.getInstance().buttonStyleId != 0) rateButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        // Raised only once every child exists.
        visible2 = true;
    }

    public void hide() {
        visible2 = false;
        // Recycles the LazyBitmap from the last show(), so hide() needs a show() before it.
        animation.onRecycle();
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible2) {
            gameOverLabel.onAction();
            noMoreTouchLabel.onAction();
            goodJobLabel.onAction();
            retryButton.onAction();
            rateButton.onAction();
        }
    }

    @Override
    public void onRender() {
        // The panel is drawn ScaleUtil.scale(48) below the popup's y, at its x, both truncated to
        // int, and before the children so they sit over it.
        if (visible2) {
            // background panel
            Engine.drawBitmap(animation.getBitmap(), ScaleUtil.scale(0) + (int) x, ScaleUtil.scale(48) + (int) y);

            gameOverLabel.onRender();
            noMoreTouchLabel.onRender();
            goodJobLabel.onRender();
            retryButton.onRender();
            rateButton.onRender();
            // ShadowStyle.prepare() is called after every child has rendered, once per visible
            // frame.
            ShadowStyle.prepare();
        }
    }
}
