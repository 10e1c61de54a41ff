/*
 * Draws one cached sprite at a fixed x, y.
 */
package app.game3;

import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.scene.Actor;

public class SpriteActor extends Actor {
	public int x, y;
	public Renderable sprite = null;
	public float scale;

	public SpriteActor(int x, int y, int id, float scale) {
		this.x = x;
		this.y = y;
		this.scale = scale;
		this.sprite = RenderableCache.getOrCreate(id);
	}
	public SpriteActor(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.scale = 0;
		this.sprite = RenderableCache.getOrCreate(id);
	}

	@Override
	public void render() {
		if (sprite != null) {
			// scale is passed as the third argument of drawRotated, the slot other actors fill
			// with a rotation in radians. The three-argument constructor leaves it at 0.
			sprite.drawRotated(x, y, scale);
		}
	}

	public void setY(int y) {
		this.y = y;
	}
}
