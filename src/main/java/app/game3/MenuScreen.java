/*
 * Overlay menu holding two images (ids 50 and 79) and a level selector, added in that order. After
 * each render it calls DisplayConfig.initialize.
 */
package app.game3;

import com.elrinix.DisplayConfig;
import com.elrinix.Engine;
import com.renriren.plumber.UIButton;
import com.renriren.plumber.UISelectorLevel;

import scene.ImageActor;
import scene.OverlayScene;

public final class MenuScreen extends OverlayScene{ 

	public UIButton playButton;
	public UIButton settingsButton;
	
	public UISelectorLevel levelSelector;

	
	
	
	
	
	public MenuScreen()
	{
		levelSelector=new UISelectorLevel(4, 5, Engine.scale(25), Engine.scale(70), Engine.scale(40));
		addChild(ImageActor.create(50));
		addChild(ImageActor.create(79));
		addChild(levelSelector);
		
	}
	
	 @Override
	 public void onRender()
	{
		super.onRender();
	
		// Runs after the children have rendered, on every frame.
		DisplayConfig.initialize();
	}
	
	
}
