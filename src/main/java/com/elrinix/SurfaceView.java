/*
 * SurfaceView that reports its creation and its attachment to the window to Engine. It hands every
 * touch event to Engine.onTouchEvent, whose result decides whether the event is consumed.
 */
package com.elrinix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

public final class SurfaceView extends android.view.SurfaceView
{
   public SurfaceView(Context context)
   {
      super(context);

      Engine.onSurfaceViewCreated();
   }

   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();

      Engine.onAttachedToWindow();
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public boolean onTouchEvent(MotionEvent event)
   {
      return Engine.onTouchEvent(event);
   }
}
