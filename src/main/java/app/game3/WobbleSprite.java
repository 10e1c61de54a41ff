/*
 * Draws sprite 38 at a fixed point, starting inactive. Each update adds 0.05 radian to its
 * rotation, and the scale swings between 0.9 and 1.1 with the cosine of that same angle.
 */
package app.game3;

import app.scene.Actor;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

/**
 * A sprite that spins while pulsing in scale.
 */
public class WobbleSprite extends Actor {
	public Renderable sprite;
	public int screenX, screenY;
	public float angle;
	
	public WobbleSprite(int screenX, int screenY) {
		this.sprite = RenderableCache.getOrCreate(38);
		this.screenX = screenX;
		this.screenY = screenY;
		this.angle = 0.0F;
		setActive(false);
	}
	
	@Override
	public void update() {
		angle += 0.05f;		
		super.update();
	}
	
	@Override
	public void draw() {
		sprite.drawRotatedScaled(screenX, screenY, angle, (float)(Math.cos(angle) / 10.0) + 1.0f);
	}
}
