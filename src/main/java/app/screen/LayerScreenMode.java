/*
 * Creates GameView11 views, sets them to a software layer, and applies system UI flags to non-null
 * views. Clipping, screen size and the visibility listener keep the ScreenMode defaults.
 */
package app.screen;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView11;

public final class LayerScreenMode extends ScreenMode {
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
