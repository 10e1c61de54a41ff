/*
 * RelativeLayout with a semi-transparent black background, plus layout params that expose the
 * inherited left and top margins through getters and setters.
 */
package com.elrinix;

import android.content.Context;
import android.widget.RelativeLayout;

public final class GameLayout extends RelativeLayout
{
   public GameLayout(Context context)
   {
      super(context);

      // ARGB colour with alpha 0x81 (129 of 255, roughly half opaque) over black.
      setBackgroundColor(0x81000000);
   }

   /**
    * Gives direct read and write access to the inherited leftMargin and topMargin fields, so
    * callers can offset a child by setting them.
    */
   public static final class MarginParams extends RelativeLayout.LayoutParams
   {
      public MarginParams(int w, int h)
      {
         super(w, h);
      }

      public int getLeftMargin()
      {
         return super.leftMargin;
      }

      public int getTopMargin()
      {
         return super.topMargin;
      }

      public void setLeftMargin(int margin)
      {
         super.leftMargin = margin;
      }

      public void setTopMargin(int margin)
      {
         super.topMargin = margin;
      }
   }
}
