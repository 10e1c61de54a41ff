/*
 * A text style that fills glyphs with a vertical linear gradient between two colors, stretched
 * over the owner's text bounds. updateGradient rebuilds the shader before every draw and after
 * each change to size, typeface or colors. If there is no owner, or the owner has no text, the
 * paint keeps whatever shader it had before.
 */
package app.game3;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class GradientTextStyle extends TextStyleBase {
	public Paint paint;
	public int gradientTop;
	public int gradientBottom;

	public GradientTextStyle(int top, int bottom) {
		super();
		this.paint = new Paint();
		gradientTop = top;
		gradientBottom = bottom;
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas, float x, float y, String o) {
		updateGradient();
		canvas.drawText(o, x, y, paint);
	}

	@Override
	public void setSize(float a) {
		paint.setTextSize(a);
		// The text size is set on the paint before the gradient is rebuilt, so the bounds are
		// measured at the new size. super then invalidates the owner.
		updateGradient();
		super.setSize(a);
	}

	@Override
	public void measure(String text, int start, int length, Rect rect) {
		paint.getTextBounds(text, start, length, rect);
	}

	public void updateGradient() {
		if (owner != null && owner.getText() != null) {
			Rect rct = new Rect();
			measure(owner.getText(), 0, owner.getText().length(), rct);

			// The bounds are relative to the baseline, so rct.top is negative. With MIRROR, the
			// colors reflect back and forth beyond the glyph box instead of clamping.
			LinearGradient mm = new LinearGradient(0, rct.top, 0, rct.bottom,
					gradientTop, gradientBottom, Shader.TileMode.MIRROR);
			paint.setShader(mm);
		}
	}

	public void setGradientColors(int top, int bottom) {
		gradientTop = top;
		gradientBottom = bottom;
		updateGradient();
	}
	@Override
	public void setTypeface(Typeface tf)
	{
		paint.setTypeface(tf);
		updateGradient();
		super.setTypeface(tf);
	}
}
