/*
 * Presents a level-pack-complete screen: a heading, nine text lines, two pack-unlocked lines and a
 * pair of buttons, drawn over a background bitmap. show() creates the background and all fourteen
 * children and raises visible5. While it is set, onAction updates the children and onRender draws
 * the background and then the children in one fixed order. hide() lowers the flag and recycles the
 * background. setX and setY move each child by the popup's position and need show() to have
 * created them first; the offsets there repeat those set in show().
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;
import app.sprite.LazyBitmap;

abstract public class PackCompletePopup extends GameObject {

    /**
     * Fields are declared out of screen order; their vertical place comes from setY and show(),
     * not from this list.
     */
    public TextLabel packUnlockedLine2Label;
    public TextLabel packUnlockedLine1Label;
    public MenuButton continueButton;
    public TextLabel line6Label;
    public TextLabel line5Label;
    public TextLabel line4Label;
    public TextLabel line3Label;
    public TextLabel line2Label;
    public TextLabel line1Label;
    public MenuButton rateButton;
    public TextLabel titleLabel;
    public TextLabel line7Label;
    public TextLabel line8Label;
    public TextLabel line9Label;
    /**
     * Background LazyBitmap, id 4 as in CharacterSelectPopup, created by show() and recycled by
     * hide().
     */
    public LazyBitmap animation;
    /**
     * Gates onAction and onRender; show() raises it and hide() lowers it.
     */
    public boolean visible5;

    @Override
    public void setX(float x) {
        super.setX(x);

        // Every label starts at column 0 with width 320; only the two buttons are offset, rate at
        // 24 and continue at 168.
        titleLabel.setX(ScaleUtil.scale(0) + this.x);
        // Both buttons are 125 wide, so they span 24 to 149 and 168 to 293 unscaled, 19 apart.
        rateButton.setX(ScaleUtil.scale(24) + this.x);
        continueButton.setX(ScaleUtil.scale(168) + this.x);
        line1Label.setX(ScaleUtil.scale(0) + this.x);
        line2Label.setX(ScaleUtil.scale(0) + this.x);
        line3Label.setX(ScaleUtil.scale(0) + this.x);
        line4Label.setX(ScaleUtil.scale(0) + this.x);
        line5Label.setX(ScaleUtil.scale(0) + this.x);
        line6Label.setX(ScaleUtil.scale(0) + this.x);
        line7Label.setX(ScaleUtil.scale(0) + this.x);
        line8Label.setX(ScaleUtil.scale(0) + this.x);
        line9Label.setX(ScaleUtil.scale(0) + this.x);
        packUnlockedLine1Label.setX(ScaleUtil.scale(0) + this.x);
        packUnlockedLine2Label.setX(ScaleUtil.scale(0) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        // The heading sits at the popup's top edge, offset 0, where the other popups use 36 or 72.
        titleLabel.setY(ScaleUtil.scale(0) + this.y);
        // Both buttons share row 372, 48 below the last pack-unlocked line at 324.
        rateButton.setY(ScaleUtil.scale(372) + this.y);
        continueButton.setY(ScaleUtil.scale(372) + this.y);
        // Text lines step by 24 from 84, so line n is at 84 + 24 × (n − 1): line9 is at 84 + 192 =
        // 276, and the two pack-unlocked lines continue the sequence at 300 and 324.
        line1Label.setY(ScaleUtil.scale(84) + this.y);
        line2Label.setY(ScaleUtil.scale(108) + this.y);
        line3Label.setY(ScaleUtil.scale(132) + this.y);
        line4Label.setY(ScaleUtil.scale(156) + this.y);
        line5Label.setY(ScaleUtil.scale(180) + this.y);
        line6Label.setY(ScaleUtil.scale(204) + this.y);
        line7Label.setY(ScaleUtil.scale(228) + this.y);
        line8Label.setY(ScaleUtil.scale(252) + this.y);
        line9Label.setY(ScaleUtil.scale(276) + this.y);
        packUnlockedLine1Label.setY(ScaleUtil.scale(300) + this.y);
        packUnlockedLine2Label.setY(ScaleUtil.scale(324) + this.y);
    }

    public boolean isVisible5() {
        return visible5;
    }

    /**
     * Every call builds all children from scratch, so any text or state set on the previous ones
     * is lost.
     */
    public void show() {

        // Each show() makes a new background bitmap; only hide() recycles it.
        animation = new LazyBitmap(4);

        titleLabel = new TextLabel();
        // Positions here are from the origin; setX and setY after show() add the popup's x and y.
        titleLabel.setX(ScaleUtil.scale(0));
        titleLabel.setY(ScaleUtil.scale(0));
        titleLabel.setWidth(ScaleUtil.scale(320));
        titleLabel.setHeight(ScaleUtil.scale(48));
        titleLabel.setFlags(-1);
        // Heading text size is 35, larger than the 16 used by every line below it.
        titleLabel.setTextSize(ScaleUtil.scale(35));
        titleLabel.setTextResource(R.string.img_congrats);
        titleLabel.setHorizontalAlignLegacy(0);

        rateButton = new MenuButton();
        rateButton.setX(ScaleUtil.scale(24));
        rateButton.setY(ScaleUtil.scale(372));
        rateButton.setWidth(ScaleUtil.scale(125));
        rateButton.setHeight(ScaleUtil.scale(33));
        rateButton.setTextColor(0xFFFFFFFF);
        rateButton.setTextSize(ScaleUtil.scale(14));
        // Both buttons use image id 15 as their only bitmap and differ only in caption.
        rateButton.setBitmaps(loadBitmap(15), null, null, null);
        rateButton.setStretched(false);
        rateButton.setTextId(R.string.btn_ratethegame);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) rateButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        continueButton = new MenuButton();
        continueButton.setX(ScaleUtil.scale(168));
        continueButton.setY(ScaleUtil.scale(372));
        continueButton.setWidth(ScaleUtil.scale(125));
        continueButton.setHeight(ScaleUtil.scale(33));
        continueButton.setTextColor(0xFFFFFFFF);
        continueButton.setTextSize(ScaleUtil.scale(14));
        continueButton.setBitmaps(loadBitmap(15), null, null, null);
        continueButton.setStretched(false);
        continueButton.setTextId(R.string.btn_continue);
        if (Engine.getInstance().buttonStyleId != 0) continueButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        line1Label = new TextLabel();
        line1Label.setX(ScaleUtil.scale(0));
        line1Label.setY(ScaleUtil.scale(84));
        line1Label.setWidth(ScaleUtil.scale(320));
        // Each line is 20 tall on a 24-unit pitch, leaving 4 units between lines; a height above
        // 24 would make neighbouring labels overlap.
        line1Label.setHeight(ScaleUtil.scale(20));
        line1Label.setFlags(-1);
        line1Label.setTextSize(ScaleUtil.scale(16));
        line1Label.setTextResource(R.string.levelpackfinished_line1);
        line1Label.setHorizontalAlignLegacy(0);

        line2Label = new TextLabel();
        line2Label.setX(ScaleUtil.scale(0));
        line2Label.setY(ScaleUtil.scale(108));
        line2Label.setWidth(ScaleUtil.scale(320));
        line2Label.setHeight(ScaleUtil.scale(20));
        line2Label.setFlags(-1);
        line2Label.setTextSize(ScaleUtil.scale(16));
        line2Label.setTextResource(R.string.levelpackfinished_line2);
        line2Label.setHorizontalAlignLegacy(0);

        line3Label = new TextLabel();
        line3Label.setX(ScaleUtil.scale(0));
        line3Label.setY(ScaleUtil.scale(132));
        line3Label.setWidth(ScaleUtil.scale(320));
        line3Label.setHeight(ScaleUtil.scale(20));
        line3Label.setFlags(-1);
        line3Label.setTextSize(ScaleUtil.scale(16));
        line3Label.setTextResource(R.string.levelpackfinished_line3);
        line3Label.setHorizontalAlignLegacy(0);

        line4Label = new TextLabel();
        line4Label.setX(ScaleUtil.scale(0));
        line4Label.setY(ScaleUtil.scale(156));
        line4Label.setWidth(ScaleUtil.scale(320));
        line4Label.setHeight(ScaleUtil.scale(20));
        line4Label.setFlags(-1);
        line4Label.setTextSize(ScaleUtil.scale(16));
        line4Label.setTextResource(R.string.levelpackfinished_line4);
        line4Label.setHorizontalAlignLegacy(0);

        line5Label = new TextLabel();
        line5Label.setX(ScaleUtil.scale(0));
        line5Label.setY(ScaleUtil.scale(180));
        line5Label.setWidth(ScaleUtil.scale(320));
        line5Label.setHeight(ScaleUtil.scale(20));
        line5Label.setFlags(-1);
        line5Label.setTextSize(ScaleUtil.scale(16));
        line5Label.setTextResource(R.string.levelpackfinished_line5);
        line5Label.setHorizontalAlignLegacy(0);

        line6Label = new TextLabel();
        line6Label.setX(ScaleUtil.scale(0));
        line6Label.setY(ScaleUtil.scale(204));
        line6Label.setWidth(ScaleUtil.scale(320));
        line6Label.setHeight(ScaleUtil.scale(20));
        line6Label.setFlags(-1);
        line6Label.setTextSize(ScaleUtil.scale(16));
        line6Label.setTextResource(R.string.levelpackfinished_line6);
        line6Label.setHorizontalAlignLegacy(0);

        line7Label = new TextLabel();
        line7Label.setX(ScaleUtil.scale(0));
        line7Label.setY(ScaleUtil.scale(228));
        line7Label.setWidth(ScaleUtil.scale(320));
        line7Label.setHeight(ScaleUtil.scale(20));
        line7Label.setFlags(-1);
        line7Label.setTextSize(ScaleUtil.scale(16));
        line7Label.setTextResource(R.string.levelpackfinished_line7);
        line7Label.setHorizontalAlignLegacy(0);

        line8Label = new TextLabel();
        line8Label.setX(ScaleUtil.scale(0));
        line8Label.setY(ScaleUtil.scale(252));
        line8Label.setWidth(ScaleUtil.scale(320));
        line8Label.setHeight(ScaleUtil.scale(20));
        line8Label.setFlags(-1);
        line8Label.setTextSize(ScaleUtil.scale(16));
        line8Label.setTextResource(R.string.levelpackfinished_line8);
        line8Label.setHorizontalAlignLegacy(0);

        line9Label = new TextLabel();
        line9Label.setX(ScaleUtil.scale(0));
        line9Label.setY(ScaleUtil.scale(276));
        line9Label.setWidth(ScaleUtil.scale(320));
        line9Label.setHeight(ScaleUtil.scale(20));
        line9Label.setFlags(-1);
        line9Label.setTextSize(ScaleUtil.scale(16));
        line9Label.setTextResource(R.string.levelpackfinished_line9);
        line9Label.setHorizontalAlignLegacy(0);

        // The two pack-unlocked lines keep the same size, height and 24-unit pitch as the numbered
        // lines.
        packUnlockedLine1Label = new TextLabel();
        packUnlockedLine1Label.setX(ScaleUtil.scale(0));
        packUnlockedLine1Label.setY(ScaleUtil.scale(300));
        packUnlockedLine1Label.setWidth(ScaleUtil.scale(320));
        packUnlockedLine1Label.setHeight(ScaleUtil.scale(20));
        packUnlockedLine1Label.setFlags(-1);
        packUnlockedLine1Label.setTextSize(ScaleUtil.scale(16));
        packUnlockedLine1Label.setTextResource(R.string.levelpackfinished_packunlocked_line1);
        packUnlockedLine1Label.setHorizontalAlignLegacy(0);

        packUnlockedLine2Label = new TextLabel();
        packUnlockedLine2Label.setX(ScaleUtil.scale(0));
        packUnlockedLine2Label.setY(ScaleUtil.scale(324));
        packUnlockedLine2Label.setWidth(ScaleUtil.scale(320));
        packUnlockedLine2Label.setHeight(ScaleUtil.scale(20));
        packUnlockedLine2Label.setFlags(-1);
        packUnlockedLine2Label.setTextSize(ScaleUtil.scale(16));
        packUnlockedLine2Label.setTextResource(R.string.levelpackfinished_packunlocked_line2);
        packUnlockedLine2Label.setHorizontalAlignLegacy(0);

        // Raised only once all fourteen children exist.
        visible5 = true;
    }

    public void hide() {
        visible5 = false;
        // hide() depends on an earlier show(), since animation is null until then.
        animation.onRecycle();
        // Asks the JVM for a garbage collection after the recycle; the request may be ignored.
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible5) {
            // Children are updated in the same order in which onRender draws them.
            titleLabel.onAction();
            rateButton.onAction();
            continueButton.onAction();
            line1Label.onAction();
            line2Label.onAction();
            line3Label.onAction();
            line4Label.onAction();
            line5Label.onAction();
            line6Label.onAction();
            line7Label.onAction();
            line8Label.onAction();
            line9Label.onAction();
            packUnlockedLine1Label.onAction();
            packUnlockedLine2Label.onAction();
        }
    }

    @Override
    public void onRender() {
        // The background is drawn at the truncated popup position with no extra offset, unlike the
        // 48-unit drop in the game-over and level-complete panels, and before the children so they
        // appear over it.
        if (visible5) {
            // background panel
            Engine.drawBitmap(animation.getBitmap(), (int) x, (int) y);

            titleLabel.onRender();
            rateButton.onRender();
            continueButton.onRender();
            line1Label.onRender();
            line2Label.onRender();
            line3Label.onRender();
            line4Label.onRender();
            line5Label.onRender();
            line6Label.onRender();
            line7Label.onRender();
            line8Label.onRender();
            line9Label.onRender();
            packUnlockedLine1Label.onRender();
            packUnlockedLine2Label.onRender();
        }
    }
}
