/*
 * Shows a single text label over a background bitmap; show() creates both and sets the shown flag,
 * setX and setY keep the label 48 and 96 units from the origin, onAction and onRender forward
 * frames only while shown, and hide() recycles the background.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.TextLabel;
import app.sprite.LazyBitmap;

public abstract class TutorialScene extends GameObject {
    
    public LazyBitmap sprite;
    public TextLabel touchMeText;
    public boolean shown;
    
    @Override
    public void setX(final float x) {
        super.setX(x);
        this.touchMeText.setX(ScaleUtil.scale(48) + this.x);
    }
    
    @Override
    public void setY(final float y) {
        super.setY(y);
        this.touchMeText.setY(ScaleUtil.scale(96) + this.y);
    }
    
    public boolean isShown() {
        return this.shown;
    }
    
    public void show() {
        this.sprite = new LazyBitmap(18);
        (this.touchMeText = new TextLabel()).setX(ScaleUtil.scale(48) + this.x);
        this.touchMeText.setY(ScaleUtil.scale(96) + this.y);
        this.touchMeText.setWidth(ScaleUtil.scale(192));
        this.touchMeText.setHeight(ScaleUtil.scale(48));
        this.touchMeText.setFlags(-16777216);
        this.touchMeText.setTextSize(ScaleUtil.scale(20));
        this.touchMeText.setTextResource(R.string.tutorial_touchme);
        this.touchMeText.setHorizontalAlignLegacy(0);
        this.shown = true;
    }
    
    public void hide() {
        // Cleared before recycling, so onRender stops drawing the released bitmap.
        this.shown = false;
        this.sprite.onRecycle();
        System.gc();
    }
    
    @Override
    public void onAction() {
        if (this.shown) {
            this.touchMeText.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (this.shown) {
            // The background is drawn 40 and 75 units from the origin, beneath the label.
            Engine.drawBitmap(this.sprite.getBitmap(), ScaleUtil.scale(40) + (int)this.x, ScaleUtil.scale(75) + (int)this.y);
            this.touchMeText.onRender();
        }
    }
}
