/*
 * Draws text in up to three layers, keeping a fill, a stroke and a shadow Paint in step. Each
 * setter compares with the stored field and pushes a change only when the value differs, to every
 * paint it concerns. drawText paints onto Engine.canvas in a fixed order, shadow then stroke then
 * fill, so the fill lands on top; shadow and stroke are skipped while their color or width is
 * still zero. Measuring uses the fill paint and a reused Rect.
 */
package app.game;

import com.renriren.engine.Engine;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class TextStyle2 {
    public Paint fillPaint;
    public Paint.Align align;
    /**
     * Shared scratch Rect: getTextBounds returns this same object, so the next measure call
     * overwrites what an earlier caller holds.
     */
    public Rect bounds = new Rect();
    public int alpha;
    public Paint strokePaint;
    public Paint shadowPaint;
    public boolean fakeBold = false;
    public int color = Engine.TextDefaults.COLOR;
    public Typeface typeface = Engine.DEFAULT_TYPEFACE;
    public int gradientStart = 0;
    public int gradientEnd = 0;
    public float textSize = Engine.TextDefaults.TEXT_SIZE;
    public int shadowColor = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public float shadowRadius = 0;
    public int strokeColor = 0;
    public float strokeWidth = 0;
    public boolean gradientEnabled = false;

    public TextStyle2() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        // Read back after setColor because the paint's alpha comes from the color's top byte.
        alpha = fillPaint.getAlpha();
        fillPaint.setTextSize(textSize);
        fillPaint.setFilterBitmap(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFakeBoldText(fakeBold);
        fillPaint.setTypeface(typeface);
        // With radius 0 the shadow layer is removed, so the fill starts without a shadow.
        fillPaint.setShadowLayer(shadowRadius, shadowDx,
                shadowDy, shadowColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setTextSize(textSize);
        strokePaint.setFilterBitmap(true);
        // On KITKAT and later the outline paint fills as well as strokes; older versions draw only
        // the outline.
        if (Engine.sdkVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setFakeBoldText(fakeBold);
        strokePaint.setTypeface(typeface);
        strokePaint.setStrokeWidth(strokeWidth);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // Color 0 keeps the shadow pass off, because drawText checks shadowColor, until
        // setShadowColor gives a non-zero value.
        shadowPaint.setColor(0);
        shadowPaint.setTextSize(textSize);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFakeBoldText(fakeBold);
        shadowPaint.setTypeface(typeface);
    }

    public void setTextSize(float size) {
        if (this.textSize != size) {
            fillPaint.setTextSize(size);
            strokePaint.setTextSize(size);
            shadowPaint.setTextSize(size);
            this.textSize = size;
        }
    }

    /**
     * Stored only; the gradient colors take effect at the next drawText with gradients enabled.
     */
    public void setGradientStart(int s) {
        this.gradientStart = s;
    }

    public void setGradientEnd(int e) {
        this.gradientEnd = e;
    }

    public void setShadowColor(int color) {
        if (this.shadowColor != color) {
            this.shadowColor = color;
            shadowPaint.setColor(shadowColor);
            // The shadow layer color follows too, since setShadowLayer needs all four values at
            // once.
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setOutlineWidth(float w) {
        // Switches the shadow paint to fill-and-stroke so the shadow copy is drawn thicker; the
        // width is not kept in a field.
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shadowPaint.setStrokeWidth(w);
    }

    public void setShadowDx(float dx) {
        if (this.shadowDx != dx) {
            this.shadowDx = dx;
            // setShadowLayer takes radius, offsets and color together, so each of these setters
            // re-sends the current values of all four.
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setShadowDy(float dy) {
        if (this.shadowDy != dy) {
            this.shadowDy = dy;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setShadowRadius(float r) {
        if (this.shadowRadius != r) {
            this.shadowRadius = r;
            shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    public void setStrokeColor(int color) {
        if (this.strokeColor != color) {
            this.strokeColor = color;
            strokePaint.setColor(strokeColor);
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            strokePaint.setStrokeWidth(this.strokeWidth);
        }
    }

    public void setGradientEnabled(boolean gradientEnabled) {
        // Only a switch from on to off clears the shader; switching on builds one at the next
        // drawText.
        if (this.gradientEnabled && !gradientEnabled) {
            fillPaint.setShader(null);
        }
        this.gradientEnabled = gradientEnabled;
    }

    public void drawText(String text, float x, float y) {
        if (shadowColor != 0) {
            Engine.canvas.drawText(text, x, y, shadowPaint);
        }
        if (strokeWidth > 0) {
            Engine.canvas.drawText(text, x, y, strokePaint);
        }
        if (this.gradientEnabled) {
            // A new vertical gradient is built per call, running from one text size above the
            // baseline down to it: size 20 at y 100 spans 80 to 100, with CLAMP holding the end
            // colors outside.
            fillPaint.setShader(new LinearGradient(0, y - fillPaint.getTextSize(), 0, y,
                    gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        }
        Engine.canvas.drawText(text, x, y, fillPaint);
    }

    public int getAlpha() {
        return alpha;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public boolean isFakeBold() {
        return fakeBold;
    }

    public int getColor() {
        return color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public Rect getTextBounds(String text) {
        fillPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    public void getTextBoundsInto(String text, int start, int end, Rect out) {
        fillPaint.getTextBounds(text, start, end, out);
    }

    public float getPaintTextSize() {
        return fillPaint.getTextSize();
    }

    public int measureWidth(String text) {
        fillPaint.getTextBounds(text, 0, text.length(), bounds);
        // This is the width of the inked bounds, which can differ from the advance width
        // Paint.measureText reports.
        return bounds.right - bounds.left;
    }

    public boolean isGradientEnabled() {
        return gradientEnabled;
    }

    /**
     * Applies to all three paints; Paint.setColor also sets alpha, so a later color setter
     * replaces that paint's alpha while this field keeps the old number.
     */
    public void setAlpha(int alpha) {
        if (this.alpha != alpha) {
            fillPaint.setAlpha(alpha);
            strokePaint.setAlpha(alpha);
            shadowPaint.setAlpha(alpha);
            this.alpha = alpha;
        }
    }

    public void setAlign(Paint.Align align) {
        // align starts null, so getAlign returns null until this is first called with a value.
        if (this.align != align) {
            fillPaint.setTextAlign(align);
            strokePaint.setTextAlign(align);
            shadowPaint.setTextAlign(align);
            this.align = align;
        }
    }

    public void setFakeBold(boolean fakeBold) {
        if (this.fakeBold != fakeBold) {
            fillPaint.setFakeBoldText(fakeBold);
            strokePaint.setFakeBoldText(fakeBold);
            shadowPaint.setFakeBoldText(fakeBold);
            this.fakeBold = fakeBold;
        }
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            // Only the fill paint takes this color; stroke and shadow keep their own.
            fillPaint.setColor(this.color);
        }
    }

    public void setTypeface(Typeface typeface) {
        // Compares by reference, so an equal but distinct Typeface is still applied.
        if (this.typeface != typeface) {
            fillPaint.setTypeface(typeface);
            strokePaint.setTypeface(typeface);
            shadowPaint.setTypeface(typeface);
            this.typeface = typeface;
        }
    }
} // TextStyle2
