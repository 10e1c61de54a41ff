/*
 * Shows sprite 37 standing still at a screen spot until begin() is called. It then blinks for half
 * a progress unit and shrinks away with an ease-in-back scale. placeAt() resets it to the still,
 * visible state, and once progress passes 1.0 draw shows nothing.
 */
package app.game3;

import app.scene.Actor;
import app.util.MathUtils2;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

public class BlinkingSprite extends Actor {
	public int screenX, screenY;
	public Renderable sprite;
	public int size;
	public float progress;
	public boolean started;
	
	public BlinkingSprite() {
		this.sprite = RenderableCache.getOrCreate(37);
		size = sprite.getWidth();
	}
	
	@Override
	public void update() {
		if(started)
			progress += 0.01F;
		
		// While progress is negative the sprite flips visibility when the hundredths are a
		// multiple of four, e.g. -0.48 gives -48 and toggles.
		if(progress < 0.0F) {
			if((int)(progress * 100) % 4 == 0)
				setActive(!isActive());
		} else {
			setActive(true);
		}
	}
	
	@Override
	public void draw() {
		if(!started) {
			sprite.drawAt(screenX, screenY);
			return;		
		}
		
		if(progress < 0.0F) {
			sprite.drawAt(screenX, screenY);
			return;
		} else if(progress <= 1.0F) {
			// Animate it out
			sprite.drawRotatedScaled(screenX + size / 2, screenY + size / 2, 0, MathUtils2.lerpEaseInBack(1.0F, 0.0F, progress));
		}
	}
	
	public void placeAt(int x, int y) {
		this.screenX = x;
		this.screenY = y;
		started = false;
		progress = 0.0F;
		setUpdating(true);
		setActive(true);
	}
	
	/**
	 * Blink, then start animating out
	 */
	public void begin() {
		started = true;
		// Starting at -0.5 with 0.01 added per update gives about 50 blinking updates before the
		// scale-out runs from 0 to 1.
		progress = -0.5F;
	}
}
