/*
 * One animation frame: an image and how long it stays shown.
 */
package app.sprite;

import android.graphics.Bitmap;

public final class Frame {

	public int duration;
	public Bitmap bitmap;
	
}
