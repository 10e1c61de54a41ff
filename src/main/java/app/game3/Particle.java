package app.game3;

import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.scene.Actor;

/**
 * A spark thrown from a point: it moves by its velocity, falls a little and fades out, then goes
 * back to its pool.
 */
public class Particle extends Actor {
	public float posX, posY;
	public float scale;
	public float alpha;
	public Renderable sprite;

	public Particle() {
		sprite = RenderableCache.getOrCreate(59);
	}

	/** Starts at (x, y) at the given scale, full opacity. */
	public void spawn(float x, float y, float scale) {
		posX = x;
		posY = y;
		this.scale = scale;
		alpha = 1.0f;
	}

	public void launch(float x, float y, float scale) {
		spawn(x, y, scale);
	}

	@Override
	public void update() {
		posX += velocityX;
		posY += velocityY;
		velocityY += 0.1f;
		alpha -= 0.02f;
		if (alpha <= 0) {
			setActive(false);
		}
	}

	@Override
	public void render() {
		if (sprite != null) {
			sprite.drawRotatedScaledAlpha((int) posX, (int) posY, 0, scale, alpha);
		}
	}
}
