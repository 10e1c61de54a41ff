package com.elrinix;

import android.content.Context;
import android.view.View;

/**
 * An ad's view as AdManager places it in the game layout: its size in design pixels (0 or less =
 * wrap content), its layout rules and margins, and whether it is attached and visible. This engine
 * serves no ad network here, so it shows nothing.
 */
public class AdLayout extends View
{
	public int adWidth, adHeight;
	public boolean attached;
	public boolean visible = true;
	public GameLayout.MarginParams layoutParams;
	public int[] rules = new int[0];
	public int marginLeft, marginTop;

	public AdLayout(Context context)
	{
		super(context);
	}

	public int[] getRules()      { return rules; }
	public int getMarginLeft()   { return marginLeft; }
	public int getMarginTop()    { return marginTop; }

	public void pause()   {}
	public void resume()  {}
	public void refresh() {}
	public void destroy() {}
	public void onContainerAttached() {}
	public void onContainerDetached() {}
}
