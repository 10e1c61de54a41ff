package util;

import android.graphics.Bitmap;

public final class BitmapUtil
{
   /** The bitmap's ARGB pixels, row by row. */
   public static int[] getPixels(Bitmap bitmap)
   {
      int w = bitmap.getWidth(), h = bitmap.getHeight();
      int[] pixels = new int[w * h];
      bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
      return pixels;
   }
}
