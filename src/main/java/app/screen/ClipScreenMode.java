/*
 * Creates GameView11 views with a software layer type, routes system UI visibility changes to
 * Engine.handleSystemUiVisibility, and writes UI flags straight onto non-null views. On API 26 and
 * later, clipping cuts away the four bands around a rectangle. Screen size is the window size or
 * the real display size, as Engine.useWindowSize() decides.
 */
package app.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Region;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.Engine;
import com.renriren.engine.GameView11;

public final class ClipScreenMode extends ScreenMode {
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

	/**
	 * The op is not read; below API 26 the canvas keeps its current clip.
	 */
	@Override
	public void applyClip(Canvas canvas, float left, float top, float right, float bottom, Region.Op op) {
		// Clips away the four areas around the given rectangle instead of using a clip op.
		if (Build.VERSION.SDK_INT >= 26) {
			// Relies on Engine.screenWidth and screenHeight already matching the canvas; the top
			// and bottom strips span x from 0 to the screen width.
			canvas.clipOutRect(0, 0, Engine.screenWidth, top);
			canvas.clipOutRect(0, bottom, Engine.screenWidth, Engine.screenHeight);
			canvas.clipOutRect(0, top, left, bottom);
			// Example: a rectangle from 100,200 to 980,1700 on a 1080-wide screen removes x 980 to
			// 1080 between y 200 and 1700.
			canvas.clipOutRect(right, top, Engine.screenWidth, bottom);
		}
	}

	@Override
	public Point getScreenSize(Display display) {
		// getRealSize includes the areas taken by system bars; getSize does not.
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
