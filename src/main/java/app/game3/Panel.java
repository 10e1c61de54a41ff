package app.game3;

import android.graphics.Matrix;

import com.elrinix.Engine;

import app.scene.Actor;
import app.widget.TouchableWidget;

/**
 * A TouchableWidget with static helpers for hit testing and for laying out
 * widgets.
 */
public class Panel extends TouchableWidget {
	/**
	 * Bounds are half-open: x equal to the width is outside.
	 */
	public static  boolean containsPoint(TouchableWidget el,int x1,int y1) {
		float[] pts = { 0F, 0F, };
		pts[0] = x1;
		pts[1] = y1;
		mapToLocal(el, pts);
		return pts[0] >= 0 && pts[0] < el.getWidth() && pts[1] >= 0
				&& pts[1] < el.getHeight();
	}

	/**
	 * Translate the picking coordinates (x,y) to the coordinate frame of the
	 * given <code>Actor</code>, including the transforms of its parents.
	 * 
	 */
	public static void mapToLocal(Actor el, float[] pts) {
		if (el == null)
			return;

		// Parents are undone first, so the outermost transform is removed before this widget's
		// own.
		mapToLocal(el.getParent(), pts);

		if (el instanceof TouchableWidget) {
			TouchableWidget widget = (TouchableWidget) el;

			final Matrix matrix = new Matrix();
			final Matrix inverse = new Matrix();

			matrix.reset();
			// The forward transform scales about the pivot, rotates about it, then moves to (x,
			// y); its inverse maps parent points into local space.
			matrix.preRotate(widget.getRotation(), widget.getPivotX(), widget.getPivotY());
			matrix.preScale(widget.getScaleX(), widget.getScaleY(), widget.getPivotX(), widget.getPivotY());
			matrix.postTranslate(widget.getX(), widget.getY());

			matrix.invert(inverse);
			inverse.mapPoints(pts);
		}
	}

	@Override
	public boolean containsPoint(int x1, int y1){

		return containsPoint(this, x1, y1);
	};
	/**
	 * Distributes the widgets evenly over the given horizontal range, with the
	 * same space before the first widget, between the widgets and after the
	 * last one. The widgets are centred vertically on verticalPos.
	 */
	public static void distributeInRange(float first, float last,
			float verticalPos, TouchableWidget... widgets)

	{

		final float totalRange = last - first;
		final float delta = totalRange;
		float widthSum = 0;

		for (TouchableWidget g : widgets) {
			float s = g.getWidth();
			widthSum += s;
		}
		// Range 400 with two widgets 100 wide gives gaps of about 66.7 before, between and after
		// them.
		float space = (delta - widthSum) / (widgets.length + 1);
		float i = first + space;

		// With no widgets nothing is moved.
		for (TouchableWidget g : widgets) {
			g.setX(i);
			g.setY(verticalPos - g.getHeight() / 2.0f);
			i += g.getWidth() + space;
		}

	}

	/**
	 * A convenience method to distribute a set of widgets horizontally over the
	 * screen width, centred vertically on the row.
	 */
	public static void distributeInRow(final float row, TouchableWidget... widgets) {
		float screenWidth = Engine.getScreenWidth();
		float widthSum = 0;
		for (TouchableWidget g : widgets) {
			float s = g.getWidth();
			widthSum += s;
		}
		// Same as distributeInRange, with the range taken as 0 to the screen width.
		float space = (screenWidth - widthSum) / (widgets.length + 1);
		float i = space;

		for (TouchableWidget g : widgets) {
			g.setX(i);
			g.setY(row - g.getHeight() / 2.0f);
			i += g.getWidth() + space;
		}
	}

	/**
	 * Distributes the widgets evenly vertically over the range, depending on
	 * the balance factor
	 * 
	 * @param balance
	 *            Space above the first and below the last widget, relative to
	 *            the space between the widgets. An equal distribution will
	 *            have balance factor of 1
	 */
	public static void distributeInColumn(float balance, float spanFrom,
			float spanTo, TouchableWidget... widgets) {
		final float totalRange = spanTo - spanFrom;
		final float delta = totalRange;
		float heightSum = 0;

		for (TouchableWidget g : widgets) {
			heightSum += g.getHeight();
		}

		// Range 300, two widgets 50 high, balance 1: space = 200 / 3, so the first widget starts
		// about 66.7 below spanFrom.
		float space = (delta - heightSum) / ((widgets.length - 1) + (2 * balance));
		float i = spanFrom + balance * space;

		// Only Y is set; X is left as it was.
		for (TouchableWidget g : widgets) {
			g.setY(i);
			i += g.getHeight() + space;
		}
	}

}
