/*
 * Draws a banner image centered horizontally at y 0 once the engine's game state reaches 11, and
 * calls show() on BubbleApp.bubbleImageE when a touch lands inside it. The constructor loads the
 * bitmap and sizes the banner from the engine scale, storing everything in static fields that all
 * instances share.
 */
package app.game2;

import android.graphics.Bitmap;

import app.game.GameObject;
import app.game.TouchState;
import com.renriren.bubble.BubbleApp;
import com.renriren.engine.Engine;

public class BottomBanner extends GameObject {

	public static Bitmap bottomBarBitmap;
	public static String appName = "BubbleBlastValentine";
	public static int bottomBarWidth;
	public static int bottomBarHeight;

	public BottomBanner() {
		bottomBarBitmap = Engine.loadBitmap(22);

		// The size is 320 by 90 times the engine scale; at scale 1.5 that gives 480 by 135 pixels,
		// truncated to whole pixels.
		bottomBarWidth = (int) (Engine.getScale() * 320.0f);
		bottomBarHeight = (int) (Engine.getScale() * 90.0f);
				
		active = true;
	}

	@Override
	public void onAction() {
		if (active && Engine.gameState >= 11) {
			
			// The hit rectangle uses the same position and size as onRender, so only the drawn
			// area reacts.
			if (TouchState.down && TouchState.hitsRectFrom((Engine.screenWidth - bottomBarWidth) / 2, 0, bottomBarWidth, bottomBarHeight)) {
				BubbleApp.bubbleImageE.show();
			}
		}
	}

	@Override
	public void onRender() {
		if (active && Engine.gameState >= 11) {
			Engine.drawBitmap(bottomBarBitmap, (Engine.screenWidth - bottomBarWidth) / 2, 0,
					bottomBarWidth, bottomBarHeight);
		}
	}
}
