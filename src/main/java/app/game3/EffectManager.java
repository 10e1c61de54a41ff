package app.game3;

import com.renriren.plumber.EnumSpecialType;

import java.util.ArrayList;

/**
 * Plays floating effects on the main scene.
 */
public class EffectManager {
	public ArrayList<FloatingItem> effects = new ArrayList<FloatingItem>();

	/**
	 * Starts a new floating score/bonus indicator.
	 * 
	 * @param x - The X location
	 * @param y - The Y location
	 * @param value - The value to display
	 * @param special - The special type of the indicator
	 */
	public void add(int x, int y, int value, EnumSpecialType special) {
		effects.add(new FloatingItem(x, y, value, special));
	}

	public void update() {
		for(int i = 0; i < effects.size(); i ++) {
			effects.get(i).advance();

			// Remove after fade out is over
			if(effects.get(i).progress > 2.0F)
				effects.remove(i--);
		}
	}

	public void render() {
		for(int i = 0; i < effects.size(); i ++)
			if(effects.get(i) != null)
				effects.get(i).render();
	}
}
