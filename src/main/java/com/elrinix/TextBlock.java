/*
 * Holds a string, its style and its layout, and turns the string into positioned lines in stages
 * guarded by three flags. Setters clear parcelsValid when the line split must be redone, clear
 * measured when sizes or offsets must be recomputed, and set dirty when rendered output is stale.
 * update() splits the text into Line objects when needed and then measures, which sizes the lines,
 * aligns them horizontally and stacks them vertically; ensureReady() then passes a dirty block to
 * the subclass's onPrepare. Subclasses supply the drawing methods and are created by the engine's
 * text factory.
 */
package com.elrinix;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.paint.FillTextStyle;
import app.util.StringUtils;

import java.util.StringTokenizer;

/**
 * A <code>TextBlock</code> can hold any text.
 * 
 */

public abstract class TextBlock {

	/**
	 * Width of the widest line after measuring; zero for null text.
	 */
	public float width = 0.0F;

	/**
	 * Sum of the line heights plus lineSpacing between them.
	 */
	public float height = 0.0F;

	public float extraHeight = 0.0F;

	/**
	 * Set while rendered output is stale; ensureReady clears it after onPrepare.
	 */
	public boolean dirty = true;

	public String text = null;

	/**
	 * Null until the first split and again after setText(null); subclasses then draw the plain
	 * text instead.
	 */
	public Line[] lines = null;

	public TextStyle style;

	/**
	 * Starts true, so a block that never gets text needs no measuring.
	 */
	public boolean measured = true;

	public String ellipsis = "...";

	// 0 = centered, 1 = left/top, anything else = right
	public int alignX = 1;

	/**
	 * Read by layoutLinesY with the same 0, 1 and other values as alignX.
	 */
	public int alignY = 1;

	/**
	 * Scratch rectangle reused by word wrapping to measure each trial line.
	 */
	public android.graphics.Rect textBounds = new android.graphics.Rect();

	/**
	 * Pixel limit read only by the word-wrap split.
	 */
	public int wrapWidth = 0;

	public int verticalPadding = 0;

	/**
	 * Caps how many lines either split produces; it must not be negative, and word wrap needs at
	 * least 1 because it always fills the first slot.
	 */
	public int maxLines = 1;

	public float lineSpacing = 0.0F;

	public TextBlock() {
		// assign default style
		this.style = new FillTextStyle();
		this.style.setOwner(this);
	}

	/**
	 * The concrete subclass is chosen by Engine.textFactory.
	 */
	public static final TextBlock createEmpty() {
		return Engine.textFactory.create();
	}

	public static final TextBlock createWithText(final String s) {
		final TextBlock me = Engine.textFactory.create();
		me.setText(s);
		return me;
	}

	public static final TextBlock createWithTextSize(final String s,
			final float size) {
		final TextBlock me = Engine.textFactory.create();
		me.setText(s);
		me.setTextSize(size);
		return me;
	}

	public static final TextBlock createFromResource(final int stringId) {
		final TextBlock me = Engine.textFactory.create();
		me.setText(Engine.getContext().getString(stringId));
		return me;
	}

	public static final TextBlock createFromResourceSize(final int stringId,
			final float size) {
		final TextBlock me = Engine.textFactory.create();
		me.setText(Engine.getContext().getString(stringId));
		me.setTextSize(size);
		return me;
	}

	public final class Line {
		public String text;

		public int width;

		public int height;

		public int offsetX;

		public int offsetY;

		public int baseline;

		public Rect bounds = new Rect();

		public Line(String text) {
			this.text = text;
		}

		/**
		 * Bounds top -15 and bottom 4 give height 19 and baseline 15, the distance from the box
		 * top down to the baseline.
		 */
		public void measureBounds() {
			TextBlock.this.style.measure(this.text, 0, this.text.length(),
					this.bounds);

			this.width = this.bounds.right - this.bounds.left;
			this.height = this.bounds.bottom - this.bounds.top;
			this.baseline = this.height - this.bounds.bottom;
		}

		public void trim() {
			this.text = this.text.trim();
		}
	}

	public Renderable getRenderer() {
		return null;
	}

	public abstract void draw();

	public abstract void drawAt(int x, int y);

	public abstract void drawRotated(int x, int y, float angle);

	public abstract void drawScaled(int x, int y, float xScale, float yScale);

	public abstract void drawScaledRotated(int x, int y, float xScale,
			float yScale, float angle);

	public abstract void drawSkewed(int x, int y, float xScale, float yScale,
			float angle, float xOffset, float yOffset, float alpha);

	public abstract void drawRegion(int x, int y, int width, int height);

	public abstract void drawRegionRotated(int x, int y, int width, int height,
			float angle);

	public abstract void drawRegionSkewed(int x, int y, int width, int height,
			float xScale, float yScale, float angle, float xOffset);

	public abstract void release();

	public int getTextLength() {
		return this.text != null ? this.text.length() : 0;
	}

	public int getMaxLines() {
		return this.maxLines;
	}

	public float getTextSize() {
		return this.style.getSize();
	}

	public TextStyle getStyle() {
		return this.style;
	}

	public int getAlignX() {
		return this.alignX;
	}

	public int getAlignY() {
		return this.alignY;
	}

	public String getText() {
		return this.text;
	}

	public float getWidth() {
		// Runs update first, so pending setter changes are reflected, without rendering anything.
		update();
		return this.width;
	}

	public boolean wordWrap;

	public boolean isWordWrap() {
		return this.wordWrap;
	}

	public void invalidate() {
		this.dirty = true;
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public boolean isEmpty() {
		return StringUtils.isEmpty(this.text);
	}

	public void onPrepare() {
		// do nothing
	}

	public void setAlignX(int alignX) {
		this.alignX = alignX;
		this.measured = false;
		this.dirty = true;
	}

	public void setAlignY(int alignY) {
		this.alignY = alignY;
		this.measured = false;
		this.dirty = true;
	}

	public void setVerticalPadding(int padding) {
		this.verticalPadding = padding;
	}

	public void setWrapWidth(int wrapWidth) {
		if (this.wrapWidth != wrapWidth) {
			this.wrapWidth = wrapWidth;
			// Only the split is invalidated here; makeParcel later clears measured and sets dirty
			// as well.
			this.parcelsValid = false;
		}
	}

	public void setColor(int color) {
		if (this.style.getColor() != color) {
			this.style.setColor(color);
			this.dirty = true;
		}
	}

	public void setEllipsis(String ellipsis) {
		this.ellipsis = ellipsis;
	}

	public void setLineSpacing(float spacing) {
		if (this.lineSpacing != spacing) {
			this.lineSpacing = spacing;
			// Spacing changes only the layout, so the existing lines are kept.
			this.measured = false;
		}
	}

	public void setMaxLines(int maxLines) {
		if (this.maxLines != maxLines) {
			this.maxLines = maxLines;
			this.parcelsValid = false;
		}
	}

	public void setTextSize(float size) {
		if (this.style.getSize() != size) {
			this.style.setSize(size);
			this.parcelsValid = false;
			this.measured = false;
		}
	}

	public void setStyle(TextStyle style) {
		if (this.style != style) {
			this.style = style;
			this.style.setOwner(this);
			this.measured = false;
			this.dirty = true;
		}
	}

	public void setText(String text) {
		// Null resets at once and marks both stages as done, so update() does nothing and lines
		// stays null.
		if (text == null) {
			this.width = 0.0F;
			this.height = 0.0F;
			this.text = null;
			this.lines = null;
			this.parcelsValid = true;
			this.measured = true;
			return;
		}
		// Equal text keeps every flag, so no needless re-split happens.
		if (!text.equals(this.text)) {
			this.text = text;
			this.parcelsValid = false;
			this.measured = false;
		}
	}

	public void setWordWrap(boolean wordWrap) {
		if (this.wordWrap != wordWrap) {
			this.wordWrap = wordWrap;
			this.parcelsValid = false;
		}
	}

	public char[] getChars() {
		return this.text != null ? this.text.toCharArray() : null;
	}

	public float minWidth;

	public float minHeight;

	public float maxWidth;

	public float maxHeight;

	public boolean parcelsValid;

	public void update() {
		// Null text skips the split; measure then zeroes the size.
		if (!this.parcelsValid && this.text != null) {
			makeParcel();
		}
		// Runs after the split because measuring reads the lines array.
		if (!this.measured)
			measure();
	}

	public final void alignLinesX() {
		final int size = this.lines.length;
		// Uses width from measureParcels; with width 100 a 60-wide line gets offset 20 when
		// centered and 40 when right-aligned.
		switch (this.alignX) {
		case 0:
			for (int n = 0; n < size; ++n) {
				final Line line = this.lines[n];
				line.offsetX = (int) ((this.width - line.width) / 2.0F);
			}
			break;
		case 1:
			for (int n = 0; n < size; ++n) {
				this.lines[n].offsetX = 0;
			}
			break;
		default:
			for (int n = 0; n < size; ++n) {
				final Line line = this.lines[n];
				line.offsetX = (int) (this.width - line.width);
			}
			break;
		}
	}

	public void ensureReady() {
		// dirty is cleared even when onPrepare returns without rendering.
		if (this.dirty) {
			onPrepare();
			this.dirty = false;
		}
	}

	public final void layoutLinesY() {
		final int size = this.lines.length;
		// every vertical alignment currently stacks the lines from the top
		switch (this.alignY) {
		case 0: {
			int offsetY = 0;
			int n = 0;
			while (n < size) {
				final Line line = this.lines[n];
				// offsetY is each line's baseline, the running top plus its own baseline; with
				// height 19, baseline 15 and spacing 4, the lines get 15 and 38, and the int cast
				// drops fractional spacing at each step.
				line.offsetY = offsetY + line.baseline;
				offsetY = (int) (offsetY + line.height + this.lineSpacing);
				++n;
			}
			break;
		}
		case 1: {
			int offsetY = 0;
			int n = 0;
			while (n < size) {
				final Line line = this.lines[n];
				line.offsetY = offsetY + line.baseline;
				offsetY = (int) (offsetY + line.height + this.lineSpacing);
				++n;
			}
			break;
		}
		default: {
			int offsetY = 0;
			int n = 0;
			while (n < size) {
				final Line line = this.lines[n];
				line.offsetY = offsetY + line.baseline;
				offsetY = (int) (offsetY + line.height + this.lineSpacing);
				++n;
			}
			break;
		}
		}
	}

	public void refresh() {
		update();
		ensureReady();
	}

	public Typeface getTypeface() {
		return this.style.getTypeface();
	}

	public void makeNormalParcels() {
		/* Make parcels without any automatic word wrap. */

		// Split the text into lines.
		String[] lines = TextUtils.split(this.text, "\n");
		// TextUtils.split gives an empty array for empty text, leaving zero lines; lines past
		// maxLines are dropped, so "a\nb\nc" with maxLines 2 keeps "a" and "b".
		int maxLines = this.maxLines;
		if (lines.length < maxLines)
			maxLines = lines.length;
		this.lines = new Line[maxLines];
		for (int n = 0; n < maxLines; ++n)
			this.lines[n] = new Line(lines[n]);
	}

	public void makeParcel() {
		/* When wordwrap is OFF, the text is only split at existing newline
		 * characters. */
		if (!this.wordWrap) {
			makeNormalParcels();
		} else {
			makeWordWrapParcel();
		}
		// Clearing measured and setting dirty makes the next update measure the new lines and the
		// next draw re-render them.
		this.parcelsValid = true;
		this.measured = false;
		this.dirty = true;
	}

	public void makeWordWrapParcel() {
		// Delimiters are returned as tokens too, so spaces and punctuation stay in the text and
		// lines can break after them.
		StringTokenizer tok = new StringTokenizer(this.text, " ,:;.\n", true);
		final Line[] lines = new Line[this.maxLines];
		int numLines = 0;
		lines[numLines] = new Line("");

		Rect bounds = this.textBounds;
		String word;
		while (tok.hasMoreTokens()) {
			word = tok.nextToken();

			// Each token is tried on the current line and measured before it is committed.
			String line = lines[numLines].text + word;
			style.measure(line, 0, line.length(), bounds);
			int position = bounds.right - bounds.left;
			boolean newline = "\n".equals(word);

			// A wrap needs the trial line wider than wrapWidth and a non-empty current line, so a
			// token wider than the limit still gets a line of its own; with wrapWidth 50 and "aa
			// bb" measuring 60, "bb" starts the next line.
			if ((position > this.wrapWidth && lines[numLines].text.length() > 0) || newline) {
				// stop once the line limit is reached
				if (numLines + 1 >= this.maxLines)
					break;
				++numLines;

				// The newline itself is not kept; the new line starts empty.
				if (newline)
					word = "";

				lines[numLines] = new Line(word);
			} else {
				lines[numLines].text += word;
			}
		}
		this.lines = new Line[numLines + 1];
		for (int n = 0; n <= numLines; ++n) {
			this.lines[n] = lines[n];
			// Trimming strips the spaces left at wrap points, so "aa " becomes "aa".
			this.lines[n].trim();
		}
	}

	public void measure() {
		if (this.text != null) {
			measureParcels();
			alignLinesX();
			layoutLinesY();
		} else {
			this.width = 0.0F;
			this.height = 0.0F;
			this.extraHeight = 0.0F;
		}
		this.measured = true;
		// Marks dirty so the new sizes and offsets are rendered.
		this.dirty = true;
	}

	public void measureParcels() {
		// Height adds lineSpacing only between lines, so two 19-pixel lines with spacing 4 give
		// 42.
		this.height = this.minWidth = this.minHeight = this.maxWidth = this.maxHeight = 0.0F;
		final int size = this.lines.length;
		for (int n = 0; n < size; ++n) {
			Line line = this.lines[n];
			line.measureBounds();
			if (this.minWidth > line.width)
				this.minWidth = line.width;
			if (this.minHeight > line.height)
				this.minHeight = line.height;
			if (this.maxWidth < line.width)
				this.maxWidth = line.width;
			if (this.maxHeight < line.height)
				this.maxHeight = line.height;
			if (n > 0)
				this.height += this.lineSpacing;
			this.height += line.height;
		}
		this.width = this.maxWidth;
		this.extraHeight = 0.0F;
	}

	public void setTypeface(Typeface typeface) {
		if (this.style.getTypeface() != typeface) {
			this.style.setTypeface(typeface);
			// A new typeface changes glyph widths, so the split and the measurements are both
			// redone.
			this.parcelsValid = false;
			this.measured = false;
		}
	}

	public float getExtraHeight() {
		update();
		return this.extraHeight;
	}

	public int getVerticalPadding() {
		return this.verticalPadding;
	}

	public int getWrapWidth() {
		return this.wrapWidth;
	}

	public int getColor() {
		return this.style.getColor();
	}

	public String getEllipsis() {
		return this.ellipsis;
	}

	public float getHeight() {
		update();
		return this.height;
	}

	public float getLineSpacing() {
		return this.lineSpacing;
	}
}
