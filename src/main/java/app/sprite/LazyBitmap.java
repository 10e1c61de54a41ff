package app.sprite;

import android.graphics.Bitmap;

import com.renriren.engine.Engine;

public final class LazyBitmap {
	public int resId;
	public Bitmap bitmap;
	
	public LazyBitmap(int resId) {
		this.resId = resId;
	}
	
	public void onRecycle() {
	}

	/** Loads the bitmap on first use or after it has been recycled. */
	public Bitmap getBitmap() {
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = Engine.loadBitmap(resId);
		}
		return bitmap;
	}
	
	/**
	 * Releases the engine's entry by resource id, then recycles this bitmap if it is still live. A
	 * later getBitmap loads it again.
	 */
	public void recycle() {
		if (bitmap != null) {
			Engine.releaseBitmap(resId);
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
}
