/*
 * A thrown-away item that flies off and spins. advance moves progress forward by 0.02 per call.
 * render turns progress into a sideways drift, a falling arc and a rotation, using an image picked
 * by type and index.
 */
package app.game3;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.renriren.plumber.EnumSpecialType;
import com.renriren.plumber.GameScreen;

public class FloatingItem
{
	public int x,y;
	public float progress;
	public int offset;
	public EnumSpecialType type;
	public int index;
	
	public FloatingItem(int x,int y,int index,EnumSpecialType t)
	{
	this.x=x;
	this.y=y;
	progress=0;
	// The random part is an int from -300 to 299 before scaling. It is the sideways distance
	// covered by the time progress reaches 1.
	offset=Engine.scale((int)(Math.random()*600)-300);
	this.index=index;
	this.type=t;
	}
	
	public void advance()
	{
		progress+=0.02;
	}
	
	public void render()
	{
		Renderable r=type==EnumSpecialType.MALUS_BLOCK ? GameScreen.introTextIds.get(9+index) : GameScreen.introTextIds.get(3+index);
		// The vertical term is scale(150)*p² - scale(5)*p. At p = 1 the item sits scale(145) below
		// its start, plus the scale(20) margin. The angle is 360*p degrees, so it makes one full
		// turn in about 50 advance calls.
		r.drawRotated(x+Engine.scale(20)+(int)(progress*offset), y+Engine.scale(20)+(int)(Engine.scale(150)*progress*progress-progress*Engine.scale(5)), (float) Math.toRadians(360*progress));
	}
}
