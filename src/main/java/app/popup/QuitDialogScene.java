/*
 * Shows a two-button popup with one line of text over a background bitmap. show() creates the
 * bitmap wrapper, the label and a yes and a no button at scaled layout offsets, then sets the
 * shown flag. setX and setY re-place the children relative to the panel's origin. While shown,
 * onAction and onRender pass each frame to the children; hide() clears the flag and recycles the
 * background.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.sprite.LazyBitmap;

public abstract class QuitDialogScene extends GameObject {
    
    /**
     * Background bitmap, assigned in show() and recycled in hide().
     */
    public LazyBitmap sprite;
    public TextLabel quitText;
    public MenuButton yesButton;
    public MenuButton noButton;
    public boolean shown;
    
    @Override
    public void setX(final float x) {
        super.setX(x);
        // Offsets are added to this.x read after super.setX; the buttons sit at 24 and 168 units,
        // each 125 wide, so they do not overlap.
        this.quitText.setX(ScaleUtil.scale(0) + this.x);
        this.yesButton.setX(ScaleUtil.scale(24) + this.x);
        this.noButton.setX(ScaleUtil.scale(168) + this.x);
    }
    
    @Override
    public void setY(final float y) {
        super.setY(y);
        // The label sits at 48 units and both buttons share the row at 370.
        this.quitText.setY(ScaleUtil.scale(48) + this.y);
        this.yesButton.setY(ScaleUtil.scale(370) + this.y);
        this.noButton.setY(ScaleUtil.scale(370) + this.y);
    }
    
    public boolean isShown() {
        return this.shown;
    }
    
    public void show() {
        this.sprite = new LazyBitmap(4);
        (this.quitText = new TextLabel()).setX(ScaleUtil.scale(0));
        this.quitText.setY(ScaleUtil.scale(48));
        this.quitText.setWidth(ScaleUtil.scale(320));
        this.quitText.setHeight(ScaleUtil.scale(48));
        this.quitText.setFlags(-16777216);
        this.quitText.setTextSize(ScaleUtil.scale(30));
        this.quitText.setTextResource(R.string.txtQuitTheGame);
        this.quitText.setHorizontalAlignLegacy(0);
        (this.yesButton = new MenuButton()).setX(ScaleUtil.scale(24));
        this.yesButton.setY(ScaleUtil.scale(370));
        this.yesButton.setWidth(ScaleUtil.scale(125));
        this.yesButton.setHeight(ScaleUtil.scale(33));
        this.yesButton.setTextColor(-1);
        this.yesButton.setTextSize(ScaleUtil.scale(20));
        // Both buttons share bitmap index 15 and pass null for the other three images.
        this.yesButton.setBitmaps(this.loadBitmap(15), null, null, null);
        this.yesButton.setStretched(false);
        this.yesButton.setTextId(R.string.yes);
        // A style id of 0 keeps the button's default style
        if (Engine.getInstance().styleId != 0) {
            this.yesButton.setStyle(Engine.getStyle(Engine.getInstance().styleId));
        }
        (this.noButton = new MenuButton()).setX(ScaleUtil.scale(168));
        this.noButton.setY(ScaleUtil.scale(370));
        this.noButton.setWidth(ScaleUtil.scale(125));
        this.noButton.setHeight(ScaleUtil.scale(33));
        this.noButton.setTextColor(-1);
        this.noButton.setTextSize(ScaleUtil.scale(20));
        this.noButton.setBitmaps(this.loadBitmap(15), null, null, null);
        this.noButton.setStretched(false);
        this.noButton.setTextId(R.string.no);
        // The style id is read at show time only, so a later change leaves these buttons
        // unchanged.
        if (Engine.getInstance().styleId != 0) {
            this.noButton.setStyle(Engine.getStyle(Engine.getInstance().styleId));
        }
        // Set last, after every child exists, so the gated per-frame calls never meet an
        // unassigned child.
        this.shown = true;
    }
    
    public void hide() {
        // Cleared before recycling, so onRender no longer draws the released bitmap.
        this.shown = false;
        this.sprite.onRecycle();
        System.gc();
    }
    
    @Override
    public void onAction() {
        if (this.shown) {
            this.quitText.onAction();
            this.yesButton.onAction();
            this.noButton.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (this.shown) {
            // The background is drawn first and 40 units down, so the label at 48 and the buttons
            // paint over it.
            Engine.drawBitmap(this.sprite.getBitmap(), ScaleUtil.scale(0) + (int)this.x, ScaleUtil.scale(40) + (int)this.y);
            this.quitText.onRender();
            this.yesButton.onRender();
            this.noButton.onRender();
        }
    }
}
