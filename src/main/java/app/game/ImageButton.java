/*
 * A touchable image button with a text label beneath it, driven once per frame by onAction for
 * input and onRender for drawing. onAction follows the shared TouchState. A touch that starts on
 * the button swaps in the pressed image. Lifting the finger plays the click sound, vibrates and
 * sets clicked for that one frame. Sliding off cancels the press with no click. Setters and
 * constructors mark the button dirty, and updatePosition then works out where the bitmap and label
 * are drawn, according to mode.
 */
package app.game;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

public class ImageButton extends GameObject {
    public int drawX;
    public int drawY;
    /**
     * Layout mode. With 1, x and y are the button's centre for drawing, hit testing and the
     * border. With any other value they are the top-left corner, and the bitmap is drawn at its
     * own size, centred across the width.
     */
    public int mode;
    /**
     * defaultMode is 1, the centred mode, but no constructor here reads it, so mode starts at the
     * field default of 0 unless set.
     */
    public static class Defaults {
        public static int defaultPadding;
        public static int defaultMode;
        static {
            ImageButton.Defaults.defaultPadding = 0;
            ImageButton.Defaults.defaultMode = 1;
        }
    }
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    /**
     * The image actually drawn. onAction switches it between normalBitmap and pressedBitmap as the
     * touch goes down, is cancelled or ends.
     */
    public Bitmap currentBitmap;
    public boolean pressed;
    /**
     * True only during the onAction call that saw the release, because each call clears it first.
     */
    public boolean clicked;
    public SoundClip sound;
    public TextLabel label;

    public ImageButton() {
        final int id = Engine.getStyle().buttonSoundId;
        // A style sound id of 0 means the button plays no click sound.
        sound = (id != 0) ? Engine.loadSound(id) : null;
        label = new TextLabel();
        active = true;
        visible = true;
    }

    public int getMode() {
        return mode;
    }

    public Bitmap getNormalBitmap() {
        return normalBitmap;
    }

    public Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    public SoundClip getSound() {
        return sound;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean wasClicked() {
        return clicked;
    }

    public void drawBorder() {
        Engine.drawRect((int) x - (mode == 1 ? halfWidth : 0), (int) y - (mode == 1 ? halfHeight : 0), width, height, DebugLog.fillPaint);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Deprecated
    public void setImageFromId(int bitmapResId) {
        // One bitmap serves as both normal and pressed image, so pressing shows no visual change.
        setPressedBitmap(currentBitmap = loadBitmap(bitmapResId));
        setNormalBitmap(currentBitmap);
        dirty = true;
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        setPressedBitmap(bitmap);
        setNormalBitmap(currentBitmap);
        dirty = true;
    }

    public void setNormalBitmap(Bitmap bitmap) {
        normalBitmap = bitmap;
        dirty = true;
    }

    public void setPressedBitmap(Bitmap bitmap) {
        pressedBitmap = bitmap;
        dirty = true;
    }

    public void setSound(SoundClip sound) {
        this.sound = sound;
    }

    public void setTextId(int i) {
        setText(Engine.getString(i));
    }

    public void setText(String text) {
        label.setText(text);
        dirty = true;
    }

    public void setTextColor(int colorValue) {
        label.setFlags(colorValue);
        dirty = true;
    }

    public void setTextSize(float size) {
        label.setTextSize(size);
        dirty = true;
    }

    private void updatePosition() {
        // Positions are recomputed only after a setter or constructor set a dirty flag; otherwise
        // the last drawX, drawY and label position stay in use.
        if (!dirty && !labelDirty) {
            return;
        }
        // With no bitmap the positions are left alone, but both flags are still cleared below.
        if (currentBitmap != null) {
            if (mode == 1) {
                drawX = (int) x;
                drawY = (int) y;
                label.x = (int) x - label.halfWidth;
                label.setY(drawY + halfHeight + 8);
            } else {
                // Centres the bitmap inside the button width: x=100, halfWidth=50 and a 60-wide
                // bitmap give drawX = 100 + 50 - 30 = 120.
                drawX = (int) x + (halfWidth - currentBitmap.getWidth() / 2);
                drawY = (int) y;
                label.x = (int) x + (halfWidth - label.halfWidth);
                // The label sits 8 pixels below the bitmap's bottom edge, or below the button's
                // bottom edge in mode 1.
                label.setY(drawY + currentBitmap.getHeight() + 8);
            }
        }
        dirty = false;
        labelDirty = false;
    }

    @Override
    public void onAction() {
        if (!visible) return;
        // Cleared every frame so callers see a click for exactly one frame.
        clicked = false;

        // The released path plays feedback, reports a click and restores the normal image.
        if (released) {
            released = false;
            if (sound != null) {
                sound.play();
            }
            if (Engine.vibrationEnabled) {
                Engine.vibrate(25L);
            }
            pressed = false;
            clicked = true;
            currentBitmap = normalBitmap;
            updatePosition();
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
                currentBitmap = normalBitmap;
                updatePosition();
            } else if (TouchState.active) {
                // The finger is still down but has left the button, so the press is cancelled
                // without a click.
                if (!hitTestPoint(TouchState.touchX, TouchState.touchY)) {
                    pressed = false;
                    currentBitmap = normalBitmap;
                    updatePosition();
                }
            }
        } else if (TouchState.down && hitTestPoint(TouchState.touchX, TouchState.touchY)) {
            pressed = true;
            currentBitmap = pressedBitmap;
            updatePosition();
        }
    }

    @Override
    public void onRender() {
        // Runs before the active check, so positions stay current while the button is hidden from
        // drawing.
        updatePosition();
        if (!active) return;
        if (mode == 1) {
            // drawX and drawY are the centre in mode 1, so the bitmap is scaled into the full
            // width and height around it.
            Engine.drawBitmapScaled(currentBitmap, drawX - halfWidth, drawY - halfHeight, width, height);
        } else {
            Engine.drawBitmap(currentBitmap, drawX, drawY);
        }
        if (showBorder) {
            drawBorder();
        }
        label.onRender();
    }

    @Override
    public boolean hitTestPoint(int anchorX, int anchorY) {
        if (mode == 1) {
            int left = (int) x - halfWidth;
            int top = (int) y - halfHeight;
            int right = (int) x + halfWidth;
            int bottom = (int) y + halfHeight;

            return MathUtil.pointInRect(left, top, right, bottom, anchorX, anchorY);
        }
        // Outside mode 1, the inherited test is used.
        return super.hitTestPoint(anchorX, anchorY);
    }

    public ImageButton(int x, int y, int width, int height, String label, Bitmap bitmap) {
        this();
        setX(x);
        setY(y);
        setSize(width, height);
        this.label.setText(label);
        this.label.setTextSize(Engine.getStyle().buttonTextSize);
        this.label.setFlags(Engine.getStyle().buttonTextColor);
        currentBitmap = bitmap;
        pressedBitmap = bitmap;
        normalBitmap = bitmap;
        // This first layout runs with mode still 0; the constructor that takes a mode sets dirty
        // again so the next updatePosition redoes it.
        updatePosition();
    }

    public ImageButton(int x, int y, int width, int height, String label, Bitmap upBitmap, Bitmap pressedBitmap) {
        this(x, y, width, height, label, upBitmap);
        this.pressedBitmap = pressedBitmap;
    }

    public ImageButton(int atX, int atY, int withSizeX, int andSizeY, String withLabel, Bitmap normalBitmap, int labelSize) {
        this(atX, atY, withSizeX, andSizeY, withLabel, normalBitmap);
        mode = labelSize;
        dirty = true;
    }
}
