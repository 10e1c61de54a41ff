package app.util;

import android.widget.RelativeLayout.LayoutParams;

/**
 * A utility class for creating Android RelativeLayout.LayoutParams.
 */
public final class LayoutUtils {

	// Width and height are both LayoutParams.MATCH_PARENT.
	public final static LayoutParams matchParent()
	{
		// Each call returns a new instance, so callers may add rules or margins without affecting
		// other views. These are RelativeLayout params, meant for its children.
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	// Width is LayoutParams.MATCH_PARENT, and height is LayoutParams.WRAP_CONTENT.
	public final static LayoutParams matchParentWidth()
	{
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	// Height is LayoutParams.MATCH_PARENT, and width is LayoutParams.WRAP_CONTENT.
	public final static LayoutParams matchParentHeight()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	// Width and height are both LayoutParams.WRAP_CONTENT.
	public final static LayoutParams wrapContent()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
}
