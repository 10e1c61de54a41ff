/*
 * An overlay holding one WorldMapScreen, exposed through getContent. After each render it calls
 * DisplayConfig.initialize.
 */
package app.game3;

import com.elrinix.DisplayConfig;
import com.renriren.plumber.WorldMapScreen;

import scene.OverlayScene;

public final class WorldMapOverlay extends OverlayScene {

	public WorldMapScreen content;
	public WorldMapOverlay(){
		addChild(content=new WorldMapScreen());
	}
	public WorldMapScreen getContent(){ return content; }
	@Override
	public void onRender(){
		super.onRender();
		DisplayConfig.initialize();
	}

}
