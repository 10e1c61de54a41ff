/*
 * A pressable widget that switches between two sprites. It starts off and takes its size from the
 * off sprite; toggling does not resize it. Each press flips toggled and swaps the sprite, and
 * release does nothing.
 */
package app.game3;

import com.elrinix.Renderable;

import app.widget.OffsetWidget;

public abstract class ToggleScene extends OffsetWidget {
	public boolean toggled=false;

	public ToggleScene()
	{
		// Runs during construction, so a subclass's getOffSprite cannot rely on the subclass's own
		// instance fields yet.
		setBehavior(getOffSprite());
		Renderable init=getBehavior();
		setWidth(init.getWidth());	
		setHeight(init.getHeight());
	}

	public abstract Renderable getOffSprite();

	public abstract Renderable getOnSprite();

	public void toggle() {
		toggled=!toggled;
		setBehavior(toggled?getOnSprite():getOffSprite());
	}

	@Override
	public void onPressed(int x, int y) {
		toggle();
	}

	@Override
	public void onRelease(int x, int y) {

	}

}
