/*
 * Builds and drives a character-choice popup: a title label over four square image buttons laid
 * out two by two, with a background bitmap behind them. show() creates every child and the
 * background, then raises visible4. onAction and onRender forward each frame to the children only
 * while visible4 is true, and hide() lowers the flag and recycles the background. setX and setY
 * shift all children by the popup position, so they need show() to have run first, because the
 * children are null until then. The offsets in show() and in setX/setY are the same numbers and
 * have to be changed together.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.sprite.LazyBitmap;

/**
 * Being abstract, it is only used through a subclass, which reads and replaces the public fields
 * directly.
 */
abstract public class CharacterSelectPopup extends GameObject {

    public MenuButton characterFourButton;
    public MenuButton characterThreeButton;
    public MenuButton characterTwoButton;
    public MenuButton characterOneButton;
    public TextLabel titleLabel;
    /**
     * Background bitmap, created anew by each show() and recycled by hide(); it is null before the
     * first show().
     */
    public LazyBitmap animation;
    /**
     * Gates onAction and onRender; show() raises it and hide() lowers it, and being public it can
     * also be written from outside.
     */
    public boolean visible4;

    @Override
    public void setX(float x) {
        super.setX(x);

        // Each child sits at a fixed scaled offset from this.x, read after super.setX has run;
        // with x = 10, characterTwoButton lands at ScaleUtil.scale(192) + 10.
        titleLabel.setX(ScaleUtil.scale(0) + this.x);
        // Buttons one and three share column 72 and buttons two and four share column 192, so with
        // 64-wide buttons there are 192 - 72 - 64 = 56 unscaled units between the columns.
        characterOneButton.setX(ScaleUtil.scale(72) + this.x);
        characterTwoButton.setX(ScaleUtil.scale(192) + this.x);
        characterThreeButton.setX(ScaleUtil.scale(72) + this.x);
        characterFourButton.setX(ScaleUtil.scale(192) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        titleLabel.setY(ScaleUtil.scale(36) + this.y);
        // Rows at 108 and 252 leave 252 - 108 - 64 = 80 unscaled units between the top pair and
        // the bottom pair.
        characterOneButton.setY(ScaleUtil.scale(108) + this.y);
        characterTwoButton.setY(ScaleUtil.scale(108) + this.y);
        characterThreeButton.setY(ScaleUtil.scale(252) + this.y);
        characterFourButton.setY(ScaleUtil.scale(252) + this.y);
    }

    public boolean isVisible4() {
        return visible4;
    }

    public void show() {

        // LazyBitmap(4) is the same background id that PackCompletePopup loads; a new instance is
        // made on every show().
        animation = new LazyBitmap(4);

        titleLabel = new TextLabel();
        // Children are placed at raw offsets here, without adding x and y, and only follow the
        // popup's position once setX and setY are called after show().
        titleLabel.setX(ScaleUtil.scale(0));
        titleLabel.setY(ScaleUtil.scale(36));
        titleLabel.setWidth(ScaleUtil.scale(320));
        titleLabel.setHeight(ScaleUtil.scale(48));
        titleLabel.setFlags(-1);
        titleLabel.setTextSize(ScaleUtil.scale(20));
        titleLabel.setTextResource(R.string.choose_character);
        titleLabel.setHorizontalAlignLegacy(0);

        characterOneButton = new MenuButton();
        characterOneButton.setX(ScaleUtil.scale(72));
        characterOneButton.setY(ScaleUtil.scale(108));
        characterOneButton.setWidth(ScaleUtil.scale(64));
        characterOneButton.setHeight(ScaleUtil.scale(64));
        characterOneButton.setTextColor(0xFFFFFFFF);
        characterOneButton.setTextSize(ScaleUtil.scale(20));
        // Only the normal bitmap slot is filled and the caption is null, so each character button
        // is drawn from one image: ids 26, 27, 28 and 29 for buttons one to four.
        characterOneButton.setBitmaps(loadBitmap(26), null, null, null);
        characterOneButton.setStretched(false);
        characterOneButton.setText(null);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) characterOneButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        characterTwoButton = new MenuButton();
        characterTwoButton.setX(ScaleUtil.scale(192));
        characterTwoButton.setY(ScaleUtil.scale(108));
        characterTwoButton.setWidth(ScaleUtil.scale(64));
        characterTwoButton.setHeight(ScaleUtil.scale(64));
        characterTwoButton.setTextColor(0xFFFFFFFF);
        characterTwoButton.setTextSize(ScaleUtil.scale(20));
        characterTwoButton.setBitmaps(loadBitmap(27), null, null, null);
        characterTwoButton.setStretched(false);
        characterTwoButton.setText(null);
        if (Engine.getInstance().buttonStyleId != 0) characterTwoButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        characterThreeButton = new MenuButton();
        characterThreeButton.setX(ScaleUtil.scale(72));
        characterThreeButton.setY(ScaleUtil.scale(252));
        characterThreeButton.setWidth(ScaleUtil.scale(64));
        characterThreeButton.setHeight(ScaleUtil.scale(64));
        characterThreeButton.setTextColor(0xFFFFFFFF);
        characterThreeButton.setTextSize(ScaleUtil.scale(20));
        characterThreeButton.setBitmaps(loadBitmap(28), null, null, null);
        characterThreeButton.setStretched(false);
        characterThreeButton.setText(null);
        if (Engine.getInstance().buttonStyleId != 0) characterThreeButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        characterFourButton = new MenuButton();
        characterFourButton.setX(ScaleUtil.scale(192));
        characterFourButton.setY(ScaleUtil.scale(252));
        characterFourButton.setWidth(ScaleUtil.scale(64));
        characterFourButton.setHeight(ScaleUtil.scale(64));
        characterFourButton.setTextColor(0xFFFFFFFF);
        characterFourButton.setTextSize(ScaleUtil.scale(20));
        characterFourButton.setBitmaps(loadBitmap(29), null, null, null);
        characterFourButton.setStretched(false);
        characterFourButton.setText(null);
        if (Engine.getInstance().buttonStyleId != 0) characterFourButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        // Raised only after every child exists, so the gated onAction and onRender reach fully
        // built children.
        visible4 = true;
    }

    public void hide() {
        visible4 = false;
        // hide() needs a prior show(), since animation is null until show() creates it.
        animation.onRecycle();
        // System.gc() asks the JVM to run garbage collection after the recycle; the JVM may ignore
        // the request.
        System.gc();
    }

    @Override
    public void onAction() {
        // Children are updated in the same order in which onRender draws them.
        if (visible4) {
            titleLabel.onAction();
            characterOneButton.onAction();
            characterTwoButton.onAction();
            characterThreeButton.onAction();
            characterFourButton.onAction();
        }
    }

    @Override
    public void onRender() {
        // The background is drawn first, at the popup position truncated to int with no extra
        // offset, so the label and buttons drawn after it appear on top.
        if (visible4) {
            // background panel
            Engine.drawBitmap(animation.getBitmap(), (int) x, (int) y);

            titleLabel.onRender();
            characterOneButton.onRender();
            characterTwoButton.onRender();
            characterThreeButton.onRender();
            characterFourButton.onRender();
        }
    }
}
