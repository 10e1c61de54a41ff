/*
 * Sets up the tangram game on the shared engine as a lazily created singleton. onResume sets the
 * display scale and, unless the stages already exist, loads the sound clips and pushes eight
 * stages in the same order as the Stage enum. selectStage then switches to a stage by its number.
 * The static fields hold the UI, HUD, play stage and sounds so that stage code can reach them.
 */
package com.renriren.tangram;

import android.app.Application;

import app.game.GameApplication;
import app.game.GameConfig;
import app.game.SoundClip;
import app.game.StageManager;
import app.progress2.GameProgress;
import app.screens.EndPackStage;
import app.screens.HudBar;
import app.screens.LevelMapStage;
import app.screens.MainMenuStage;
import app.screens.ModeSelectStage;
import app.screens.OptionsStage;
import app.screens.QuitStage;

import com.renriren.engine.Engine;
import com.renriren.engine.GameRate;
import com.renriren.engine.IGameStage;
import com.renriren.tangram.common.HardnessStage;
import com.renriren.tangram.common.PlayStage;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.SlidingBanner;

public class TangramApp extends GameApplication {
	public enum Stage {
		Home,
		Quit,
		Settings,
		ChooseMode,
		ChooseHardness,
		ChooseLevel,
		InGame,
		EndPack;

		/**
		 * Stage numbers start at 1: Home is 1 and EndPack is 8. They must match the order in which
		 * onResume pushes the stages.
		 */
		public int num() {
			return ordinal() + 1;
		}
	}

	public volatile static TangramApp instance;//声明成 volatile

	public TangramApp() {
		System.out.println("TangramApp instance created!");
	}

	/**
	 * Double-checked locking: the volatile field and the second null check inside the lock make
	 * concurrent first calls share a single instance.
	 */
	public static TangramApp getInstance() {
		if (instance == null) {
			synchronized (TangramApp.class) { //保证异步处理安全操作
				if (instance == null) {
					instance  = new TangramApp();
				}
			}
		}
		return instance ;
	}

	public static SlidingBanner tangramUi;
	public static HudBar gameState;
	public static PlayStage commonStage;
	public static float scale = -1.0F;

	/**
	 * Scales a value against a 1.5 base. With HD scale 1.5, 30 stays 30; with scale 1.0 it becomes
	 * 20. Until onResume sets the scale it is -1, which gives negative results.
	 */
	public static float scaleFloat(float value) {
		return scale * value / 1.5F;
	}

	public static int scaleInt(int value) {
		return (int)(scale * value / 1.5F);
	}

	public static boolean isEnabled() {
		return Engine.isEnabled();
	}

	public static void trackEvent(String v) {
	}

	public static void logScreen(String v) {
	}

	public static void emptyHook() {
	}

	public static void selectStage(Stage stage, boolean reset) {
		Engine.switchStage(stage.num());
		IGameStage s = StageManager.getCurrentStage();
		if(s instanceof MyGameStage)
			((MyGameStage)s).setMirrored(reset);
	}

	public static void selectStageQuietly(Stage stage) {
		selectStage(stage, false);
	}

	public static void reloadSettings() {
		GameProgress.save(Engine.getSaveData());
		Engine.applySettings();
	}

	public static SoundClip tileSetA, tileSetB, tileSetC, tileSetD, tileSetE, clickSound;

	@Override
	public void onCreate(Application app) {
		super.onCreate(app);
	}

	@Override
	public void onResume() {
		super.onResume();

		scale = GameProgress.isHd() ? 1.5F : 1.0F;
		Engine.setScale(scale);
		Engine.setGameRate(GameRate.fast);
		// Stages are built only when the manager's count differs from the eight enum values, so
		// later resumes reuse them.
		if (StageManager.getStageCount() != Stage.values().length) {
			tangramUi = new SlidingBanner();
			// clickSound and tileSetD share the same clip.
			clickSound = tileSetD = Engine.loadSoundClip(48);
			tileSetE = Engine.loadSoundClip(49);
			tileSetA = Engine.loadSoundClip(45);
			tileSetB = Engine.loadSoundClip(46);
			tileSetC = Engine.loadSoundClip(47);
			gameState = new HudBar();
			// Create stages
			pushScene(new MainMenuStage());
			pushScene(new QuitStage());
			pushScene(new OptionsStage());
			pushScene(new ModeSelectStage());
			pushScene(new HardnessStage());
			pushScene(new LevelMapStage());
			pushScene(commonStage = new PlayStage());
			pushScene(new EndPackStage());
			// Start from the main menu
			onTrimMemory(Stage.Home.num());
		}

		GameProgress.applyOptions();
	}

	@Override
	public GameConfig createConfig() {
		return new TangramConfig();
	}
}
