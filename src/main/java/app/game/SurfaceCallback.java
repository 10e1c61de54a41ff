/*
 * Forwards each surface lifecycle callback unchanged to the matching engine method, so the engine
 * tracks creation, size changes and destruction of its drawing surface.
 */
package app.game;

import android.view.SurfaceHolder;

import com.renriren.engine.Engine;

public final class SurfaceCallback implements SurfaceHolder.Callback {
			@Override
			public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
				Engine.onSurfaceChanged(arg0, arg1, arg2, arg3);
			}

			@Override
			public void surfaceCreated(SurfaceHolder arg0) {
				Engine.onSurfaceCreated(arg0);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder arg0) {
				Engine.onSurfaceDestroyed(arg0);
			}
		}
