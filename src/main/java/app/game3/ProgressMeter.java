/*
 * Drives a bar that fills upward over time toward a capacity, and adds a pool of snowflakes as a
 * child. It flashes in arcade mode once the fill passes 90 percent. advanceFill starts an eased
 * drain of up to 500 units, and freeze drains it by one unit per update until the bar is empty.
 * restart must be called first so that capacity and barHeight are set before update divides by
 * them.
 */
package app.game3;

import scene.OverlayScene;
import app.util.MathUtils2;
import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.renriren.plumber.EnumGameMode;
import com.renriren.plumber.GameScreen;
import game.pool.FixedPool;

/**
 * The fill level meter.
 */
public class ProgressMeter extends OverlayScene {
	// The pixel amount to draw at
	public int drawHeight = 0;
	
	// The actual amount
	public int amount;
	
	// Total possible and how much visually fits
	public int capacity;
	/**
	 * Unscaled height of a full bar. It is scaled at use, so drawHeight is in screen pixels.
	 */
	public int barHeight;
	
	// For the progress refresh transition (previous fill)
	public float animTime;
	public int animFrom;
	
	public Renderable fillSprite = RenderableCache.getOrCreate(39);
	public Renderable flashSprite = RenderableCache.getOrCreate(40);
	
	public int percent, cycleLength;
	public boolean nearlyFull;
	public boolean frozen = false;
	
	public float fillSpeed;
	
	/**
	 * The constructor places ten flakes at x 0 to 99 (scaled) and y 200, then adds the pool as a
	 * child so that super.draw renders it.
	 */
	public FixedPool<SnowFlake> pool = new FixedPool<SnowFlake>(SnowFlake.class, 300);
	 
	public ProgressMeter() {
		SnowFlake flake;
		
		for(int i = 0; i < 10; i ++) {
			flake = pool.acquire();
			flake.x = Engine.scale((int)(Math.random() * 100));
			flake.y = Engine.scale(200);
		}
		
		addChild(pool);

		cycleLength = 1;
		nearlyFull = false;
	}
	
	@Override
	public void update() {
		if(!frozen) {
			if(amount < capacity) {
				// The compound assignment truncates back to int, so with fillSpeed 1.5 an amount
				// of 10 becomes 11.
				amount += fillSpeed * 1;
				percent = (int)(((float)amount / capacity) * 100);
			
				// The vibration fires once on crossing 90 percent, and the flag rearms only after
				// the fill drops below 90.
				if(percent > 90 && !nearlyFull && GameScreen.gameMode == EnumGameMode.ARCADE) {
					GameSettings.haptics.vibrate();
					nearlyFull = true;
				} else if(percent < 90 && nearlyFull) {
					nearlyFull = false;
				}				
				
				// The multiply comes before the divide so integer division keeps precision. For
				// example, scale(300) with amount 500 and capacity 1000 gives half the scaled
				// height.
				drawHeight = Engine.scale(barHeight) * amount / capacity;
			}
			
			// A nonzero animTime means a drain is running. The target is animFrom minus 500,
			// floored at 0, and the drain ends once animTime reaches cycleLength (4 after
			// extendCycle, else 1).
			if(animTime > 0.0F) {
				animTime += 0.003F;
				amount = (int)MathUtils2.lerpEaseIn(animFrom, animFrom - 500 > 0 ? animFrom - 500 : 0, animTime);
				
				if(amount < 0)
					amount = 0;
				
				if(animTime >= cycleLength) {
					animTime = 0.0F;
					cycleLength = 1;
				}
			}
			
		} else {
			if(drawHeight > 0) {
				amount -= 1;
				drawHeight = Engine.scale(barHeight) * amount / capacity;
			}
		}
	}
	
	@Override
	public void draw() {
		// Flash the bar when nearly full in arcade mode
		if(percent > 90 && GameScreen.gameMode == EnumGameMode.ARCADE) {
			// In arcade mode above 90 percent, the fill and flash sprites alternate as percent
			// changes parity. Each rect starts at scale(418) minus drawHeight, so the bar grows
			// upward from that baseline.
			if(percent % 2 == 0) {
				fillSprite.drawRect(Engine.scale(283), Engine.scale(418) - drawHeight, Engine.scale(32), drawHeight);
			} else {
				flashSprite.drawRect(Engine.scale(283), Engine.scale(418) - drawHeight, Engine.scale(32), drawHeight);
			}
		} else {
			fillSprite.drawRect(Engine.scale(283), Engine.scale(418) - drawHeight, Engine.scale(32), drawHeight);
		}
		
		super.draw();
	}
	
	/**
	 * Starts animating the fill down from its current amount.
	 */
	public void advanceFill() {
		// animTime is moved off zero so that update's drain branch starts, and it drains from the
		// current amount.
		animTime += 0.003F;
		animFrom = amount;
	}
	
	public void extendCycle() {
		cycleLength = 4;
	}
	
	public void freeze(int pieceCount) {
		this.frozen = true;
	}
	
	/**
	 * Check visual meter progress for bonus star number.
	 * 
	 * @return The current value
	 */
	public int getStarCount() {
		// Integer division yields 0 to 3 stars, e.g. 66 percent gives 2 and 99 or 100 gives 3.
		return percent / 33;
	}

	public void speedUp() {
		fillSpeed += 0.5f;
	}
	
	public void restart(int cap, int height) {
		drawHeight = 0;
		amount = 0;
		frozen = false;
		capacity = cap;
		barHeight = height;
		animTime = 0.0F; // no transitions
		percent = 0;
		
		fillSpeed = 1;
		
		setUpdating(true);
	}
}
