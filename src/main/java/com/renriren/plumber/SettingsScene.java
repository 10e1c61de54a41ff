/*
 * Builds and animates the settings screen, where two toggles switch sound and the tutorial, and
 * each press saves progress. The constructor creates the labels, pools, toggles and button, and
 * sets each toggle to match its current setting. Then onAction advances slideProgress, which
 * slides the sound toggle, the labels and the title in from the left and emits particles early on.
 * The tutorial toggle stays disabled until the sound toggle has reached its final x, and then
 * moves along its own fadeProgress.
 */
package com.renriren.plumber;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;
import app.game3.GameSettings;
import app.game3.Particle;
import app.game3.ProgressManager;
import app.game3.Sparkle;
import app.game3.ToggleScene;
import app.paint.OutlinedTextStyle;
import game.pool.FixedPool;
import scene.OverlayScene;
import scene.Sprite;
import app.util.MathUtils2;

/**
 * Settings menu.
 */
public final class SettingsScene extends OverlayScene {

	/** Background graphic. */
	public Renderable background;

	/** Title label renderer. */
	public TextBlock titleLabel;

	/**
	 * Option captions that share textStyle and slide in from scale(-200) to scale(50) in onRender.
	 */
	public TextBlock soundLabel;
	public TextBlock tutorialLabel;

	/** Version label renderer. */
	public TextBlock versionLabel;

	/** Text style. */
	public OutlinedTextStyle textStyle;
	/** Slide progress. */
	public float slideProgress;

	/** Slide progress of the tutorial toggle. */
	public float fadeProgress;

	/** Particle pool. */
	public FixedPool<Particle> particles;

	/** Title horizontal position. */
	public int panelX;

	/** Vertical position. */
	public int anchorY;

	/** Horizontal position. */
	public int anchorX;

	/** Toggle scene. */
	public ToggleScene soundToggle;
	/**
	 * Flips GameSettings.tutorialEnabled and saves progress on press.
	 */
	public ToggleScene tutorialToggle;

	/**
	 * Placed scale(140) above the bottom edge; no press handler is attached in this class.
	 */
	public UIButton confirmButton;

	/** Sparkle pool. */
	public FixedPool<Sparkle> effectPool;

	/** Constructor. */
	public SettingsScene() {
		// create scene
		super();

		// prepare actors
		addActor(Sprite.fromResource(50));
		background = RenderableCache.getOrCreate(58);

		// create title
		titleLabel = TextBlock.createWithText(Engine.getString(R.string.res_settings));
		titleLabel.setStyle(GameSettings.titleStyle);

		// create text style
		textStyle = new OutlinedTextStyle();
		textStyle.setStrokeWidth(Engine.scale(1));
		textStyle.setStrokeColor(Color.rgb(0, 0, 0));
		textStyle.setSize(Engine.scale(30));
		textStyle.setColor(Color.rgb(255, 255, 255));
		textStyle.setTypeface(Engine.getFonts().getTypeface());

		// create option labels
		soundLabel = TextBlock.createWithText(Engine.getString(R.string.res_sound));
		tutorialLabel = TextBlock.createWithText(Engine.getString(R.string.res_tutorial));
		soundLabel.setStyle(textStyle);
		tutorialLabel.setStyle(textStyle);

		// prepare particle pool
		particles = new FixedPool<Particle>(Particle.class, 100);
		// emitParticles checks acquire for null, which covers the case where none of the 100
		// particles is free.
		particles.setAutoRecycle(true);
		particles.setVisible(true);

		// create version label
		versionLabel = TextBlock.createWithText("V " + Engine.getVersionName() + (Engine.getBuildType() == 1 ? "(O" : "(C") + (GameSettings.isHighRes() ? "H)" : "M)"));
		// The text ends in (O when build type is 1, otherwise (C, followed by H) in high-res mode
		// or M).
		versionLabel.setStyle(textStyle);

		// add renderers
		addActor(particles);

		// check controls
		if (soundToggle == null) {
			(soundToggle = new ToggleScene() {
				@Override
				public Renderable getOffSprite() {
					return RenderableCache.getOrCreate(56);
				}

				@Override
				public Renderable getOnSprite() {
					return RenderableCache.getOrCreate(57);
				}

				@Override
				public void onPressed(int x, int y) {
					// Flip the engine sound flag and save it before the base press handling runs.
					Engine.setSoundOn(!Engine.isSoundOn());
					ProgressManager.save();
					super.onPressed(x, y);
				}

				@Override
				public void onRelease(int x, int y) {
				}
			}).setY(Engine.scale(220));
			// Starts off-screen at scale(-100); onAction eases it to scale(190).
			soundToggle.setX(Engine.scale(-100));
		}

		// check controls
		if (tutorialToggle == null) {
			(tutorialToggle = new ToggleScene() {
				@Override
				public Renderable getOffSprite() {
					return RenderableCache.getOrCreate(56);
				}

				@Override
				public Renderable getOnSprite() {
					return RenderableCache.getOrCreate(57);
				}

				@Override
				public void onPressed(int x, int y) {
					// Flip the tutorial flag and save it before the base press handling runs.
					GameSettings.tutorialEnabled = !GameSettings.tutorialEnabled;
					ProgressManager.save();
					super.onPressed(x, y);
				}

				@Override
				public void onRelease(int x, int y) {
				}
			}).setY(Engine.scale(290));
			// Stays at scale(-100) and disabled until onAction finds the sound toggle at its final
			// x.
			tutorialToggle.setX(Engine.scale(-100));
		}

		// reflect current sound setting
		if (Engine.isSoundOn()) {
			// Set the toggled flag and sprite from the current setting so the first frame shows it
			// correctly.
			soundToggle.toggled = true;
			soundToggle.setBehavior(soundToggle.getOnSprite());
		} else {
			soundToggle.toggled = false;
			soundToggle.setBehavior(soundToggle.getOffSprite());
		}

		// reflect current tutorial setting
		if (GameSettings.tutorialEnabled) {
			tutorialToggle.toggled = true;
			tutorialToggle.setBehavior(soundToggle.getOnSprite());
		} else {
			tutorialToggle.toggled = false;
			tutorialToggle.setBehavior(soundToggle.getOffSprite());
		}

		confirmButton = new UIButton("确定", Engine.scale(10), Engine.getScreenHeight() - Engine.scale(140), 70, 64, 63);

		// prepare pool
		effectPool = new FixedPool<Sparkle>(Sparkle.class, 20);
		// All 20 sparkles are acquired at once and made large, which fills the pool.
		for (int i = 0; i < 20; i++) {
			effectPool.acquire().setLarge();
		}

		// add renderers
		addActor(effectPool);
		addActor(confirmButton);
		addActor(soundToggle);
		addActor(tutorialToggle);
	}

	/**
	 * Spawn particles.
	 */
	public void emitParticles() {
		// spawn particles
		for (int i = 0; i < 2; i++) {
			// acquire instance
			Particle particle = particles.acquire();

			// initialize particle
			if (particle != null) {
				// Particles start at the right end of the title, just below it, move up at -3 per
				// step, and drift sideways by a random amount in the range -1.1 to 1.1.
				particle.spawn(panelX + titleLabel.getWidth(), Engine.scale(50) + titleLabel.getHeight(), 0.6f);
				particle.velocityY = -3.0f;
				particle.velocityX = (float) (Math.random() - 0.5) * 2.2f;
			}
		}
	}

	@Override
	public void onAction() {
		// update in interpolation
		if (slideProgress < 1.0f) {
			// At 0.015 per call it takes about 67 calls to reach 1. The progress lies between 0
			// and 0.3 for about the first 20 calls, which spawn up to 2 particles each.
			slideProgress += 0.015f;
			if (slideProgress > 0.0f && slideProgress < 0.3f)
				emitParticles();
		} else {
			// Clamp, because the last step can overshoot 1.
			slideProgress = 1.0f;
		}

		soundToggle.setX(MathUtils2.lerpEaseIn(Engine.scale(-100), Engine.scale(190), slideProgress));

		// Exact comparison: the tutorial toggle waits until the eased x lands exactly on
		// scale(190).
		if (soundToggle.getX() == Engine.scale(190)) {

			// update icon interpolation
			if (fadeProgress < 1.0f) {
				// At 0.03 per call it takes about 34 calls to reach 1, then it is clamped in the
				// else branch.
				fadeProgress += 0.03f;
			} else {
				fadeProgress = 1.0f;
			}

			tutorialToggle.setEnabled(true);
			// Enabled and moved only in this branch, eased from scale(210) to scale(250).
			tutorialToggle.setX(MathUtils2.lerpEaseOutBack(Engine.scale(210), Engine.scale(250), fadeProgress));
		} else {
			tutorialToggle.setEnabled(false);
		}

		// move label & icon slowly
		panelX = (int) MathUtils2.lerpEaseOutBack(Engine.scale(-200), Engine.getScreenWidth() / 2 - titleLabel.getWidth() / 2.0f, slideProgress);

		// update base actions
		super.onAction();
	}

	@Override
	public void onRender() {
		// draw base renderers
		super.onRender();

		// render background
		background.drawAt(0, 0);

		// Uses the same slideProgress as the sound toggle, so both labels arrive together with it.
		soundLabel.drawAt((int) MathUtils2.lerpEaseOutBack(Engine.scale(-200), Engine.scale(50), slideProgress), Engine.scale(200));
		tutorialLabel.drawAt((int) MathUtils2.lerpEaseOutBack(Engine.scale(-200), Engine.scale(50), slideProgress), Engine.scale(270));
		// render title label
		titleLabel.drawAt(panelX, Engine.scale(35));

		// draw version label
		versionLabel.drawAt(0, Engine.getScreenHeight() - Engine.scale(30));
	}
}
