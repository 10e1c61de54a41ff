/*
 * Loads engine bitmaps by id and scales them, either to an exact size or to one side while keeping
 * the aspect ratio. Every sized loader goes through scaleBitmap, which returns the input itself
 * when it already has the requested size.
 */
package com.renriren.tangram.ui;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

public class BitmapUtils {
	public static Bitmap loadBitmap(int id) {
		return Engine.loadBitmap(id);
	}
	public static Bitmap loadBitmapSized(int id, int targetWidth, int targetHeight) {
		Bitmap input = loadBitmap(id);
		return scaleBitmap(id, input, targetWidth, targetHeight);
	}
	public static Bitmap loadBitmapToHeight(int id, int targetHeight) {
		Bitmap input = loadBitmap(id);
		// Width follows the aspect ratio with integer division, so a 200x50 image at height 100
		// becomes 400 wide.
		int width = targetHeight*input.getWidth()/input.getHeight();
		return scaleBitmap(id, input, width, targetHeight);
	}
	public static Bitmap scaleBitmap(int id, Bitmap input, int width, int height) {
		if (input.getWidth()==width && input.getHeight()==height) {
			return input;
		}
		// If the scaled copy comes back null, a garbage collection is requested and the scale is
		// tried once more; the result can still be null.
		Bitmap output = Bitmap.createScaledBitmap(input, width, height, true);
		if (output==null) {
			System.gc();
			output = Bitmap.createScaledBitmap(input, width, height, true);
		}
		return output;
	}
	public static Bitmap loadBitmapToWidth(int id, int targetWidth) {
		Bitmap input = loadBitmap(id);
		// A 600x200 image scaled to width 300 gets height 100.
		int height = targetWidth*input.getHeight()/input.getWidth();
		return scaleBitmap(id, input, targetWidth, height);
	}
}
