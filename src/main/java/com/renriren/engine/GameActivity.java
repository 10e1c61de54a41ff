/*
 * Android activity that hands each lifecycle, key, focus and activity-result callback to the
 * static Engine, so game code reacts to these events without owning the activity. It also holds an
 * ad manager and a current menu stage, which callers read through its getters.
 */
package com.renriren.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import menu.MenuItem;
import menu.Overlay;

import ads2.RewardAdManager2;

public class GameActivity extends Activity
{
	public	RewardAdManager2 gameHelper;
	
	public	MenuItem stage;
	
	public final MenuItem getStage()
	{
		return stage;
	}
	
	public RewardAdManager2 getGameHelper()
	{
		return gameHelper;
	}
	
	public void setStage(MenuItem value)
	{
	}
	
	public void setOverlay(Overlay value)
	{
	}
	
	public void attachView(ViewGroup view)
	{
	}
	
	public void onStageChanged(MenuItem newStage)
	{
	}

    /**
     * Calls the same Engine hook as onPause, so code outside the lifecycle callbacks can signal a
     * pause.
     */
    public final void notifyPause()
    {
    	Engine.onActivityPause();
    }

    /**
     * Calls the same Engine hook as onResume.
     */
    public final void notifyResume()
    {
    	Engine.onActivityResume();
    }

    public final void notifyIdle()
    {
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The activity is registered with Engine first, before the ad manager is built and shown.
		Engine.onActivityCreate(this);
		gameHelper = new RewardAdManager2(this);
		gameHelper.show();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Engine.onActivityPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		Engine.onActivityResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		Engine.onActivityStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		
		Engine.onActivityStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		Engine.onActivityDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		Engine.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Engine sees each key first. The default Activity handling runs only when Engine returns
		// false, because || stops at the first true.
		return Engine.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Same order as key down: the superclass handles the release only when Engine does not.
		boolean res = Engine.onActivityKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
		return res;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		Engine.onWindowFocusChanged(hasFocus);
	}
}
