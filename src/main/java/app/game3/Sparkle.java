/*
 * A drifting particle. Each update moves x by 1 to 3 in a random direction and sets y to baseX
 * plus a cosine of x, so baseX serves as the vertical centre line. Once it is more than scale(50)
 * past either edge, reset gives it a new direction, speed, start, rotation, alpha, amplitude and
 * period. setLarge changes baseX at once; the larger alpha and amplitude ranges apply from the
 * next reset.
 */
package app.game3;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.util.MathUtils2;
import app.scene.Actor;

public class Sparkle extends Actor {
	public int x, y;
	public float rotation;
	public int direction, speed;
	public float alpha;
	public Renderable sprite;
	public int baseX;
	public float period;
	public int amplitude;

	public Sparkle() {
		sprite = RenderableCache.getOrCreate(59);
		// large must be set before reset, because reset reads it.
		large = false;
		reset();
	}

	@Override
	public void update() {
		x += (speed * direction);
		// period is between 10 and 60. A larger period stretches each wave over more pixels of x.
		y = (int) (baseX + amplitude * Math.cos((float) x / period));
		if (x > Engine.getCanvasWidth() + Engine.scale(50) || x < Engine.scale(-50)) {
			reset();
		}
	}

	@Override
	public void render() {
		sprite.drawRotatedScaled(x, y, rotation, alpha);
	}

	public void reset() {
		direction = ((int) (Math.random() * 2) % 2) == 1 ? -1 : 1;
		speed = (int) (Math.random() * 3) + 1;
		// A normal sparkle's centre line is scale(207) or scale(307), chosen with equal odds. A
		// large one keeps scale(60).
		if (!large)
			baseX = Engine.scale(((int) (Math.random() * 2) % 2) == 0 ? 207 : 307);
		x = direction == 1 ? Engine.scale(-(int) (Math.random() * 40))
				: (Engine.getScreenWidth() + Engine.scale((int) (Math.random() * 40)));
		rotation = MathUtils2.degToRad(((int) (Math.random() * 360)));
		// alpha is passed as the scale argument when drawing. It ranges from 0 to 0.45 in steps of
		// 0.05, or 0 to 0.95 when large.
		alpha = ((int) (((large) ? 20 : 10) * Math.random())) / 20F;
		amplitude = (int) (((large) ? 60 : 25) * Math.random());
		period = (float) (Math.random() * 50D + 10D);

	}

	public void setSprite(int id) {
		sprite = RenderableCache.getOrCreate(id);
	}

	public boolean large;

	public void setLarge() {
		baseX = Engine.scale(60);
		large = true;
	}
}
