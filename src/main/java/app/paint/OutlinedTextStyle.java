/*
 * Renders outlined text by drawing the same string twice at one origin: a FILL paint carrying the
 * text color, then a STROKE paint carrying a separate outline color and width. Size, typeface and
 * anti-aliasing are copied to both paints so the two passes trace identical glyphs, while color
 * and the stroke settings each touch only their own paint. Each setter changes paint state only on
 * a real change and then invalidates the owning TextBlock, if there is one.
 */
package app.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.elrinix.Engine;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

public class OutlinedTextStyle implements TextStyle {

	public Paint fillPaint;
	public Paint strokePaint;
	public TextBlock listener;

    public Typeface typeface;
	public float textSize;
	public int color;

	public OutlinedTextStyle() {
		this.fillPaint = new Paint();
		this.strokePaint = new Paint();
		// Paint styles are set once here; the later setters change color, size, typeface and width
		// but not style.
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.strokePaint.setStyle(Paint.Style.STROKE);
        this.setTypeface(Engine.getInstance().getDefaultTypeface());
        this.setSize(Engine.getInstance().getDefaultTextSize());
        this.setColor(Engine.getInstance().getDefaultTextColor());
		// The outline defaults to opaque white (ARGB 0xffffffff), 2 pixels wide.
		this.setStrokeColor(0xffffffff);
		this.setStrokeWidth(2);
		this.setAntiAlias(true);
	}

	@Override
	public void setOwner(TextBlock block) {
		listener = block;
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
			fillPaint.setColor(color);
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
		// Order matters: the stroke pass goes second so the outline stays visible over the filled
		// glyphs.
		canvas.drawText(text, x, y, fillPaint);
		canvas.drawText(text, x, y, strokePaint);
	}

	@Override
	public void setSize(float size) {
		if (textSize != size) {
			textSize = size;
			fillPaint.setTextSize(size);
			strokePaint.setTextSize(textSize);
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
            fillPaint.setTypeface(typeface);
            strokePaint.setTypeface(this.typeface);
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
		// Bounds come from the fill paint alone, so they do not include the extra width the stroke
		// adds around each glyph.
		fillPaint.getTextBounds(text, start, end, bounds);
	}


	public boolean isAntiAlias() {
		return fillPaint.isAntiAlias();
	}

	public int getStrokeColor() {
		return strokePaint.getColor();
	}
	
	public float getStrokeWidth() {
		return strokePaint.getStrokeWidth();
	}
	

	public void setAntiAlias(boolean isAntiAlias) {
		// Only the fill paint is compared, then both paints are set together so they stay in step.
		if (fillPaint.isAntiAlias() != isAntiAlias) {
			fillPaint.setAntiAlias(isAntiAlias);
			strokePaint.setAntiAlias(isAntiAlias);
			if (listener != null) {
				listener.invalidate();
			}
		}
	}
	
	public void setStrokeColor(int color) {
		if (strokePaint.getColor() != color) {
			strokePaint.setColor(color);
			if (listener != null) {
				listener.invalidate();
			}
		}
	}

	public void setStrokeWidth(float strokeWidth) {
		if (strokePaint.getStrokeWidth() != strokeWidth) {
			strokePaint.setStrokeWidth(strokeWidth);
			if (listener != null) {
				listener.invalidate();
			}
		}
	}

}
