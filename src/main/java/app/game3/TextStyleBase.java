/*
 * Base style that stores typeface, size, color and the owning TextBlock. Every setter invalidates
 * the owner when there is one, so the block picks up the change.
 */
package app.game3;

import android.graphics.Typeface;

import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

public abstract class TextStyleBase implements TextStyle
{
	public Typeface typeface;
	public float size;
	public int color;
	public TextBlock owner;
	
	@Override
	public TextBlock getOwner() {
		return owner;
	}

	@Override
	public void setColor(int value) {
		color = value;
		if (owner!=null)
			owner.invalidate();
	}
	
	@Override
	public int getColor()
	{
		return color;
	}

	@Override
	public void setSize(float value) {
		size = value;
		
		if (owner!=null)
			owner.invalidate();
	}

	@Override
	public void setOwner(TextBlock f) {
		owner = f;
		f.invalidate();
	}

	@Override
	public float getSize() {
		return size;
	}

	@Override
	public Typeface getTypeface()
	{
		return typeface;
	}
	@Override
	public void setTypeface(Typeface tf)
	{
		typeface=tf;
		
		if (owner!=null)
			owner.invalidate();
	}

}
