/*
 * Routes touches the same way as GameView00. It also overrides layout to report the given bounds
 * to Engine and then always size itself to the engine's screen dimensions.
 */
package com.renriren.engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.game.StageManager;
import app.game.TouchState;

public final class GameView11 extends SurfaceView
{
	public GameView11(Context context)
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
		return true;
	}
	
	@Override
	public void layout(int l, int t, int r, int b)
	{
		Engine.onGameViewLayout(l, t, r, b);

		// The given box is ignored: the view is placed at 0,0 with size Engine.screenWidth by
		// Engine.screenHeight, read after Engine has been told the bounds.
		super.layout(0, 0, Engine.screenWidth, Engine.screenHeight);
	}
}
