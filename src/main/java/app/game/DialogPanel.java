/*
 * A centred box showing one title and up to two buttons that reports which button was tapped.
 * layout sizes the box from the title label and places the buttons, and activate re-runs layout
 * and shows the panel. onAction polls the buttons and, on a click, records 1 for left or 2 for
 * right and hides the panel. onRender draws an optional screen dimmer, the background bitmap, the
 * title and the buttons.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.renriren.engine.Engine;

public class DialogPanel extends GameObject {

    public TextLabel titleLabel;

    public MenuButton leftButton;

    public MenuButton rightButton;

    public Bitmap background;

    public Paint shadowPaint;

    /**
     * 0 while waiting or hidden, 1 after a left click, 2 after a right click.
     */
    public int result;

    public static int MODE_SINGLE = 1;

    public static int MODE_DOUBLE = 2;

    public static int lastMode;

    @Override
    public final void activate() {
        // The constructor ran layout before the buttons existed, so they are first sized and
        // placed here.
        layout();
        visible = true;
        active = true;
        result = 0;
    }

    /**
     * Example: a 200x30 title with two buttons gives a 240x130 box with halfWidth 120. Each button
     * is max(100, 48) = 100 wide and 40 high, 70 below the box top, with the left one at x+15 and
     * the right one at x+125.
     */
    public void layout() {
        int top = titleLabel.height;

        // Any button adds a 60-pixel row, and buttons take its height less 20, so they are 40
        // high.
        int h2 = (leftButton != null || rightButton != null) ? 60
                : 0;

        width = titleLabel.width + 40;

        height = top + 40 + h2;

        halfWidth = width >> 1;
        halfHeight = height >> 1;

        x = (Engine.screenWidth - width) >> 1;
        y = (Engine.screenHeight - height) >> 1;

        if (leftButton != null) {
            if (rightButton == null) {
                leftButton.setWidth(MathUtil.maxInt(halfWidth - 20, 48));
                // A lone button is centred on the box by its half width, read after the new width
                // is set.
                leftButton.setX((int) x + (halfWidth - leftButton.halfWidth));
            } else {
                leftButton.setX((int) x + 15);
                leftButton.setWidth(MathUtil.maxInt(halfWidth - 20, 48));
            }
            leftButton.setY((int) y + top + 40);
            leftButton.setHeight(h2 - 20);
        }

        if (rightButton != null) {
            rightButton.setX((int) x + halfWidth + 5);
            rightButton.setY((int) y + top + 40);
            rightButton.setWidth(MathUtil.maxInt(halfWidth - 20, 48));
            rightButton.setHeight(h2 - 20);
        }
    }

    public final void hide() {
        visible = false;
        active = false;
        result = 0;
    }

    public MenuButton getButton(int index) {
        switch (index) {
            case 0:
                return leftButton;
            case 1:
                return rightButton;
            default:
                break;
        }
        return null;
    }

    public TextLabel getTitle() {
        return titleLabel;
    }

    public final int getResult() {
        return result;
    }

    public String getTitleText() {
        return titleLabel.getText();
    }

    public void setTitleText(String text) {
        titleLabel.setText(text);
    }

    @Override
    public void onAction() {
        // Returns at once while hidden, leaving result untouched.
        if (!visible) return;
        result = 0;
        // The left button is polled first; if it reports a click, the right one is not polled in
        // this call.
        if (leftButton != null) {
            leftButton.onAction();
            if (leftButton.clicked) {
                result = 1;
                active = false;
                visible = false;
                return ;
            }
        }
        if (rightButton != null) {
            rightButton.onAction();
            if (rightButton.clicked) {
                result = 2;
                active = false;
                visible = false;
                return ;
            }
        }
    }

    @Override
    public void onRender() {
        if (!(active && visible)) return;
        if (shadowPaint != null) {
            Engine.fillScreen(shadowPaint);
        }
        if (background != null) {
            Engine.drawBitmap(background, (int) x, (int) y, width, height,
                    null);
        }
        if (titleLabel != null) {
            // The title is re-centred and placed 20 below the box top on every frame, so it
            // follows any change of x, y or its own width.
            titleLabel.x = x + (halfWidth - titleLabel.halfWidth);
            titleLabel.y = y + 20;
            titleLabel.onRender();
        }

        if (leftButton != null) {
            leftButton.onRender();
        }

        if (rightButton != null) {
            rightButton.onRender();
        }
    }

    public DialogPanel(String titleText, String leftText, String rightText,
            boolean fillBg, Bitmap backgroundBmp, Bitmap buttonBmp,
            Bitmap buttonPressedBmp) {
        titleLabel = new TextLabel();
        titleLabel.setMinWidth(Engine.defaultTextSize);
        titleLabel.setAutoSize(true);
        titleLabel.setText(titleText);
        titleLabel.setFlags(-1);

        background = backgroundBmp;

        if (fillBg) {
            // Half-transparent black, filled over the whole screen behind the box.
            shadowPaint = new Paint();
            shadowPaint.setColor(0x80000000);
        }
        // Sizes the box from the title alone; the buttons created below are placed by the next
        // layout, which activate runs.
        layout();
        if (leftText != null) {
            leftButton = new MenuButton(0, 0, 0, 0, false, leftText, null,
                    buttonBmp, buttonPressedBmp, null, null);
        }
        if (rightText != null) {
            rightButton = new MenuButton(0, 0, 0, 0, false, rightText, null,
                    buttonBmp, buttonPressedBmp, null, null);
        }
    }
}
