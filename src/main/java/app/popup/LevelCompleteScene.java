/*
 * Builds and drives a popup panel of four text labels and two buttons over a background bitmap.
 * show() creates the bitmap wrapper and every child at fixed layout offsets scaled through
 * ScaleUtil, then sets the shown flag. setX and setY move the panel and re-place each child at the
 * same offsets from the new origin. While shown is true, onAction and onRender pass each frame to
 * the children, drawing the background beneath them. hide() clears the flag and recycles the
 * background. The children are assigned only in show(), so it has to run before the setters or the
 * per-frame calls.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.sprite.LazyBitmap;
import app.game2.ShadowStyle;

public abstract class LevelCompleteScene extends GameObject {
    
    public MenuButton nextLevelButton;
    public MenuButton retryButton;
    public TextLabel scoreText;
    public TextLabel levelText;
    public TextLabel goodJobText;
    /**
     * Background bitmap, assigned in show() and recycled in hide(); the labels and buttons are not
     * released there.
     */
    public LazyBitmap sprite;
    /**
     * Starts false by default, turns true at the end of show() and false in hide(); while false,
     * onAction and onRender do nothing.
     */
    public boolean shown;
    public TextLabel touchesText;
    
    @Override
    public void setX(final float x) {
        // Offsets are added to this.x read after super.setX, so each child keeps its distance from
        // the panel's origin.
        super.setX(x);
        this.goodJobText.setX(ScaleUtil.scale(0) + this.x);
        this.levelText.setX(ScaleUtil.scale(0) + this.x);
        this.scoreText.setX(ScaleUtil.scale(0) + this.x);
        this.touchesText.setX(ScaleUtil.scale(0) + this.x);
        // Buttons are 125 units wide, so retry spans 24 to 149 and next-level 168 to 293, leaving
        // 19 units between them; with a scale of 1.5 the next-level button lands 252 pixels right
        // of the origin, since scale() truncates.
        this.retryButton.setX(ScaleUtil.scale(24) + this.x);
        this.nextLevelButton.setX(ScaleUtil.scale(168) + this.x);
    }
    
    @Override
    public void setY(final float y) {
        super.setY(y);
        // The four labels stack at 72, 164, 204 and 240 units below the origin, and both buttons
        // share the row at 348.
        this.goodJobText.setY(ScaleUtil.scale(72) + this.y);
        this.levelText.setY(ScaleUtil.scale(164) + this.y);
        this.scoreText.setY(ScaleUtil.scale(204) + this.y);
        this.touchesText.setY(ScaleUtil.scale(240) + this.y);
        this.retryButton.setY(ScaleUtil.scale(348) + this.y);
        this.nextLevelButton.setY(ScaleUtil.scale(348) + this.y);
    }
    
    public boolean isShown() {
        return this.shown;
    }
    
    public void show() {
        // Each call builds new children, and they are placed at the bare offsets without this.x or
        // this.y, so they match the panel only at the origin or after setX and setY run again.
        this.sprite = new LazyBitmap(13);
        (this.goodJobText = new TextLabel()).setX(ScaleUtil.scale(0));
        this.goodJobText.setY(ScaleUtil.scale(72));
        this.goodJobText.setWidth(ScaleUtil.scale(320));
        this.goodJobText.setHeight(ScaleUtil.scale(48));
        this.goodJobText.setFlags(-1);
        this.goodJobText.setTextSize(ScaleUtil.scale(50));
        this.goodJobText.setTextResource(R.string.img_goodjob);
        this.goodJobText.setHorizontalAlignLegacy(0);
        (this.levelText = new TextLabel()).setX(ScaleUtil.scale(0));
        this.levelText.setY(ScaleUtil.scale(164));
        this.levelText.setWidth(ScaleUtil.scale(320));
        this.levelText.setHeight(ScaleUtil.scale(48));
        this.levelText.setFlags(-1);
        this.levelText.setTextSize(ScaleUtil.scale(20));
        this.levelText.setTextResource(R.string.goodJobLevel);
        this.levelText.setHorizontalAlignLegacy(0);
        (this.scoreText = new TextLabel()).setX(ScaleUtil.scale(0));
        this.scoreText.setY(ScaleUtil.scale(204));
        this.scoreText.setWidth(ScaleUtil.scale(320));
        this.scoreText.setHeight(ScaleUtil.scale(48));
        this.scoreText.setFlags(-1);
        this.scoreText.setTextSize(ScaleUtil.scale(20));
        this.scoreText.setTextResource(R.string.goodJobScore);
        this.scoreText.setHorizontalAlignLegacy(0);
        (this.touchesText = new TextLabel()).setX(ScaleUtil.scale(0));
        this.touchesText.setY(ScaleUtil.scale(240));
        this.touchesText.setWidth(ScaleUtil.scale(320));
        this.touchesText.setHeight(ScaleUtil.scale(48));
        this.touchesText.setFlags(-1);
        this.touchesText.setTextSize(ScaleUtil.scale(20));
        this.touchesText.setTextResource(R.string.goodJobTouches);
        this.touchesText.setHorizontalAlignLegacy(0);
        (this.retryButton = new MenuButton()).setX(ScaleUtil.scale(24));
        this.retryButton.setY(ScaleUtil.scale(348));
        this.retryButton.setWidth(ScaleUtil.scale(125));
        this.retryButton.setHeight(ScaleUtil.scale(33));
        this.retryButton.setTextColor(-1);
        this.retryButton.setTextSize(ScaleUtil.scale(14));
        // Both buttons use the same bitmap index 15 for their first image and pass null for the
        // other three.
        this.retryButton.setBitmaps(this.loadBitmap(15), null, null, null);
        this.retryButton.setStretched(false);
        this.retryButton.setTextId(R.string.btn_retry);
        // A style id of 0 keeps the button's default style
        if (Engine.getInstance().styleId != 0) {
            this.retryButton.setStyle(Engine.getStyle(Engine.getInstance().styleId));
        }
        (this.nextLevelButton = new MenuButton()).setX(ScaleUtil.scale(168));
        this.nextLevelButton.setY(ScaleUtil.scale(348));
        this.nextLevelButton.setWidth(ScaleUtil.scale(125));
        this.nextLevelButton.setHeight(ScaleUtil.scale(33));
        this.nextLevelButton.setTextColor(-1);
        this.nextLevelButton.setTextSize(ScaleUtil.scale(14));
        this.nextLevelButton.setBitmaps(this.loadBitmap(15), null, null, null);
        this.nextLevelButton.setStretched(false);
        this.nextLevelButton.setTextId(R.string.btn_nextlevel);
        // The style id is read once, here, so a later change to it does not restyle buttons
        // already built.
        if (Engine.getInstance().styleId != 0) {
            this.nextLevelButton.setStyle(Engine.getStyle(Engine.getInstance().styleId));
        }
        // Set only after every child exists, so the gated onAction and onRender never reach an
        // unassigned child.
        this.shown = true;
    }
    
    public void hide() {
        // Cleared before the bitmap is recycled, so onRender stops drawing it from the next frame
        // on.
        this.shown = false;
        this.sprite.onRecycle();
        System.gc();
    }
    
    @Override
    public void onAction() {
        if (this.shown) {
            this.goodJobText.onAction();
            this.levelText.onAction();
            this.scoreText.onAction();
            this.touchesText.onAction();
            this.retryButton.onAction();
            this.nextLevelButton.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (this.shown) {
            // The background goes first so the labels and buttons paint over it; its top sits 48
            // units down, 24 units above the first label.
            Engine.drawBitmap(this.sprite.getBitmap(), ScaleUtil.scale(0) + (int)this.x, ScaleUtil.scale(48) + (int)this.y);
            this.goodJobText.onRender();
            this.levelText.onRender();
            this.scoreText.onRender();
            this.touchesText.onRender();
            this.retryButton.onRender();
            this.nextLevelButton.onRender();
            ShadowStyle.prepare();
        }
    }
}
