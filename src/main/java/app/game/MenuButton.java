/*
 * A stateful menu button that draws a stretched or natural-size background bitmap, an optional
 * icon, a centred text label and an optional "more games" badge. onAction turns TouchState into
 * pressed, clicked and toggled flags. When pressed, the label and icon shift by pressOffsetX and
 * pressOffsetY. The label and the icon offsets (labelX, labelY) are recomputed whenever text,
 * font, alignment or pressed state change, because aligned icon placement depends on the label's
 * half width. Callers read one-frame clicks through clicked or consumeClick.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.renriren.engine.Engine;

public class MenuButton extends GameObject {
    public boolean pressed;
    public static int defaultLeft;
    public static int defaultTop;
    public static int defaultBottom;
    public static int defaultRight;
    public static int ALIGN_LEFT;
    public static int ALIGN_CENTER;
    public static int ALIGN_RIGHT;
    public TextLabel label;
    /**
     * Despite the names, labelX and labelY hold the icon's offset from the button's top-left
     * corner, set by updateIconPosition and used in onRender.
     */
    public int labelX;
    public int labelY;
    public Bitmap icon;
    /**
     * Pixel shift applied to the label and icon while pressed; both constructors set it to
     * Engine.scaleInt(1).
     */
    public int pressOffsetX;
    public int pressOffsetY;
    /**
     * Icon alignment: bits 0-1 pick horizontal placement and bits 3-4 vertical, each 0, 1 or 2.
     * The value 3 matches no case and leaves the previous offset unchanged.
     */
    public int alignFlags;
    public int margin;
    public boolean aligned;
    public SoundClip sound;
    public boolean toggleable;
    public boolean toggled;
    public boolean clicked;
    public boolean stretched;

    public Bitmap activeBitmap;
    public Bitmap upBitmap;
    public Bitmap pressedBitmap;
    public Bitmap disabledBitmap;

    /**
     * One Paint shared by every MenuButton. Its colour is taken from the style only when it is
     * first created.
     */
    public static Paint sharedPaint;
    public TextLabel moreGamesLabel;
    public boolean showMoreGames;


    @Deprecated
    public static int getDefaultWidth() {
        // Returns the style's button sound id; the constructors pass it as soundId.
        return Engine.defaults.buttonSoundId;
    }

    @Deprecated
    public static int getDefaultHeight() {
        // Returns the style's button text colour; the constructors pass it as textFlags.
        return Engine.defaults.buttonTextColor;
    }

    @Deprecated
    public static void setDefaultWidth(int i) {
        Engine.defaults.buttonSoundId = i;
    }

    @Deprecated
    public static void setDefaultHeight(int i) {
        Engine.defaults.buttonTextColor = i;
    }

    public static ObjectPool<MenuButton> createPool(int i) {
        // Pool whose items start from the no-argument constructor: no text, colour flags -1 and no
        // sound.
        return new ObjectPool<MenuButton>(i) {

            @Override
            public MenuButton[] newArray(int i) {
                return new MenuButton[i];
            }

            @Override
            public MenuButton newItem() {
                return new MenuButton();
            }
        };
    }

    public void setSound(SoundClip sound) {
        this.sound = sound;
    }

    public void setTextId(int i) {

        setText(Engine.getString(i));
    }

    public void setText(String text) {
        label.setText(text);
        // The label width changes with the text, and an aligned icon sits relative to the label's
        // half width, so both positions are redone.
        updateLabelPosition();
        updateIconPosition();
    }

    public void setTextColor(int color) {
        label.setFlags(color);
    }

    public void setFontSize(float size) {
        setTextSize(size);
    }

    /** Takes the text size, text colour and click sound of a style. */
    public void setButtonStyle(Engine.Style style) {
        setTextSize(style.buttonTextSize);
        setTextColor(style.buttonTextColor);
        // A style sound id of 0 keeps whatever sound the button already had instead of clearing
        // it.
        sound = (style.buttonSoundId != 0) ? Engine.loadSound(style.buttonSoundId) : sound;
    }

    public void setStyle(Engine.Style style) {
        setButtonStyle(style);
    }

    public void setTextSize(float size) {
        label.setTextSize(size);
        updateLabelPosition();
        updateIconPosition();
    }

    public void refreshIfDirty() {
        if (dirty || labelDirty) {
            updateLabelPosition();
            updateIconPosition();
            dirty = false;
            labelDirty = false;
        }
    }

    public boolean isStretched() {
        return stretched;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling drops any click not yet read, so a disabled button never reports one.
        if (!enabled) {
            clicked = false;
        }
    }


    public MenuButton() {
        initLabel(null, -1);
        aligned = true;
        toggleable = false;
        toggled = false;
        clicked = false;
        active = true;
        visible = true;
        stretched = true;
        sound = null;
        pressOffsetX = Engine.scaleInt(1);
        pressOffsetY = Engine.scaleInt(1);
    }

    public final void initLabel(String text, int textFlags) {
        label = new TextLabel();
        label.setText(text);
        label.setAutoSize(true);
        label.setFlags(textFlags);
        label.setTextSize(Engine.getStyle().buttonTextSize);
    }

    @Override
    public void onAction() {
        // Invisible buttons ignore touches, but onRender still draws them with disabledBitmap.
        if (!active || !visible) return;

        updateTween();
        clicked = false;

        // A release flagged elsewhere counts as a click and toggles, but unlike the touch path
        // below it plays no sound and no vibration.
        if (released) {
            released = false;
            pressed = false;
            clicked = true;
            if (toggleable) {
                toggled = !toggled;
            }
            return;
        }

        if (pressed) {
            if (TouchState.released) {
                if (sound != null) {
                    sound.play();
                }
                if (Engine.vibrationEnabled) {
                    Engine.vibrate(25L);
                }
                pressed = false;
                clicked = true;
                // pressed is now false, so these calls move the label and icon back by the press
                // offset.
                updateLabelPosition();
                updateIconPosition();
                if (toggleable) {
                    toggled = !toggled;
                }
            } else if (TouchState.active) {
                if (!hitTestPoint(TouchState.touchX, TouchState.touchY)) {
                    pressed = false;
                    updateLabelPosition();
                    updateIconPosition();
                }
            }
        } else {
            // A press starts only when the touch goes down inside the button, not when a held
            // finger slides onto it.
            if (TouchState.down && hitTestPoint(TouchState.touchX, TouchState.touchY)) {
                pressed = true;
                updateLabelPosition();
                updateIconPosition();
            }
        }
    }

    public final void updateLabelPosition() {
        // Centres the label within the button: x=10, halfWidth=50, label halfWidth=20 give 40, or
        // 41 while pressed with an offset of 1.
        if (pressed) {
            label.x = x + halfWidth - label.halfWidth + pressOffsetX;
            label.y = y + halfHeight - label.halfHeight + pressOffsetY;
        } else {
            label.x = x + halfWidth - label.halfWidth;
            label.y = y + halfHeight - label.halfHeight;
        }
    }

    @Override
    public void onRender() {
        if (!active) return;

        refreshIfDirty();

        if (visible) {
            // Picks the background: while visible, the press image (activeBitmap) wins over the
            // toggled image (pressedBitmap), which wins over upBitmap; while invisible,
            // disabledBitmap is used.
            if (pressed) {
                if (activeBitmap != null) {
                    drawBitmap(activeBitmap);
                }
            } else if (toggled) {
                if (pressedBitmap != null) {
                    drawBitmap(pressedBitmap);
                }
            } else {
                if (upBitmap != null) {
                    drawBitmap(upBitmap);
                }
            }
        } else {
            if (disabledBitmap != null) {
                drawBitmap(disabledBitmap);
            }
        }

        if (showBorder) {
            drawBorder();
        }

        if (icon != null) {
            Engine.drawBitmap(icon, (int) x + labelX, (int) y + labelY);
        }

        if (label.getText() != null) {
            label.onRender();
        }

        if (showMoreGames) {
            drawMoreGames();
        }
    }

    public final void drawMoreGames() {
        if (sharedPaint == null) {
            sharedPaint = new Paint();
            sharedPaint.setColor(Engine.getStyle().moreGamesBackgroundColor);
        }
        if (moreGamesLabel == null) {
            moreGamesLabel = new TextLabel();
            moreGamesLabel.setFlags(Engine.getStyle().moreGamesTextColor);
            moreGamesLabel.setTypeface(Typeface.DEFAULT);
            moreGamesLabel.setHorizontalAlign((byte) 0);
            moreGamesLabel.setVerticalAlign((byte) 0);
            moreGamesLabel.setTextSize(Engine.scaleFloat(8.0f));
            moreGamesLabel.setText("more games");
        }

        // badge sits along the bottom edge of the button
        final float twidth = Math.max(width, moreGamesLabel.getContentWidth() + Engine.scaleFloat(8.0f));
        final float theight = Engine.scaleFloat(12.0f);
        final float tx = this.x;
        // The badge's bottom reaches 4 scaled pixels below the button's bottom edge.
        final float ty = this.y + height - theight + Engine.scaleFloat(4.0f);
        moreGamesLabel.setHeight((int) theight);
        moreGamesLabel.setWidth((int) twidth);
        // The label is centred horizontally on the button, with its y three quarters of the way
        // down the badge.
        moreGamesLabel.setX(width * 0.5f + tx);
        moreGamesLabel.setY(theight * 0.75f + ty);
        Engine.drawRoundRect((int) (moreGamesLabel.getX() - moreGamesLabel.getWidth2() * 0.5f), (int) ty, (int) twidth, (int) theight, Engine.scaleInt(3), sharedPaint);
        moreGamesLabel.onRender();
    }

    /**
     * The parameter order is up, pressed, active, disabled. Any null image but up falls back to
     * up, so onRender always has something to draw when up is set.
     */
    public void setBitmaps(Bitmap up, Bitmap pressed, Bitmap active, Bitmap disabled) {
        upBitmap = up;
        activeBitmap = active;
        pressedBitmap = pressed;
        disabledBitmap = disabled;
        if (pressed == null) {
            pressedBitmap = up;
        }
        if (active == null) {
            activeBitmap = up;
        }
        if (disabled == null) {
            disabledBitmap = up;
        }
    }

    public final void drawBitmap(Bitmap img) {
        // Stretched mode fits the image to width by height; otherwise it is drawn at its own size
        // from the top-left corner.
        if (stretched) {
            Engine.drawBitmapStretched(img, (int) x, (int) y, width, height, null);
        } else {
            Engine.drawBitmap(img, (int) x, (int) y);
        }
    }

    public void setPressOffsetX(int x) {
        pressOffsetX = x;
    }

    public void setPressOffsetY(int y) {
        pressOffsetY = y;
    }

    public int getPressOffsetX() {
        return pressOffsetX;
    }

    public int getPressOffsetY() {
        return pressOffsetY;
    }

    public void drawBorder() {
        Engine.drawRect((int) x, (int) y, width, height, DebugLog.fillPaint);
    }

    public void setTypeface(Typeface typeFace) {

        label.setTypeface(typeFace);
        updateLabelPosition();
        updateIconPosition();
    }

    public boolean consumeClick() {
        // Reads and clears the click in one step, so a click is handled once even when several
        // callers poll the button.
        boolean clickState = clicked;
        clicked = false;
        return clickState;
    }



    public void setIcon(Bitmap image) {
        icon = image;
        updateIconPosition();
    }

    public final void updateIconPosition() {
        // With no icon the offsets keep their last values.
        if (icon == null) return;

        // horizontal alignment in bits 0-1, vertical alignment in bits 3-4
        int horizontal = alignFlags & 3;
        int vertical = (alignFlags >> 3) & 3;

        if (!aligned) {
            // Non-aligned placement is relative to the button edges: 0 centres, 1 is margin from
            // the left, 2 is margin from the right.
            switch (horizontal) {
                case 0:
                    labelX = (width - icon.getWidth()) >> 1;
                    break;
                case 1:
                    labelX = margin;
                    break;
                case 2:
                    labelX = width - icon.getWidth() - margin;
                    break;
            }

            switch (vertical) {
                case 0:
                    // Subtraction binds tighter than the shift, so this is (height - iconHeight) /
                    // 2, a vertical centring; values 1 and 2 both put the icon's top at
                    // mid-height.
                    labelY = height - icon.getHeight() >> 1;
                    break;
                case 1:
                    labelY = (height >> 1);
                    break;
                case 2:
                    labelY = (height >> 1);
                    break;
            }
        } else {

        switch (horizontal) {
            case 0:
                labelX = (width - icon.getWidth()) >> 1;
                break;
            case 1:
                // Aligned placement follows the label: 1 puts the icon margin pixels left of the
                // text, 2 margin pixels right of it. Example: halfWidth 60, label halfWidth 25,
                // icon 16 wide, margin 4 give 60 - 25 - 16 - 4 = 15.
                labelX = halfWidth - label.halfWidth - icon.getWidth() - margin;
                break;
            case 2:
                labelX = halfWidth + label.halfWidth + margin;
                break;
        }

        switch (vertical) {
            case 0:
                labelY = height - icon.getHeight() >> 1;
                break;
            case 1:
                labelY = (height >> 1);
                break;
            case 2:
                labelY = (height >> 1);
                break;
        }
        }

        // While pressed the icon moves with the label, so the two shift together.
        if (pressed) {
            labelX += pressOffsetX;
            labelY += pressOffsetY;
        }
    }

    public void setAlignFlags(int flags) {
        alignFlags = flags;
        updateIconPosition();
    }

    public void setMargin(int i) {
        margin = i;
        updateIconPosition();
    }

    public void setAligned(boolean flag) {
        aligned = flag;
        updateIconPosition();
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getAlignFlags() {
        return alignFlags;
    }

    public int getMargin() {
        return margin;
    }

    public boolean isAligned() {
        return aligned;
    }

    public TextLabel getLabel() {
        return label;
    }

    public TextStyle2 getFont() {
        return label.getRenderer();
    }

    public SoundClip getSound() {
        return sound;
    }

    public String getText() {
        return label.getText();
    }

    public int getTextColor() {
        return label.getTextColor();
    }

    public Typeface getTypeface() {
        return label.getTypeface();
    }

    public void setStretched(boolean flag) {
        stretched = flag;
    }



    /**
     * Integer.MIN_VALUE for width or height means sizing to the label plus 20 scaled pixels. For x
     * or y it means centring on screen. The label is built before the size is worked out, and the
     * size before the position, because each step reads the one before. The bitmaps assigned above
     * are set again through setBitmaps so that null images fall back to up.
     */
    public MenuButton(int x, int y, int width, int height, boolean toggleable,
               String text, Bitmap icon, Bitmap up, Bitmap active, Bitmap pressed,
               Bitmap disabled, int textFlags, int soundId) {
        pressOffsetX = Engine.scaleInt(1);
        pressOffsetY = Engine.scaleInt(1);
        aligned = true;
        this.toggleable = toggleable;
        toggled = false;
        clicked = false;
        this.active = true;
        visible = true;
        stretched = true;

        this.icon = icon;
        upBitmap = up;
        activeBitmap = active;
        pressedBitmap = pressed;
        sound = (soundId != 0) ? Engine.loadSound(soundId) : null;
        initLabel(text, textFlags);

        this.width = (width == Integer.MIN_VALUE) ? label.width + Engine.scaleInt(20) : width;
        this.height = (height == Integer.MIN_VALUE) ? label.height + Engine.scaleInt(20) : height;
        halfWidth = this.width >> 1;
        halfHeight = this.height >> 1;
        this.x = (x == Integer.MIN_VALUE) ? Engine.centeredX(this.width) : x;
        this.y = (y == Integer.MIN_VALUE) ? Engine.centeredY(this.height) : y;

        setBitmaps(up, pressed, active, disabled);
        updateLabelPosition();
        updateIconPosition();
    }


    public MenuButton(int x, int y, int width, int height, boolean toggleable,
                      String text, Bitmap icon, Bitmap up,
                      Bitmap active, Bitmap pressed, Bitmap disabled) {
        // Fills in the style's text colour and sound id.
        this(x, y, width, height, toggleable, text, icon, up, active, pressed,
                disabled, MenuButton.getDefaultHeight(),
                MenuButton.getDefaultWidth());
    }

    public MenuButton(int anchorX, int anchorY, int visualWidth, int visualHeight, boolean anchorBottomRight, String label, Bitmap iconBitmap, Bitmap activeDrawable, Bitmap inactiveDrawable, Bitmap pressedOverlay) {
        // Passes anchorBottomRight through as toggleable and a null disabled image, which
        // setBitmaps replaces with the up image.
        this(anchorX, anchorY, visualWidth, visualHeight, anchorBottomRight, label, iconBitmap, activeDrawable, inactiveDrawable, pressedOverlay, null, MenuButton.getDefaultHeight(),
                MenuButton.getDefaultWidth());
    }



    public MenuButton(int x, int y, int width, int height,
                      boolean toggleable, String text, Bitmap icon, Bitmap up, Bitmap active,
                      Bitmap pressed, int textFlags) {
        // No disabled image is given, so it falls back to up; the sound comes from the style.
        this(x, y, width, height, toggleable, text, icon, up, active, pressed,
                null, textFlags, MenuButton.getDefaultWidth());
    }

    public MenuButton(int x, int y, int width, int height, boolean toggleable,
                      String text, Bitmap icon, Bitmap up,
                      Bitmap active, Bitmap pressed, Bitmap disabled, int textFlags) {
        this(x, y, width, height, toggleable, text, icon, up, active, pressed,
                disabled, textFlags, MenuButton.getDefaultWidth());
    }




    static {
        MenuButton.defaultLeft = 0;
        MenuButton.defaultTop = 0;
        MenuButton.defaultBottom = 0;
        MenuButton.defaultRight = 8;
        MenuButton.ALIGN_LEFT = 1;
        MenuButton.ALIGN_CENTER = 2;
        MenuButton.ALIGN_RIGHT = 4;
    }
}
