/*
 * Draws sprite 41 near the grid's top-left corner, offset 20 left and 20 down (scaled), tilted 45
 * degrees. After startSpin, each update turns it 0.1 radian counterclockwise.
 */
package app.game3;

import app.scene.Actor;
import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.renriren.plumber.GameScreen;

/**
 * A sprite on the gameboard that spins once started.
 */
public class RotatingSprite extends Actor {
	public int screenX, screenY;
	public Renderable sprite;
	public float angle;
	public boolean spinning;
	
	public RotatingSprite() {
		this.screenX = Engine.scale(GameScreen.gridX) - Engine.scale(20);
		this.screenY = Engine.scale(GameScreen.gridY) + Engine.scale(20);
		this.sprite = RenderableCache.getOrCreate(41);
		this.angle = (float) Math.toRadians(45);
		this.spinning = false;
	}
	
	@Override
	public void update() {
		// Subtracting makes the angle decrease, turning the sprite the opposite way from
		// increasing angles.
		if(spinning)
			angle -= 0.1f;
		
		super.update();
	}
	
	public void startSpin() {
		spinning = true;
	}
	
	@Override
	public void onRender() {
		sprite.drawRotated(screenX, screenY, angle);
	}
}
