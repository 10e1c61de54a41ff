/*
 * Adds a text block to the touchable widget and draws it inside the widget's box after the base
 * drawing. Size and alignment setters also forward to the text block, so its wrap width, padding
 * and alignment stay in step with the box. Other accessors read or change the block's text, style
 * and line limit. A non-zero outline color fills a rectangle behind the text that is 10 percent
 * larger than the text in each dimension.
 */
package app.widget;

import com.elrinix.Engine;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

public class LabelWidget extends TouchableWidget {

	public TextBlock label;

	public int outlineColor;

	/**
	 * Hides only the text; the base drawing in super.onDraw still runs.
	 */
	private boolean labelVisible = true;

	
	public LabelWidget() {
		label = TextBlock.createEmpty();
	}

	public void setLabelVisible(boolean visible) {
		labelVisible = visible;
	}

	@Override
	public void onDraw() {
		super.onDraw();
		
		if (labelVisible && label != null && ! label.isEmpty()) {
			// 1 = left/top, 2 = right/bottom, otherwise centered
			int labelX = alignH == 1 ? 0
					: (int) (alignH == 2 ? width
							- label.getWidth() : (width - label
							.getWidth()) / 2.0f);

			// labelY follows the same rule as labelX. A box height of 50 with text 20 high gives
			// 15 when centered and 30 when bottom-aligned. A box width of 200 with text 80 wide
			// gives labelX 60 when centered and 120 when right-aligned.
			int labelY = 0;

			if (alignV != 1) {
				labelY += alignV == 2 ? 
						(int) (height - label.getHeight())
						: (int) ((height - label.getHeight()) / 2.0f);
			}
			
			if (outlineColor != 0) {
				// The padding is half of 10 percent on each side. For text 80 by 20, sH is 4 and
				// sV is 1, so the rectangle starts at (labelX-4, labelY-1) and is 88 by 22.
				float outlineSize = label.getWidth() * 0.1f;
				float sH = outlineSize * 0.5f;
				float sV = (label.getHeight() * 0.1f) * 0.5f;
				Engine.getGraphics().fillRect((int)(labelX - sH), (int)(labelY - sV), (int)(label.getWidth() + sH + sH), 
						(int)(label.getHeight() + sV + sV), outlineColor);
			}
			
			label.drawAt(labelX, labelY);		
		}
		    
	}
	
	@Override
	public void setAlignV(int align) {
		super.setAlignV(align);
		// Both the widget's field and the text block's alignment are updated, so hit layout and
		// text placement agree.
		label.setAlignY(align);
	}
	
	public int getOutlineColor() {
		return outlineColor;
	}

	public int getLabelCount() {
		return label.getMaxLines();
	}

	public String getLabelText() {
		return label.getText();
	}

	public float getLabelColor() {
		return label.getStyle().getColor();
	}
	
	public TextBlock getLabel() {
		return label;
	}

	public float getLabelFontSize() {
		return label.getStyle().getSize();
	}

	public TextStyle getLabelStyle() {
		return label.getStyle();
	}

	public boolean isLabelWrapped() {
		return label.isWordWrap();
	}

	public void setOutlineColor(int labelColor) {
		this.outlineColor = labelColor;
	}

	public void setLabelMaxLines(int labelMaxLines) {
		label.setMaxLines(labelMaxLines);
	}

	public void setLabelText(String text) {
		label.setText(text);
	}

	public void setLabelColor(int labelColor) {
		label.getStyle().setColor(labelColor);
	}

	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		// The widget height, truncated to an int, becomes the text block's vertical padding.
		label.setVerticalPadding((int)height);
	}

	public void setLabelFontSize(float labelFontSize) {
		label.getStyle().setSize(labelFontSize);
	}

	@Override
	public void setAlignH(int align) {
		super.setAlignH(align);
		label.setAlignX(align);
	}

	public void setLabelStyle(TextStyle style) {
		label.setStyle(style);
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		// The widget width, truncated to an int, becomes the text wrap width, so wrapped lines fit
		// the box.
		label.setWrapWidth((int)width);
	}
}
