/*
 * A message dialog that, only when isVisible6() is true, draws shadowPaint through
 * Engine.drawPaint beneath itself; show() turns the message text yellow.
 */
package game.ui;

import app.popup.MessageDialog;

import android.graphics.Paint;

import com.renriren.engine.Engine;

public class TintedOverlay extends MessageDialog {
	public Paint shadowPaint;

	public TintedOverlay() {
		super();
		shadowPaint = new Paint();
		shadowPaint.setColor(0x80000000); // Half-transparent black
	}
	
	@Override
	public void show() {
		super.show();
		messageLabel.setTextColor(0xFFFFFF00);
	}

	@Override
	public void onRender() {
		if (isVisible6()) {
			// The shadow is drawn before super.onRender(), so the dialog appears on top of it.
			Engine.drawPaint(this.shadowPaint);
			super.onRender();
		}
	}

}
