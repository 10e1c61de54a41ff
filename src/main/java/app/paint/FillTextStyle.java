/*
 * Renders text with one Paint whose typeface, size and color start from the Engine singleton's
 * defaults. Every setter writes to the paint only when the value actually changes and then
 * invalidates the owning TextBlock, so redundant calls cause no redraw. The owner is still null
 * while the constructor runs, so the initial setters configure the paint without any invalidation.
 * draw and measure both use that same paint, so drawn text and measured bounds always share one
 * set of settings.
 */
package app.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.elrinix.Engine;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

public class FillTextStyle implements TextStyle {

    public Paint paint;
    public TextBlock listener;

    /**
     * Mirrors of the paint's settings; the matching getters return these fields rather than
     * querying the paint.
     */
    public Typeface typeface;
    public float textSize;
    public int color;

    public FillTextStyle() {
        this.paint = new Paint();
        this.setTypeface(Engine.getInstance().getDefaultTypeface());
        this.setSize(Engine.getInstance().getDefaultTextSize());
        this.setColor(Engine.getInstance().getDefaultTextColor());
        this.setStyle(Paint.Style.FILL_AND_STROKE);
        this.setAntiAlias(true);
    }

    @Override
    public void setOwner(TextBlock block) {
        listener = block;
        // Links the block back to this style and redraws it only when the block does not already
        // hold this style; passing null just detaches the owner.
        if (listener != null && listener.getStyle() != this) {
            listener.setStyle(this);
            listener.invalidate();
        }
    }

    @Override
    public TextBlock getOwner() {
        return listener;
    }

    @Override
    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            paint.setColor(color);
            if (listener != null) {
                listener.invalidate();
            }
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas, float x, float y, String text) {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setSize(float size) {
        if (textSize != size) {
            textSize = size;
            paint.setTextSize(size);
            if (listener != null) {
                listener.invalidate();
            }
        }
    }

    @Override
    public float getSize() {
        return textSize;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (this.typeface != typeface) {
            this.typeface = typeface;
            paint.setTypeface(typeface);
            if (listener != null) {
                listener.invalidate();
            }
        }
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void measure(String text, int start, int end, Rect bounds) {
        // Fills bounds with the glyph extent of the characters from start inclusive to end
        // exclusive, at the current size and typeface.
        paint.getTextBounds(text, start, end, bounds);
    }


    /**
     * Anti-alias and style have no mirror fields, so they are read from and compared against the
     * paint itself.
     */
    public boolean isAntiAlias() {
        return paint.isAntiAlias();
    }

    public Paint.Style getStyle() {
        return paint.getStyle();
    }

    public void setAntiAlias(boolean isAntiAlias) {
        if (paint.isAntiAlias() != isAntiAlias) {
            paint.setAntiAlias(isAntiAlias);
            if (listener != null) {
                listener.invalidate();
            }
        }
    }

    public void setStyle(Paint.Style style) {
        if (paint.getStyle() != style) {
            paint.setStyle(style);
            if (listener != null) {
                listener.invalidate();
            }
        }
    }



}
