/*
 * Shows a mode-choice dialog: a title label above two captioned buttons side by side, with no
 * background image. show() builds the three children and raises visible7. onAction and onRender
 * forward to the children only while visible7 is set, and hide() just lowers the flag and requests
 * a collection. setX and setY move the children relative to the popup position and depend on
 * show() having created them.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;

abstract public class GameModeDialog extends GameObject {

    public MenuButton arcadeButton;
    public MenuButton puzzleButton;
    public TextLabel titleLabel;
    public boolean visible7;

    @Override
    public void setX(float x) {
        super.setX(x);

        // Puzzle sits at column 0 and arcade at column 160, each 161 wide; with x = 20 they start
        // at ScaleUtil.scale(0) + 20 and ScaleUtil.scale(160) + 20.
        puzzleButton.setX(ScaleUtil.scale(0) + this.x);
        arcadeButton.setX(ScaleUtil.scale(160) + this.x);
        titleLabel.setX(ScaleUtil.scale(0) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        // Both buttons share row 108, below the title at 36.
        puzzleButton.setY(ScaleUtil.scale(108) + this.y);
        arcadeButton.setY(ScaleUtil.scale(108) + this.y);
        titleLabel.setY(ScaleUtil.scale(36) + this.y);
    }

    public boolean isVisible7() {
        return visible7;
    }

    /**
     * Every call builds new children, so any state set on the previous ones is dropped.
     */
    public void show() {

        puzzleButton = new MenuButton();
        // These offsets match those in setX and setY but leave out the popup position; call
        // setX/setY after show() to place the dialog.
        puzzleButton.setX(ScaleUtil.scale(0));
        puzzleButton.setY(ScaleUtil.scale(108));
        puzzleButton.setWidth(ScaleUtil.scale(161));
        puzzleButton.setHeight(ScaleUtil.scale(50));
        puzzleButton.setTextColor(0xFFFFFFFF);
        puzzleButton.setTextSize(ScaleUtil.scale(20));
        // Both buttons use the same image id 16 and differ only in their caption resource.
        puzzleButton.setBitmaps(loadBitmap(16), null, null, null);
        puzzleButton.setStretched(false);
        puzzleButton.setTextId(R.string.btnPuzzle);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) puzzleButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        arcadeButton = new MenuButton();
        arcadeButton.setX(ScaleUtil.scale(160));
        arcadeButton.setY(ScaleUtil.scale(108));
        arcadeButton.setWidth(ScaleUtil.scale(161));
        arcadeButton.setHeight(ScaleUtil.scale(50));
        arcadeButton.setTextColor(0xFFFFFFFF);
        arcadeButton.setTextSize(ScaleUtil.scale(20));
        arcadeButton.setBitmaps(loadBitmap(16), null, null, null);
        arcadeButton.setStretched(false);
        arcadeButton.setTextId(R.string.btnArcade);
        if (Engine.getInstance().buttonStyleId != 0) arcadeButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        titleLabel = new TextLabel();
        titleLabel.setX(ScaleUtil.scale(0));
        titleLabel.setY(ScaleUtil.scale(36));
        titleLabel.setWidth(ScaleUtil.scale(320));
        titleLabel.setHeight(ScaleUtil.scale(48));
        titleLabel.setFlags(-1);
        titleLabel.setTextSize(ScaleUtil.scale(16));
        titleLabel.setTextResource(R.string.gamemode_choose);
        titleLabel.setHorizontalAlignLegacy(0);

        // Set only after all three children exist, so the gated methods reach built children.
        visible7 = true;
    }

    public void hide() {
        // Nothing is recycled here because this dialog holds no background bitmap; the children
        // stay referenced until the next show() replaces them.
        visible7 = false;
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible7) {
            puzzleButton.onAction();
            arcadeButton.onAction();
            titleLabel.onAction();
        }
    }

    @Override
    public void onRender() {
        if (visible7) {
            puzzleButton.onRender();
            arcadeButton.onRender();
            titleLabel.onRender();
        }
    }
}
