package app.graphics;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class AssetLoader{
	public static AssetManager assets;
	public static BitmapFactory.Options decodeOptions;
	public static Context context;
	public static String TAG = "AssetLoader";
	/**
	 * Returns the asset without its first 12 bytes, or null on any failure, including an asset
	 * shorter than 12 bytes (negative array size).
	 */
	public static ByteArrayInputStream readAssetStream(String assetName) {
		try {
			InputStream inputStream = assets.open(assetName);
			// available() is taken as the full asset length.
			int byteCount = inputStream.available();

			byte[] bytes = new byte[byteCount - 12];

			// The first 12 bytes of each asset are skipped.
			byte[] skipBuffer = new byte[12];
			 
			// ByteArrayInputStream wraps the array without copying it, so the reads below still
			// fill what is returned.
			ByteArrayInputStream byteStream= new ByteArrayInputStream(bytes);

			inputStream.read(skipBuffer);
			inputStream.read(bytes);
			inputStream.close();

			return byteStream;
		}
		catch (Exception ex) {
			return null;
		}
	}
	public static void init( Context c) {
		context = c;
		decodeOptions = new BitmapFactory.Options();
	    decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		assets = context.getAssets();
	}
	/**
	 * Needs init first. Any failure, including a null stream, yields a blank 15x15 RGB_565 bitmap
	 * rather than null.
	 */
	public static Bitmap loadBitmap(String assetName) {
		try {
			ByteArrayInputStream byteStream = readAssetStream(assetName);
			
			Bitmap bitmap = BitmapFactory.decodeStream(byteStream, null, decodeOptions);
			byteStream.close();
			
			return bitmap;
		}
		catch(Exception ex)
		{
			return Bitmap.createBitmap(15, 15, Bitmap.Config.RGB_565);
		}
	}
	
	/**
	 * When the size differs, the decoded bitmap is recycled and only the scaled copy is valid.
	 */
	public static Bitmap loadScaledBitmap(final String assetName, final int width, final int height) {
        Bitmap bitmap = loadBitmap(assetName);

        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();

        return scaledBitmap;
	}
}
