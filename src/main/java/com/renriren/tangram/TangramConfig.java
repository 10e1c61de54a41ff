/*
 * Fixed engine settings for tangram: its layout ids, a full-screen non-debug setup, and modes
 * picked by API level. The base resolution is 720×480 in HD and 480×320 otherwise, both in a 3:2
 * ratio.
 */
package com.renriren.tangram;

import app.game.GameConfig;
import app.progress2.GameProgress;

import com.renriren.engine.Engine;

public final class TangramConfig extends GameConfig {

	public TangramConfig() {

		debugMode = false;

		fullScreen = true;

		titleSuffix = "-Tangram" ;

		nameSuffix = "-Tangram" ;

		trackingEnabled = true;

		trackingId = "YOUR_TRACKING_ID";

		apiKey = "YOUR_API_KEY";

		testMode = false;

		// API 11 and above get layout mode 1, and older levels get 0. The hardware key code is -1
		// below API 14 and 7 from 14 on.
		if (Engine.getApiLevel() >= 11)
			layoutMode = 1;
		else
			layoutMode = 0;
		if (Engine.getApiLevel() < 14)
			hardwareKeyCode = -1;
		else
			hardwareKeyCode = 7;
		themeColor = -580177648;

		layoutId = R.layout.tangram_activity;
		gameLayoutId = R.id.gameLayout;
		topLayoutId = R.id.topLinearLayout;
	}

	@Override
	public int getWidthForOrientation() {
		return GameProgress.isHd() ?
				720 : 480;
	}

	@Override
	public int getHeightForOrientation() {
		return GameProgress.isHd() ?
				480 : 320;
	}

	@Override
	public int getDefaultValue() {
		return Engine.getApiLevel() > 4 ? 2 : 1;
	}

	@Override
	public String getDefaultText() { return GameProgress.isHd() ? "15" : "";}

	@Override
	public String getEmptyText() {
		return "tangram";
	}

}
