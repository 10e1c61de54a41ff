/*
 * Creates GameView11 views with a software layer type, forwards system UI visibility changes to
 * Engine, and applies UI flags to non-null views. Screen size is chosen through
 * Engine.useWindowSize(), and clipping uses the plain ScreenMode clipRect.
 */
package app.screen;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.Engine;
import com.renriren.engine.GameView11;

public final class SizeScreenMode extends ScreenMode {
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
		// Requires a non-null view.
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
	public Point getScreenSize(Display display) {
		// When true, getSize gives the window's size; otherwise getRealSize reports the whole
		// display, including the system bar areas.
		if (Engine.useWindowSize()) {
			Point pt = new Point();
			display.getSize(pt);
			return pt;
		} else {
			Point pt = new Point();
			display.getRealSize(pt);
			return pt;
		}
	}
	
	@Override
	public void setSystemUiFlags(View view, int flags) {
		if (view != null) {
			view.setSystemUiVisibility(flags);
		}
	}
	
}
