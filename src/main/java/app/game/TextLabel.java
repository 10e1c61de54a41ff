package app.game;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.renriren.engine.Engine;
import com.renriren.engine.LabelShader;

import java.util.StringTokenizer;

/**
 * Draws text either as lines split on "\n" and positioned by invalidateLayout, or, with wordWrap,
 * by re-wrapping the whole text on every render. Align codes follow the switches: 0 center, 1
 * left/top, 2 right/bottom.
 */
public class TextLabel extends GameObject {

    /**
     * The renderer.
     */
    public TextStyle2 renderer;

    public int lineSpacing;
    public boolean wordWrap;
    public int maxLines;

    public Line[] lines;
    public int contentWidth;

    public String text;
    public boolean autoSize;
    public LabelShader shader;
    public byte verticalAlign;
    public byte horizontalAlign;
    public int totalHeight;
    public int minWidth;
    public int minLineHeight;
    public int maxLineWidth;
    public int maxLineHeight;

    public TextLabel() {
        renderer = new TextStyle2();
        // Extra gap added below each line by layoutVertical; the wrapped path does not use it.
        lineSpacing = Engine.scaleInt(4);
        // Only the wrapped path reads this; it sizes the line buffers there.
        maxLines = 10;

        active = true;
        visible = true;
        autoSize = false;
        wordWrap = false;
        // 0 means center on both axes, so a new label is centered.
        verticalAlign = 0;
        horizontalAlign = 0;
    }

    @Deprecated
    public static void applyAssetTypeface(String assetName) {
        Typeface typeface = loadTypeface(assetName);
        setDefaultTypeface(typeface);
    }

    /**
     * Creates a new paint configured for this application.
     *
     * @param textSize   the size of text
     * @param textColor  the color of the text
     * @param bold       true if text is to be bold
     * @param textAlign  true centers the text
     * @param withShadow true applies a default shadow style
     * @return a new configured paint object to be used to draw text
     */
    public static Paint createPaint(float textSize, int textColor, boolean bold, boolean textAlign, boolean withShadow) {
        // A stroke width of 0 keeps the Paint's default fill style.
        return createPaintWithStroke(textSize, textColor, bold, textAlign, withShadow, 0);
    }

    /**
     * Creates a new paint with stroke width.
     *
     * @param textSize    size of text
     * @param textColor   color of text
     * @param bold        toggle bold
     * @param textAlign   true center align
     * @param withShadow  true puts a shadow on text
     * @param strokeWidth size of stroke, if we have one. 0 if we dont
     * @return a paint object.
     */
    public static Paint createPaintWithStroke(float textSize, int textColor, boolean bold, boolean textAlign, boolean withShadow, float strokeWidth) {
        // A fresh Paint on every call, so callers can change it without touching other labels.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setFakeBoldText(bold);
        // Uses whatever Engine.defaultTypeface holds now; later changes to it do not reach paints
        // already created.
        paint.setTypeface(Engine.defaultTypeface);
        if (textAlign)
            paint.setTextAlign(Paint.Align.CENTER);
        else paint.setTextAlign(Paint.Align.LEFT);
        if (withShadow)
            paint.setShadowLayer(Engine.scale(3), Engine.scale(1), Engine.scale(1), 0x80000000);
        paint.setColor(textColor);

        // Any nonzero width switches the paint to outline-only drawing.
        if (strokeWidth != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    /**
     * Creates a centered paint with the configured default text size and color.
     *
     * @return a paint object to be used for the default label
     */
    public static Paint createDefaultPaint() {
        GameConfig config = Engine.getConfig();
        // Centered, not bold, no shadow, no stroke.
        return TextLabel.createPaint(config.defaultTextSize, config.defaultColor, false, true, false);
    }

    /**
     * Get the default typeface
     */
    @Deprecated
    public static Typeface getDefaultTypeface() {
        return Engine.defaultTypeface;
    }

    /**
     * Not a replacement for the getTypeface method. This just refers to the Default build in System typeface.
     *
     * @return the System default typeface.
     */
    public static Typeface getSystemTypeface() {
        return Typeface.DEFAULT;
    }


    /**
     * Load a typeface from assets or return the Default system typeface.
     *
     * @param typefaceName the name of the typeface to load.
     * @return the typeface
     */
    public static Typeface loadTypeface(String typefaceName) {
        // Create a font
        if (typefaceName != null)
            return Typeface.createFromAsset(Engine.getContext().getAssets(), typefaceName);
        else {
            // A null name falls back to the system typeface without reading assets.
            try {
                return getSystemTypeface(); // Default system typeface
            } catch (Exception e) {
                e.printStackTrace();
                return getSystemTypeface();
            }
        }
    }

    @Deprecated
    public static void setDefaultTypeface(Typeface tface) {
        // Affects only paints created afterwards through createPaintWithStroke.
        Engine.defaultTypeface = tface;
    }

    @Deprecated
    public void setHorizontalAlignLegacy(int horizontalAlignLegacy) {
        // The cast keeps only the low 8 bits of the int.
        setHorizontalAlign((byte) horizontalAlignLegacy);
    }

    public void setHorizontalAlign(byte horizontalAlign) {
        // Relayouts only on an actual change.
        if (this.horizontalAlign != horizontalAlign) {
            this.horizontalAlign = horizontalAlign;
            invalidateLayout();
        }
    }

    /**
     * Draws the text. The shader, if one is set, is applied before drawing.
     */
    @Override
    public void onRender() {
        if (active && visible) {
            if (text != null) {
                // The shader runs on every frame, after layout and before drawing.
                if (shader != null)
                    shader.apply(this);
                if (wordWrap) {
                    // The wrapped path ignores the Line positions and re-tokenizes the text each
                    // frame.
                    drawWrappedText();
                } else {
                    if (renderer != null)
                        for (TextLabel.Line line : lines) {
                            if (line != null) {
                                renderer.drawText(line.text,
                                        (int) x + line.x, (int) y + line.y
                                );
                            }
                        }
                }
            }
        }
    }

    @Override
    public void onAction() {
    }

    /**
     * Sets each line's x relative to the label's left edge. Line widths must already be measured.
     * With width 100 (halfWidth 50) and a 30-wide line, centering gives x = 35. Unknown codes
     * leave x unchanged.
     */
    public final void layoutHorizontal() {

        switch (horizontalAlign) {
            case 1: //left
                for (Line line : lines) {
                    line.x = 0;
                }
                break;

            case 0: //center
                for (Line line : lines) {
                    line.x = halfWidth - (line.width / 2);
                }
                break;

            case 2: //right
                for (Line line : lines) {
                    line.x = width - line.width;
                }
                break;
        }
    }

    /**
     * The maxima start at Integer.MIN_VALUE so the first line always replaces them. Empty text has
     * no lines, so they stay there. totalHeight sums line heights only, without lineSpacing.
     */
    public final void measureLines(TextStyle2 renderer) {
        minWidth = 0;
        minLineHeight = 0;
        maxLineWidth = Integer.MIN_VALUE;
        maxLineHeight = Integer.MIN_VALUE;
        totalHeight = 0;

        for (Line line : lines) {
            line.measure(renderer);

            // track smallest and largest width and height
            if (minWidth > line.width)
                minWidth = line.width;
            if (minLineHeight > line.height)
                minLineHeight = line.height;

            if (maxLineWidth < line.width)
                maxLineWidth = line.width;
            if (maxLineHeight < line.height)
                maxLineHeight = line.height;

            totalHeight += line.height;
        }

        // The widest line defines the content width.
        contentWidth = maxLineWidth;
    }

    /**
     * Sets each line's y to its baseline. bounds.bottom is the part below the baseline, so (height
     * - bottom) moves from the line's top to its baseline. With top -20 and bottom 5, the height
     * is 25 and the baseline sits 20 below the line top. For centering with height 100 and
     * totalHeight 40, the first line's top is at 50 - 20 = 30.
     */
    public final void layoutVertical() {
        switch (verticalAlign) {
            case 1: { //top
                int yOffset = 0;
                for (Line line : lines) {
                    line.y = yOffset + (line.height - line.bounds.bottom);
                    yOffset += line.height + lineSpacing;
                }
                break;
            }

            case 0: { //center
                int yOffset = 0;
                for (Line line : lines) {
                    line.y = (halfHeight + yOffset - (totalHeight / 2)) + (line.height - line.bounds.bottom);
                    yOffset += line.height + lineSpacing;
                }
                break;
            }

            case 2: { //bottom
                int yOffset = 0;
                for (Line line : lines) {
                    line.y = (height + yOffset - (totalHeight) - (lines.length - 1) * lineSpacing) + (line.height - line.bounds.bottom);
                    yOffset += line.height + lineSpacing;
                }
                break;
            }
        }
    }

    /**
     * draw text with text wrapping. chunk the text into tokens based on the width of the target. draw tokens.
     * note: wordwrap is a bit more expensive than a regular label
     */
    public final void drawWrappedText() {
        String strBakup;

        // Split each word according to spaces, commas, colons, semicolons..
        StringTokenizer tokens = new StringTokenizer(text, " ,:;.\n", true);

        // Needs maxLines of at least 1, since slot 0 is written before any check. lineNo never
        // passes maxLines - 1.
        String[] tokenBuffer = new String[maxLines];
        int[] tokenWidth = new int[maxLines];
        // The text size is used as the line advance: line i is drawn at y + i * textSize.
        float ascent = renderer.getPaintTextSize();

        int lineNo = 0;
        tokenBuffer[0] = "";

        while (tokens.hasMoreTokens()) {
            String nextStr = tokens.nextToken(); // Get a word
            if (nextStr.equals("\n")) {
                // stop once the last available line is full
                if (lineNo + 1 >= maxLines) {
                    break;
                }
                lineNo++;
                tokenBuffer[lineNo] = "";
                tokenWidth[lineNo] = 0;
                continue;
            }
            strBakup = tokenBuffer[lineNo] + nextStr;

            int cacheWidth = renderer.measureWidth(strBakup);
            // A token too wide for the current line starts the next one. A token wider than the
            // label is kept whole on its own line.
            if (cacheWidth > width && tokenBuffer[lineNo].length() > 0) {
                // stop once the last available line is full
                if (lineNo + 1 >= maxLines) {
                    // The text left over is dropped without notice.
                    break;
                }
                lineNo++;
                tokenBuffer[lineNo] = nextStr;
                tokenWidth[lineNo] = renderer.measureWidth(nextStr);
            } else {
                tokenBuffer[lineNo] = tokenBuffer[lineNo] + nextStr;
                // Reuses the width already measured for the joined string.
                tokenWidth[lineNo] = cacheWidth;
            }
        }

        // once we have chunked up the words into lines, draw each line.
        switch (horizontalAlign) {
            case 0: // center
                for (int i = 0; i <= lineNo; i++) {
                    renderer.drawText(tokenBuffer[i],
                            (int) x + halfWidth - tokenWidth[i] / 2,
                            (int) ((int) y + i * ascent));
                }
                break;

            case 1: //left
                for (int i = 0; i <= lineNo; i++) {
                    renderer.drawText(tokenBuffer[i],
                            (int) x,
                            (int) ((int) y + i * ascent));
                }
                break;

            case 2: //right
                for (int i = 0; i <= lineNo; i++) {
                    renderer.drawText(tokenBuffer[i],
                            (int) x + width - tokenWidth[i],
                            (int) ((int) y + i * ascent));
                }
                break;
        }
    }

    public int getTextAlpha() {
        return renderer.getAlpha();
    }

    public int getTextColor() {
        return renderer.getColor();
    }

    public byte getHorizontalAlign() {
        return horizontalAlign;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    @Deprecated // use getRenderer().getFillPaint();
    public Paint getPaint() {
        return renderer.getFillPaint();
    }

    public TextStyle2 getRenderer() {
        return renderer;
    }

    /**
     * Returns the currently applied shader
     *
     * @return the shader currently applied. may be null.
     */
    public LabelShader getShader() {
        return shader;
    }

    public float getTextSize() {
        return renderer.getTextSize();
    }

    public String getText() {
        return text;
    }

    public byte getVerticalAlign() {
        return verticalAlign;
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public Typeface getTypeface() {
        return renderer.getTypeface();
    }

    public boolean isWordWrap() {
        return wordWrap;
    }

    /**
     * Recalculates the layout attributes of the object. If we change anything
     * remotely important, eg. position, color, text-size, etc, we MUST recalculate
     * the layout.
     */
    public void invalidateLayout() {
        if (text != null) {

            // Measure all lines, and width, height
            measureLines(renderer);

            // with autosize the label takes the size of its largest line,
            // but never less than the minimum width and line height.
            if (autoSize) {
                // The size comes from the widest line and the tallest single line, not the total
                // block height.
                width = maxLineWidth;
                height = maxLineHeight;
                if (width < minWidth)
                    width = minWidth;
                if (height < minLineHeight)
                    height = minLineHeight;

                // The shift rounds down: width 101 gives halfWidth 50.
                halfWidth = width >> 1;
                halfHeight = height >> 1;
            }

            // Top-left is 0,0 for text.
            layoutHorizontal();

            layoutVertical();
        }
    }

    public void setAlpha(int alpha) {
        // Alpha and color do not change text metrics, so no relayout.
        renderer.setAlpha(alpha);
    }

    public void setAutoSize(boolean autoSize) {
        if (this.autoSize != autoSize) {
            this.autoSize = autoSize;
            invalidateLayout();
        }
    }

    public void setColor(int color) {
        renderer.setColor(color);
    }

    public void setFlags(int color) {
        setColor(color);
    }

    /** The outline drawn around the text: its colour and width are the renderer's stroke. */
    public final class Outline {
        public void setColor(int color) {
            renderer.setStrokeColor(color);
        }

        public void setWidth(float width) {
            renderer.setStrokeWidth(width);
        }
    }

    public Outline getOutline() {
        return new Outline();
    }

    /**
     * Sets the desired line spacing
     *
     * @param lineSpacing line spacing value, in pixels.
     */
    public void setLineSpacing(int lineSpacing) {
        if (this.lineSpacing != lineSpacing) {
            this.lineSpacing = lineSpacing;
            invalidateLayout();
        }
    }

    /**
     * Sets the maximum lines of text to accept per block.
     *
     * @param maxLines the number of lines to accept
     */
    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            invalidateLayout();
        }
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Sets the renderer for this label
     *
     * @param renderer a TextStyle object.
     */
    public void setRenderer(TextStyle2 renderer) {
        // Compared by identity. The new renderer's metrics are applied through the relayout.
        if (renderer != this.renderer) {
            this.renderer = renderer;
            invalidateLayout();
        }
    }

    /**
     * Assign an optional shader to this label. the shader is executed AFTER the text label's position
     * is calculated but BEFORE the text is rendered.
     *
     * @param shader a shader for this label to apply.
     */
    public void setShader(LabelShader shader) {
        // No relayout; the shader only runs at render time.
        this.shader = shader;
    }

    /**
     * Sets the size of the text
     *
     * @param textSize the new size of the text.
     */
    public void setTextSize(float textSize) {
        // Compared against the renderer's current size, so setting the same size again is free.
        if (textSize != renderer.getTextSize()) {
            renderer.setTextSize(textSize);
            invalidateLayout();
        }
    }

    public void setTextColor(int color) {
        renderer.setColor(color);
    }

    public void setStrokeWidth(float width) {
        renderer.setStrokeWidth(width);
    }

    public void setTextResource(int stringId) {
        setText(Engine.getString(stringId));
    }

    @Override
    public void setHalfHeight(int halfHeight) {
        if (halfHeight != this.height) {
            height = halfHeight;
            this.halfHeight = halfHeight >> 1;
            invalidateLayout();
        }
    }

    /**
     * Sets the textblock for this label. Changing this will require the label
     * to re-layout its text properties.
     *
     * @param text the content of this text block
     */
    public void setText(String text) {
        // TextUtils.equals accepts null on either side. Each "\n"-separated segment becomes one
        // Line, and an empty string yields no lines.
        if (!TextUtils.equals(text, this.text)) {
            this.text = text;
            if (text == null) {
                this.lines = null;
            } else {
                String[] lines = TextUtils.split(text, "\n");
                this.lines = new Line[lines.length];
                for (int i = 0; i < lines.length; i++) {
                    Line line = new Line();
                    line.text = lines[i];
                    this.lines[i] = line;
                }
            }
            invalidateLayout();
        }
    }

    /**
     * Sets the label to a new font.
     *
     * @param typeface a Font object.
     */
    public void setTypeface(Typeface typeface) {
        renderer.setTypeface(typeface);
        // Always relayouts, even when the same typeface is set again.
        invalidateLayout();
    }

    public void setVerticalAlign(byte verticalAlign) {
        if (this.verticalAlign != verticalAlign) {
            this.verticalAlign = verticalAlign;
            invalidateLayout();
        }
    }

    @Override
    public void setHalfWidth(int width) {
        if (width != this.width) {
            this.width = width;
            halfWidth = width >> 1;
            invalidateLayout();
        }
    }

    public void setWordWrap(boolean wordWrap) {
        // No relayout needed; the wrapped path lays the text out while drawing.
        this.wordWrap = wordWrap;
    }

    @Deprecated
    public static class Align {
        public static int alignStart;
        public static int alignCenter = 1;
        public static int alignEnd = 2;
    }

    public TextLabel(int x, int y, int width, int height, String text, int horizontalAlign) {
        this(x, y, width, height, text);
        // The alignment is applied after the text, which triggers a second layout.
        setHorizontalAlign((byte)horizontalAlign);
    }

    /**
     * Initializes a new label with an align center configuration
     *
     * @param x      position of the text-block.
     * @param y      position of the text-block.
     * @param cwidth width of the text-block
     * @param text   the text itself
     * @param height height of the text-block
     */
    public TextLabel(int x, int y, int cwidth, int height, String text) {
        this();
        setX(x);
        setY(y);
        setWidth(cwidth);
        setHeight(height);
        // The text is set last, so its layout uses the position and size set above.
        setText(text);
    }

    /**
     * A single line of the label's text with its measured bounds and position.
     */
    public static class Line {
        public String text;
        public int width;
        public Rect bounds;
        public int x; // x coordinate of the line
        public int y; // y coordinate of the line
        public int height;

        public Line() {
            bounds = new Rect();
        }

        /**
         * The bounds are relative to the baseline, so top is usually negative. text must be
         * non-null; setText only stores split segments here.
         */
        public void measure(TextStyle2 renderer) {
            // calculate the dimensions of this string with the given renderer.
            renderer.getTextBoundsInto(text, 0, text.length(), bounds);
            width = bounds.right - bounds.left;
            height = bounds.bottom - bounds.top;
        }
    }

    public static class Defaults {
        public static byte defaultStyle = 2;
        public static byte defaultFlag = 0;
        public static byte defaultCount = 1;
        public static byte defaultMode = 2;
        public static byte defaultLevel = 1;
    }


}
