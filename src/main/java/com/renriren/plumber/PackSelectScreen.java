/*
 * Shows the world map for picking a pack and returns to the menu on back. Each entry resets the
 * map's scroll offsets and transition flags, clamps scrolling to the reached world and refreshes
 * the percent labels. onAction copies WorldMapScreen's selection and, when
 * WorldMapScreen.levelSelectPending is set, posts event 1 and clears the flag; onDialogAction
 * turns that event into a toast.
 */
package com.renriren.plumber;

import android.widget.Toast;

import com.elrinix.Engine;

import app.game3.GameSettings;
import app.game3.WorldMapOverlay;
import app.game3.VelocityTracker;
import scene.GameDelegate;

public class PackSelectScreen extends GameDelegate {

	public static int selectedPack;
	public WorldMapOverlay packView;
	
	public int pageIndex;
	
	@Override
	public void onEnter() {
		pageIndex = 0;
		postEvent(0);
		// Twenty zeroed offsets reset every page position before clamping to the reached world.
		packView.getContent().setOffsets(new float[20]);
		packView.getContent().clampScroll(GameSettings.reachedWorld);
		packView.getContent().transitionProgress = 0;
		packView.getContent().opening = false;
		packView.getContent().holding = true;
		packView.getContent().reloadPercentLabels();
		super.onEnter();
	}
	
	@Override
	public void onBack() {
    	Engine.switchScreen(GameSettings.menuScreen);
	}
	
	@Override
	public  void onCreate() {
		super.onCreate();
		
		this.add(packView= new WorldMapOverlay());
	
		// A velocity tracker is installed only when the content has no touch handler yet.
		if(packView.getContent().getTouchHandler() == null)
			packView.getContent().touchHandler = VelocityTracker.obtain();
	}

	@Override 
	public void onDialogAction(int eventType, Object sender) {
		if(eventType == 1) {
			Toast.makeText(Engine.getActivity(), R.string.res_packlocked, Toast.LENGTH_SHORT).show();
		}  else if(eventType == 0) {
			GameSettings.resumeMusic();
			GameSettings.resumeAmbient();
		}
	}
	
	@Override
	public void onAction() {
		selectedPack = WorldMapScreen.selectedLevel;
		// Clearing the flag makes the event fire once per pending selection.
		if(WorldMapScreen.levelSelectPending) {
			postEvent(1);
			WorldMapScreen.levelSelectPending = false;
		}
		super.onAction();
	}
	
	@Override
	public void onRender() {
		super.onRender();
	}
}
