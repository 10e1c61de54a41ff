/*
 * Shows a message dialog: a tall text label with an OK button beneath it and no background image.
 * show() builds both children with the label's text set to null and raises visible6. onAction and
 * onRender forward to the children only while visible6 is set, and hide() lowers it. setX and setY
 * need show() first, since they move the children it creates.
 */
package app.popup;

import com.renriren.bubble.R;
import com.renriren.engine.Engine;

import app.game.GameObject;
import app.game.MenuButton;
import app.game.TextLabel;

abstract public class MessageDialog extends GameObject {

    public MenuButton okButton;
    public TextLabel messageLabel;
    public boolean visible6;

    @Override
    public void setX(float x) {
        super.setX(x);

        messageLabel.setX(ScaleUtil.scale(0) + this.x);
        okButton.setX(ScaleUtil.scale(98) + this.x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        messageLabel.setY(ScaleUtil.scale(36) + this.y);
        okButton.setY(ScaleUtil.scale(288) + this.y);
    }

    public boolean isVisible6() {
        return visible6;
    }

    public void show() {

        messageLabel = new TextLabel();
        messageLabel.setX(ScaleUtil.scale(0));
        messageLabel.setY(ScaleUtil.scale(36));
        messageLabel.setWidth(ScaleUtil.scale(320));
        // The label is 200 tall, covering 36 to 236 unscaled, which leaves room above the button
        // at 288.
        messageLabel.setHeight(ScaleUtil.scale(200));
        messageLabel.setFlags(-1);
        messageLabel.setTextSize(ScaleUtil.scale(14));
        // Text starts as null, so any message must be set on messageLabel after show(), because
        // the next show() replaces the label with a fresh one.
        messageLabel.setText(null);
        messageLabel.setHorizontalAlignLegacy(0);

        okButton = new MenuButton();
        // The OK button spans 98 to 223 horizontally, being 125 wide.
        okButton.setX(ScaleUtil.scale(98));
        okButton.setY(ScaleUtil.scale(288));
        okButton.setWidth(ScaleUtil.scale(125));
        okButton.setHeight(ScaleUtil.scale(33));
        okButton.setTextColor(0xFFFFFFFF);
        okButton.setTextSize(ScaleUtil.scale(20));
        okButton.setBitmaps(loadBitmap(15), null, null, null);
        okButton.setStretched(false);
        okButton.setTextId(R.string.res_ok);
        // apply the engine's button style when one is configured
        if (Engine.getInstance().buttonStyleId != 0) okButton.setButtonStyle(Engine.getButtonStyle(Engine.getInstance().buttonStyleId));

        visible6 = true;
    }

    public void hide() {
        // There is no bitmap to recycle here, only the flag to clear.
        visible6 = false;
        System.gc();
    }

    @Override
    public void onAction() {
        if (visible6) {
            messageLabel.onAction();
            okButton.onAction();
        }
    }

    @Override
    public void onRender() {
        if (visible6) {
            messageLabel.onRender();
            okButton.onRender();
        }
    }
}
