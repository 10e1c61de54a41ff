/*
 * Contract for a game stage: its lifecycle from enter to leave, per-frame action and render,
 * touch, key, timer and sensor input, and the view it shows. GameView00 and GameView11 check
 * isActive before sending it a touch.
 */
package com.renriren.engine;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;

public interface IGameStage
{
	void onClose();
	boolean onTouch(MotionEvent Event);
	void onKey(int keyCode);
	void onAction();
	void onRender();
	void onTimer(int Alaram, int Count, int времяТаймера);
	void onSensorChanged(SensorEvent event);
    boolean isActive();
    boolean isPaused();
	void onEnter();
	void onReset();
	void onLeave();
	void setContentView(View value);
	View getContentView();
	View getView();
	void setFocus(boolean value);
	void onStop();
	void onStart();
	void onResume();
}
