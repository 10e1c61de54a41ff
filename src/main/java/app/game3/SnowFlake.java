/*
 * A sprite-59 flake that stays in place and grows. Each update adds 0.005 to speed until it
 * reaches 1. It then respawns at a new random point with a new speed. It is drawn at scale
 * speed/3, and only when y lies below a line that moves with the timer's drawn height.
 */
package app.game3;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.renriren.plumber.GameScreen;

import app.scene.Actor;

public class SnowFlake extends Actor {
	public float speed;
	public int x, y,ticks,variant;
	public Renderable sprite;

	public SnowFlake() {
		sprite = RenderableCache.getOrCreate(59);
		speed = (int) (Math.random() * 100) / 1000F;
		x = Engine.scale(290) + Engine.scale((int) (Math.random() * 20));
		y = Engine.scale((int) (Math.random() * 390 + 20));
	}

	@Override
	public void update() {
		if (speed < 1) {
			speed += 0.005f;
			return;
		}
		if (speed >= 1) {
			x = Engine.scale(290) + Engine.scale((int) (Math.random() * 20));
			y = Engine.scale((int) (Math.random() * 390 + 20));
			speed = (int) (Math.random() * 100) / 100f;

		}

	}

	@Override
	public void render() {
		// Draws only when y is greater than scale(418) minus the timer's drawHeight.
		if (y > Engine.scale(418)-GameScreen.playScene.timer.drawHeight) {
			sprite.drawRotatedScaled(x, y, 0, speed / 3);
		}
	}
}
