/*
 * Creates GameView11 views with a software layer type, forwards system UI visibility changes to
 * Engine, and applies UI flags when the view is non-null. Clipping and screen size use the
 * ScreenMode defaults.
 */
package app.screen;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.Engine;
import com.renriren.engine.GameView11;

public final class ListenerScreenMode extends ScreenMode {
	@Override
	public boolean usesHardwareLayer() {
		return true;
	}

	@Override
	public void enableHardwareLayer(View view) {
		if (view != null) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	public void setVisibilityListener(final View view) {
		// Needs a non-null view; the listener hands that same view back to Engine with each
		// change.
		view.setOnSystemUiVisibilityChangeListener(
			new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					Engine.handleSystemUiVisibility(view, visibility);
				}
			}
		);
	}

	@Override
	public SurfaceView createView(Context context) {
		return new GameView11(context);
	}
	
	@Override
	public void setSystemUiFlags(View view, int flags) {
		if (view != null) {
			view.setSystemUiVisibility(flags);
		}
	}
}
