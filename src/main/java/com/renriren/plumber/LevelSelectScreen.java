/*
 * Shows the stage picker for one world and starts play when a reachable stage is chosen.
 * selectedLevel is a world index that other screens set before switching here, and onEnter and
 * onAction push it into the picker. A choice writes GameScreen's world and stage indexes, then
 * either switches to the game screen or posts event 1; onDialogAction shows the locked-level toast
 * for that event.
 */
package com.renriren.plumber;

import android.widget.Toast;

import com.elrinix.Engine;

import app.game3.GameSettings;
import app.game3.LevelLoader;
import app.game3.MenuScreen;
import app.game3.ProgressManager;
import scene.GameDelegate;

public class LevelSelectScreen extends GameDelegate implements UISelectorLevel.OnLevelSelectListener {

	/**
	 * Holds a world index, not a stage; GameScreen sets it before returning here.
	 */
	static public int selectedLevel;
	public MenuScreen levelSelector;
	
	@Override
	public void update() {
		
	}
	
	@Override
	public void onBack() {
    	Engine.switchScreen(GameSettings.packSelectScreen);
	}
	
	@Override
	public void onEnter () {
		
		// Falls back to reachedWorld-1 when the stored index is not a valid world, for example
		// after a value beyond worldCount.
		levelSelector.levelSelector.worldIndex = selectedLevel < LevelLoader.worldCount ? selectedLevel : GameSettings.reachedWorld-1;
		setVisible(true);
		postEvent(0);
		super.onEnter();
	}
	
	@Override
	public  void onCreate() {
		levelSelector = new MenuScreen();
		levelSelector.levelSelector.setLevelSelectListener(this);
		
		add(levelSelector);
		
		super.onCreate();
	}

	@Override
	public void onLevelSelect(int world, int level) {
		// The indexes are written even for a locked stage; only the screen switch depends on
		// isReached.
		if(active) {
			GameScreen.worldIndex = world;
			GameScreen.stageIndex = level;
			GameSettings.selectSound.play();
			if(ProgressManager.isReached(world, level)) {
				setVisible(false);
				Engine.switchScreen(GameSettings.gameScreen);
			}  else {
				postEvent(1);
			}
		}
	}
	
	@Override 
	public void onDialogAction(int eventType, Object sender) {
		if(eventType == 0) {
			GameSettings.resumeMusic();
			GameSettings.resumeAmbient();
		}  else if(eventType == 1) {
			Toast.makeText(Engine.getActivity(), R.string.res_levellocked, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onAction() {
		levelSelector.levelSelector.setMode(selectedLevel);
		super.onAction();
	}
}
