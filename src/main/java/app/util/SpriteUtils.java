package app.util;

import com.elrinix.interfaces.IMoveable;
import com.elrinix.interfaces.IRotable;
import com.elrinix.interfaces.IScalable;
import com.elrinix.interfaces.ISizeable;

public final class SpriteUtils {

	/**
	 * Exact comparisons: any nonzero rotation or any scale other than exactly 1 counts, however
	 * small.
	 */
	public final static <T extends IRotable & IScalable> boolean isTransformed(T sprite)
	{
		if ((sprite.getRotation() != 0)
			|| ((IScalable)sprite).getScaleX() != 1
			|| ((IScalable)sprite).getScaleY() != 1)
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Finds out if the given point is inside the bounds of a sprite.
	 */
	public final static <T extends ISizeable & IMoveable> boolean containsPoint(T sprite, float pointX, float pointY)
	{
		// The position is the top-left corner; the right and bottom edges are excluded.
		float left = ((IMoveable)sprite).getX();
		float top = ((IMoveable)sprite).getY();
		float right = left + sprite.getWidth();
		float bottom = top + sprite.getHeight();

		return pointX >= left && pointX < right && pointY >= top && pointY < bottom;
	}

	/**
	 * Finds out if the given point is inside the bounds of a centered sprite.
	 */
	public final static <T extends ISizeable & IMoveable>
	boolean containsCenteredPoint(T sprite, float pointX, float pointY)
	{
		// The position is the centre: x 10 with width 4 covers 8 up to but not including 12.
		float left = ((IMoveable)sprite).getX() - sprite.getWidth() / 2;
		float top = ((IMoveable)sprite).getY() - sprite.getHeight() / 2;
		float right = left + sprite.getWidth();
		float bottom = top + sprite.getHeight();

		return pointX >= left && pointX < right && pointY >= top && pointY < bottom;
	}
}
