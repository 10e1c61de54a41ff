/*
 * Base set of hooks that each screen mode may override. By default it uses no hardware layer and
 * sets no view preparation, listener or UI flags. It creates a GameView00, applies a plain
 * clipRect, and reports the display's width and height.
 */
package app.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Region;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;

import com.renriren.engine.GameView00;

public abstract class ScreenMode {
	public boolean usesHardwareLayer() {
		return false;
	}
	public void enableHardwareLayer(View view) {
	}
	public void prepareView(View view) {
	}
	public void setVisibilityListener(View view) {
	}
	public SurfaceView createView(Context context) {
		return new GameView00(context);
	}
	public void applyClip(Canvas canvas, float left, float top, float right, float bottom, Region.Op op) {
		// Uses the op as given; for example, DIFFERENCE removes the rectangle instead of keeping
		// only it.
		canvas.clipRect(left, top, right, bottom, op);
	}
	public Point getScreenSize(Display display) {
		Point p = new Point();
		p.x = display.getWidth();
		p.y = display.getHeight();
		return p;
	}
	public void setSystemUiFlags(View view, int flags) {
	}
}
