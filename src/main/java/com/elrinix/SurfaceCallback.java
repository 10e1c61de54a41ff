/*
 * Forwards each SurfaceHolder lifecycle callback unchanged to the matching static Engine handler,
 * so Engine handles creation, size changes and destruction of the drawing surface.
 */
package com.elrinix;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width,
      int height) {
    Engine.onSurfaceChanged(holder, format, width, height);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Engine.onSurfaceCreated(holder);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    Engine.onSurfaceDestroyed(holder);
  }

}
