/*
 * Surface view whose touch handling depends on Engine.state. Outside state 2 it records the event
 * in TouchState. In state 2 it passes the event to the current stage, but only if that stage is
 * active.
 */
package com.renriren.engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.game.StageManager;
import app.game.TouchState;

@SuppressWarnings("deprecation")
public final class GameView00 extends SurfaceView
{
	public GameView00(Context context)
	{
	    super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (Engine.state != 2)
		{
			// The frame loop reads and clears the touch flags under the same lock.
			synchronized (Engine.class) { return TouchState.onTouchEvent(event); }
		}
		IGameStage stage = StageManager.currentStage;

		if ((stage != null) && (stage.isActive()))
		{
			return stage.onTouch(event);
		}
		// With no active stage, the event is still reported as handled.
		return true;
	}
}
