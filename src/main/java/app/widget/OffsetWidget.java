/*
 * Shifts the label widget's drawing by a pixel offset, 2 by 2 by default, while it is touched.
 */
package app.widget;

import com.elrinix.Engine;

public class OffsetWidget extends LabelWidget {

	public int offsetX = 2;
	public int offsetY = 2;

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	@Override
	public void onDraw() {		
		if (touched) {
			// The translation comes before the base drawing, so the behavior drawing and the label
			// both move by the offset.
			Engine.getGraphics().translate(offsetX, offsetY);
		}
		super.onDraw();
	}
	
}
