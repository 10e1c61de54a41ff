/*
 * Stacks game objects vertically from a start y, placing each one below the previous one by its
 * height plus the spacing.
 */
package com.renriren.tangram.ui;

import com.renriren.tangram.TangramApp;

import app.game.GameObject;

public class LayoutUtils {
	public static void layoutRow(int y, int spacing, GameObject[] items) {
		for (GameObject item : items) {
			item.setY(y);
			y+=item.getHeight2()+spacing;
		}
	}
	public static void layoutRowSpaced(int startY, GameObject[] objects) {
		layoutRow(startY, TangramApp.scaleInt(50), objects);
	}
}
