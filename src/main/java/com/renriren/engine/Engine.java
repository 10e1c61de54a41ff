/*
 * All state lives in static fields shared by the UI thread and the frame loop. onApplicationCreate
 * must come first, since onActivityCreate reads the config it creates to size the back buffer, set
 * up sounds and build the game view; surface and layout callbacks then feed setViewSize with the
 * real view size. Resume starts the loop, while pause, destroy and exit clear running to end it;
 * the loop, key handling and message 3 all lock Engine.class, so frames, key handling and message
 * 3 never overlap. Drawing helpers paint on canvas in base coordinates, and present stretches that
 * buffer to the surface.
 */
package com.renriren.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import app.game.AssetIndex;
import app.game.GameApplication;
import app.game.GameConfig;
import app.game.HardwareCycleThread;
import app.game.MessageHandler;
import app.game.SensorHub;
import app.game.SoundClip;
import app.game.SoundPlayer;
import app.game.StageController;
import app.game.StageManager;
import app.game.SurfaceCallback;
import app.game.TouchState;
import app.screen.ScreenMode;
import app.screen.ScreenModeA;
import app.screen.SizeScreenMode;
import app.sprite.TransformCanvas;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;

/**
 * Static hub of the canvas games: the game's application and activity hand their lifecycle here;
 * it sizes the game view, runs the frame loop that reaches the current stage's onAction and
 * onRender on a back buffer of the game's base size, loads the packed bitmaps and sounds, and
 * switches stages through StageManager.
 */
public final class Engine {
	/** Per-game button and text style. */
	public static final class Style {
		public int buttonSoundId;
		public float buttonTextSize = 20;
		public int buttonTextColor = Color.WHITE;
		public int moreGamesBackgroundColor = 0xFFCC0000;
		public int moreGamesTextColor = Color.WHITE;
	}

	public static final class TextDefaults {
		public static final int COLOR = Color.WHITE;
		public static final float TEXT_SIZE = 20;
	}

	/** Keeps the touches while touchRecording is 1: code 0 down, 2 move, 3 up. */
	public static final class Recorder {
		/**
		 * Each entry is {code, x, y}, kept in arrival order.
		 */
		public final ArrayList<int[]> events = new ArrayList<>();

		public void record(int code, int x, int y) {
			events.add(new int[] {code, x, y});
		}
	}

	/** The rewarded video of the running activity (its RewardAdManager2). */
	public static final class AdManager {
		/**
		 * Returns itself so a caller can write adManager.getVideoAd().show(callback).
		 */
		public AdManager getVideoAd() {
			return this;
		}

		/**
		 * Without an activity nothing is shown and the callback is never called.
		 */
		public void show(VideoAdCallback callback) {
			if (activity != null) activity.getGameHelper().showWithCallback(callback);
		}
	}

	public static final Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
	public static Typeface defaultTypeface = Typeface.DEFAULT;
	public static int defaultTextSize = (int) TextDefaults.TEXT_SIZE;

	/**
	 * Base-size defaults until onActivityCreate copies the config's size for the current
	 * orientation.
	 */
	public static int screenWidth = 480, screenHeight = 320, halfScreenWidth = 240, halfScreenHeight = 160;
	public static int screenCenterX = 240, screenCenterY = 160, itemMargin = 10;
	public static int sdkVersion = android.os.Build.VERSION.SDK_INT, apiLevel = sdkVersion;
	/**
	 * touchScale maps view pixels to base coordinates and pixelScale maps the other way; both stay
	 * 1 until setViewSize sees a real size.
	 */
	public static float originX, originY, touchScaleX = 1, touchScaleY = 1, pixelScaleX = 1, pixelScaleY = 1;
	public static float scale = 1;
	public static int viewW, viewH;

	/**
	 * After onActivityCreate both names refer to the same TransformCanvas drawing into
	 * sourceBitmap, the back buffer.
	 */
	public static Canvas canvas, screenCanvas;
	public static Bitmap sourceBitmap;
	public static DrawFilter drawFilter;
	public static SurfaceView gameView;
	public static SurfaceHolder surfaceHolder;
	public static ScreenMode screenMode;
	public static ViewGroup gameLayout;
	public static boolean antiAlias = true;
	/**
	 * The default paint for bitmap drawing; setAntiAliasing switches its filtering.
	 */
	public static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Shared scratch objects reused by the draw helpers and present, so a caller must not keep one
	 * across calls.
	 */
	public static final Paint tmpPaint = new Paint();
	public static final Rect tmpRect = new Rect();
	public static final Matrix tmpMatrix = new Matrix();

	public static SoundPool soundPool;
	public static boolean soundEnabled = true, vibrationEnabled = true;
	/**
	 * Players and decoded bitmaps are cached by id; onActivityDestroy releases the players and
	 * empties both caches.
	 */
	public static final SparseArray<SoundPlayer> players = new SparseArray<>();
	public static final SparseArray<Bitmap> bitmaps = new SparseArray<>();

	public static Context context;
	public static GameActivity activity, currentActivity;
	public static GameApplication game;
	public static GameConfig config;
	public static Handler handler;
	public static final Engine instance = new Engine();
	public static Style defaults = new Style();
	/**
	 * Filled on demand by getStyle(int).
	 */
	public static final SparseArray<Style> styles = new SparseArray<>();
	public static AdManager adManager = new AdManager();
	public static Recorder recorder = new Recorder();

	/** 2: the current stage takes the touches itself. gameState: the game's own phase. */
	public static int state, gameState, touchRecording;
	/**
	 * Written on the UI thread by startLoop, stopLoop and exit and read by the frame loop;
	 * volatile makes the change visible so the loop leaves its while.
	 */
	public static volatile boolean running;
	public static long currentTime, eventTime, frameCount;
	/**
	 * Frame pacing; onApplicationCreate replaces it with the config's rate.
	 */
	public static GameRate rate = GameRate.normal;

	public int buttonStyleId, styleId;

	public static Engine getInstance() { return instance; }

	// ---- application and activity lifecycle ----

	public static void onApplicationCreate(GameApplication app) {
		// Must run before onActivityCreate, which reads config; the stage manager and controller
		// are shut down and reset so they start empty.
		game = app;
		context = app.getApplication();
		config = app.createConfig();
		rate = config.rate;
		StageManager.shutdown();
		StageManager.reset();
		StageController.reset();
	}

	public static void onApplicationConfigurationChanged(Configuration newConfig) {
	}

	public static void onApplicationLowMemory() {
	}

	public static void onApplicationTerminate() {
		SensorHub.onTerminate();
	}

	public static void onActivityCreate(GameActivity a) {
		activity = currentActivity = a;
		context = a;
		// Either fullscreen field of the config turns on the full-screen window flag.
		if (config.fullScreen || config.fullscreen) {
			a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		handler = new MessageHandler();
		gameLayout = null;
		screenMode = config.getDefaultValue() == 2 ? new SizeScreenMode() : new ScreenModeA();
		// The base size is set before the buffer so sourceBitmap and the half and centre values
		// match it; 480 wide gives 240, and an odd 481 also gives 240 by integer division.
		screenWidth = config.getWidthForOrientation();
		screenHeight = config.getHeightForOrientation();
		halfScreenWidth = screenCenterX = screenWidth / 2;
		halfScreenHeight = screenCenterY = screenHeight / 2;
		// At 4 bytes per pixel a 480x320 buffer takes 614,400 bytes.
		sourceBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		canvas = screenCanvas = new TransformCanvas(sourceBitmap);
		// Runs after the canvas exists so the current filter is applied to it.
		setAntiAliasing(antiAlias);
		if (config.fontFile != null) {
			// A missing or unreadable font file falls back to the default typeface instead of
			// stopping start-up.
			try {
				defaultTypeface = Typeface.createFromAsset(a.getAssets(), config.fontFile);
			} catch (RuntimeException e) {
				defaultTypeface = Typeface.DEFAULT;
			}
		}
		// At most 8 sounds play at once, on the music stream.
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		AssetIndex.open(config.getDefaultText() + config.getEmptyText());
		gameView = screenMode.createView(a);
		gameView.getHolder().addCallback(new SurfaceCallback());
		gameView.setFocusable(true);
		screenMode.enableHardwareLayer(gameView);
		screenMode.setVisibilityListener(gameView);
		// With a layout id the game view goes into its container, found by gameLayoutId or else
		// gameViewId; if none is found, a new FrameLayout becomes the content view.
		if (config.layoutId != 0) {
			a.setContentView(config.layoutId);
			gameLayout = a.findViewById(config.gameLayoutId != 0 ? config.gameLayoutId : config.gameViewId);
		}
		if (gameLayout == null) {
			gameLayout = new android.widget.FrameLayout(a);
			a.setContentView(gameLayout);
		}
		gameLayout.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Layout changes and surface changes both reach setViewSize, so the scale factors follow
		// whichever reports a size.
		gameView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				onGameViewLayout(l, t, r, b);
			}
		});
		SensorHub.onInitialize();
		TouchState.reset();
	}

	public static void onActivityStart() {
	}

	public static void onActivityResume() {
		// The game resumes first and the loop starts last, so the first frame sees the updated
		// stages and resumed sensors.
		game.onResume();
		// The first resume starts the stages pushed by the game; later ones keep the current stage.
		StageManager.stopAll();
		StageManager.updateAll();
		StageController.resumeCurrent();
		SensorHub.onResume();
		startLoop();
	}

	public static void onActivityPause() {
		// Clearing running first keeps the loop from starting another frame while the current
		// stage is ended.
		stopLoop();
		StageController.endCurrent();
		SensorHub.onPause();
		game.onPause();
	}

	public static void onActivityStop() {
		game.onStop();
	}

	public static void onActivityDestroy() {
		stopLoop();
		// Players are released before the pool; afterwards soundPool is null, so loadSound returns
		// clip 0 until a new activity is created.
		for (int i = 0; i < players.size(); i++) players.valueAt(i).release();
		players.clear();
		bitmaps.clear();
		if (soundPool != null) soundPool.release();
		soundPool = null;
		StageManager.shutdown();
		StageManager.reset();
		StageController.reset();
		// currentActivity is cleared only if it still points at the activity being destroyed.
		if (currentActivity == activity) currentActivity = null;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	/** Back goes to the current stage's onResume, other keys (not volume) to its onKey. */
	public static boolean handleKeyDown(int keyCode, KeyEvent event) {
		IGameStage stage = StageManager.getCurrentStage();
		// Volume keys, and any key while no stage exists, return false so the system still handles
		// them; true means the key was used.
		if (stage == null || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			return false;
		}
		// The same lock as the frame loop keeps a key from reaching a stage in the middle of its
		// frame.
		synchronized (Engine.class) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				stage.onResume();
			} else {
				stage.onKey(keyCode);
			}
		}
		return true;
	}

	public static boolean onActivityKeyUp(int keyCode, KeyEvent event) {
		// A back release is consumed only while a stage exists, matching the press.
		return keyCode == KeyEvent.KEYCODE_BACK && StageManager.getCurrentStage() != null;
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		// Regaining focus in a full-screen config reapplies immersive sticky mode with hidden
		// status and navigation bars.
		if (hasFocus && config != null && (config.fullScreen || config.fullscreen)) {
			screenMode.setSystemUiFlags(gameView, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	public static void handleSystemUiVisibility(View view, int visibility) {
		// When the system shows the bars again, the full-screen flags are put back.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) onWindowFocusChanged(true);
	}

	public static void exit() {
		StageManager.requestExit();
		running = false;
		// Clearing running ends the loop even when there is no activity to finish.
		if (activity != null) activity.finish();
	}

	// ---- surface, frame loop and touches ----

	public static void onSurfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
	}

	public static void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		surfaceHolder = holder;
		setViewSize(width, height);
	}

	public static void onSurfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	public static void onGameViewLayout(int l, int t, int r, int b) {
		setViewSize(r - l, b - t);
	}

	public static void setViewSize(int width, int height) {
		// Zero or negative sizes, as before the first layout, are ignored. With base 480x320 and a
		// 1920x1080 view, touchScaleX is 0.25, touchScaleY about 0.296, pixelScaleX 4.0 and
		// pixelScaleY 3.375.
		if (width <= 0 || height <= 0) return;
		viewW = width;
		viewH = height;
		touchScaleX = (float) screenWidth / width;
		touchScaleY = (float) screenHeight / height;
		pixelScaleX = (float) width / screenWidth;
		pixelScaleY = (float) height / screenHeight;
	}

	public static void startLoop() {
		// The guard keeps a second loop thread from starting while running is set.
		if (!running) {
			running = true;
			new HardwareCycleThread().start();
		}
	}

	public static void stopLoop() {
		running = false;
	}

	/** The frame loop: runs on the HardwareCycleThread while running. */
	public static void onTemporalCycleHardware() {
		while (running) {
			// uptimeMillis paces the frame; elapsedRealtime, which also counts deep sleep, gives
			// the game clock in currentTime.
			long start = SystemClock.uptimeMillis();
			currentTime = SystemClock.elapsedRealtime();
			IGameStage stage = StageManager.getCurrentStage();
			if (stage != null) {
				// Touches and keys come in under the same lock, so no flag is cleared unseen.
				synchronized (Engine.class) {
					stage.onAction();
					TouchState.clearFlags();
					// A stage may switch in onAction: the new one renders next frame.
					if (stage == StageManager.getCurrentStage() && canvas != null) {
						// Resets any transform a previous frame left, so each render starts in
						// base coordinates.
						canvas.setMatrix(null);
						stage.onRender();
					}
				}
				// Only frames with a stage are counted and presented; without one the loop just
				// sleeps.
				frameCount++;
				present();
			}
			// If frameMillis were 33 and the frame took 20 ms, the thread sleeps 13 ms; a 40 ms
			// frame gives -7, and the floor of 2 ms still yields the CPU. An interrupt ends the
			// loop.
			long wait = rate.frameMillis - (SystemClock.uptimeMillis() - start);
			try {
				Thread.sleep(Math.max(2, wait));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Copies the back buffer, stretched, on the surface. */
	public static void present() {
		// Read once into a local because onSurfaceDestroyed may null the field while a frame runs.
		SurfaceHolder holder = surfaceHolder;
		if (holder == null) return;
		Canvas c = null;
		// A lock or draw that throws just skips this frame; the canvas is posted back only if it
		// was locked.
		try {
			c = holder.lockCanvas();
			if (c != null) {
				c.setDrawFilter(drawFilter);
				// The target rectangle is the whole surface, so the base-size buffer is stretched
				// to fill it through the current draw filter.
				tmpRect.set(0, 0, c.getWidth(), c.getHeight());
				c.drawBitmap(sourceBitmap, null, tmpRect, bitmapPaint);
			}
		} catch (RuntimeException ignored) {
		} finally {
			if (c != null) holder.unlockCanvasAndPost(c);
		}
	}

	public static void recordEvent(MotionEvent event) {
		// Only the event's time is kept; coordinates are not recorded here.
		eventTime = event.getEventTime();
	}

	public static Recorder getRecorder() {
		return recorder;
	}

	public static void onSensorChanged(SensorEvent event) {
		IGameStage stage = StageManager.getCurrentStage();
		if (stage != null) stage.onSensorChanged(event);
	}

	public static void onSensorAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// ---- stages and messages ----

	public static void switchStage(int num) {
		// changeStage is followed at once by updateAll; activateStage does the same.
		StageManager.changeStage(num);
		StageManager.updateAll();
	}

	public static void activateStage(int num) {
		switchStage(num);
	}

	public static void prepareStage() {
		// Back to state 0 with cleared touch state, for a stage about to begin.
		state = 0;
		TouchState.reset();
	}

	public static void onStageSwitchWhileStopping() {
	}

	public static void setRate(GameRate r) {
		rate = r;
	}

	public static void setGameRate(GameRate r) {
		setRate(r);
	}

	/** The rates setRateNormal() and setRateFaster() switch to; a game may choose them. */
	public static GameRate rateNormal = GameRate.normal, rateFaster = GameRate.faster;

	public static void setRateNormal() {
		// The no-argument forms switch the current rate; the one-argument forms only choose which
		// rate those switches will use and leave the current rate as it is.
		setRate(rateNormal);
	}

	public static void setRateFaster() {
		setRate(rateFaster);
	}

	public static void setRateNormal(GameRate r) {
		rateNormal = r;
	}

	public static void setRateFaster(GameRate r) {
		rateFaster = r;
	}

	/** 3: command arg1 to the stage's onKey; 5/6: the stage's view is shown/removed; 7: a text. */
	public static void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				// Command 3 reaches onKey under the frame-loop lock.
				synchronized (Engine.class) {
					((IGameStage) msg.obj).onKey(msg.arg1);
				}
				break;
			case 5: {
				View v = ((IGameStage) msg.obj).getView();
				// Adding only a view with no parent avoids the IllegalStateException addView
				// throws for an attached view, so a repeated 5 does nothing.
				if (v != null && v.getParent() == null) gameLayout.addView(v);
				break;
			}
			case 6: {
				View v = ((IGameStage) msg.obj).getView();
				// Only a view owned by gameLayout is removed; other message codes are ignored.
				if (v != null && v.getParent() == gameLayout) gameLayout.removeView(v);
				break;
			}
			case 7:
				// Shows msg.obj as a long toast; it must be a String.
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
				break;
		}
	}

	// ---- settings ----

	public static Context getContext() { return context; }
	public static Activity getActivity() { return activity; }
	public static GameConfig getConfig() { return config; }
	public static String getString(int id) { return context.getString(id); }
	public static Context getSaveData() { return context; }
	/**
	 * False until onApplicationCreate has created the config.
	 */
	public static boolean isEnabled() { return config != null && config.enabled; }

	/** Leaves the game once its progress is saved (quit, more games). */
	public static void applySettings() {
		// Ends the game through exit: stage exit request, loop stop and activity finish.
		exit();
	}

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public static void setAntiAliasing(boolean enabled) {
		antiAlias = enabled;
		// When on, the filter adds bitmap filtering and anti-aliasing to every draw on the canvas
		// and on the surface in present; when off, null removes it. The canvas is updated at once
		// if it exists, otherwise onActivityCreate applies the setting later.
		drawFilter = enabled ? new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG) : null;
		bitmapPaint.setFilterBitmap(enabled);
		if (canvas != null) canvas.setDrawFilter(drawFilter);
	}

	public static boolean isAntiAlias() { return antiAlias; }
	public static boolean getFiltering() { return antiAlias; }

	public static void vibrate(long ms) {
		// Does nothing while vibration is off, before a context exists, or when the device has no
		// vibrator service.
		if (vibrationEnabled && context != null) {
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null) v.vibrate(ms);
		}
	}

	public static Style getStyle() { return defaults; }

	public static Style getStyle(int id) {
		// An unknown id gets a new default Style that is stored, so later changes to it persist
		// for that id; getStyle() instead returns the shared defaults.
		Style s = styles.get(id);
		if (s == null) styles.put(id, s = new Style());
		return s;
	}

	public static Style getButtonStyle(int id) { return getStyle(id); }

	// ---- screen and scale ----

	public static int screenWidth() { return screenWidth; }
	public static int screenHeight() { return screenHeight; }
	public static int getScreenWidth() { return screenWidth; }
	public static int getScreenHeight() { return screenHeight; }
	public static int getWidth() { return screenWidth; }
	public static int getHeight() { return screenHeight; }
	/**
	 * Before the first real size, the base size stands in.
	 */
	public static int viewWidth() { return viewW > 0 ? viewW : screenWidth; }
	public static int viewHeight() { return viewH > 0 ? viewH : screenHeight; }
	public static int getSdkVersion() { return sdkVersion; }
	public static int getApiLevel() { return apiLevel; }
	/**
	 * Always 320, whatever base height the config sets.
	 */
	public static float getBaseHeight() { return 320; }
	public static float baseHeight() { return getBaseHeight(); }
	public static float getScale() { return scale; }
	public static void setScale(float s) { scale = s; }

	public static int getOrientation() {
		// 1 for portrait; landscape, an undefined orientation or no context give 0.
		return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
	}

	public static Point displaySize() {
		android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
		// x is the long side and y the short one whatever the rotation: a 1080x2340 portrait
		// screen gives (2340, 1080).
		return new Point(Math.max(m.widthPixels, m.heightPixels), Math.min(m.widthPixels, m.heightPixels));
	}

	/** HD art and the 720x480 base size from a screen at least 720x480. */
	public static boolean isHd() {
		Point p = displaySize();
		// So 2340x1080 and 800x480 count as HD, while 640x480 does not.
		return p.x >= 720 && p.y >= 480;
	}

	public static boolean isLargeScreen() {
		// True for the large and xlarge size classes.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isTablet() { return isLargeScreen(); }
	/**
	 * True unless a full-screen field is set, including when config is still null.
	 */
	public static boolean useWindowSize() { return !(config != null && (config.fullScreen || config.fullscreen)); }

	/**
	 * The int form truncates: at density 1.5, 15 dp is 22.5 px and gives 22.
	 */
	public static int dp(int v) { return (int) dpToPx(v); }
	public static float dp(float v) { return dpToPx(v); }

	public static float dpToPx(float v) {
		// At density 2.0, 16 dp gives 32 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
	}

	/**
	 * Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
	 */
	public static int roundToPixel(float v) { return Math.round(v); }
	public static float scale(int v) { return v * scale; }
	/**
	 * Truncates: at scale 1.5, 7 gives 10.
	 */
	public static int scaleInt(int v) { return (int) (v * scale); }
	public static float scaleFloat(float v) { return v * scale; }
	public static int scaled(int v) { return scaleInt(v); }
	public static int scalePx(int v) { return scaleInt(v); }
	/**
	 * A 100-wide item on a 480 base starts at 190; an item wider than the base gives a negative
	 * start.
	 */
	public static int centeredX(int w) { return (screenWidth - w) / 2; }
	public static int centeredY(int h) { return (screenHeight - h) / 2; }

	// ---- bitmaps ----

	/** The packed bitmap n, kept; an absent one is a placeholder of its own colour. */
	public static Bitmap loadBitmap(int n) {
		// Each index is decoded once and kept; releaseBitmap drops one entry so the next call
		// decodes it again.
		Bitmap b = bitmaps.get(n);
		if (b == null) {
			b = AssetIndex.decodeBitmap(n);
			bitmaps.put(n, b);
		}
		return b;
	}

	public static Bitmap getImage(int n) { return loadBitmap(n); }
	public static Bitmap getBitmap(int n) { return loadBitmap(n); }

	public static void releaseBitmap(int n) {
		bitmaps.remove(n);
	}

	public static Bitmap decodeBitmap(byte[] data) {
		// data must not be null; bytes that are not an image give null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Bitmap createBitmap(int w, int h) {
		// Sizes are clamped to at least 1 because Bitmap.createBitmap rejects 0, so (0, 50) gives
		// 1x50.
		return Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
	}

	// ---- sounds ----

	public static SoundClip loadSound(int n) {
		// Without a pool, before create or after destroy, the clip wraps id 0.
		return new SoundClip(soundPool != null ? AssetIndex.loadSound(soundPool, n) : 0);
	}

	public static SoundClip loadSoundClip(int n) { return loadSound(n); }

	public static SoundPlayer getPlayer(int n) {
		// One player per id, created on first use and released in onActivityDestroy.
		SoundPlayer p = players.get(n);
		if (p == null) players.put(n, p = new SoundPlayer(n));
		return p;
	}

	// ---- drawing on the back buffer ----

	public static void drawBitmap(Bitmap b, int x, int y) { canvas.drawBitmap(b, x, y, bitmapPaint); }
	public static void drawBitmap(Bitmap b, float x, float y) { canvas.drawBitmap(b, x, y, bitmapPaint); }
	public static void drawBitmap(Bitmap b, int x, int y, Paint p) { canvas.drawBitmap(b, x, y, p != null ? p : bitmapPaint); }
	public static void drawBitmap(Bitmap b, Matrix m, Paint p) { canvas.drawBitmap(b, m, p); }
	public static void drawBitmap(Bitmap b, int x, int y, int w, int h) { drawBitmap(b, x, y, w, h, null); }

	public static void drawBitmap(Bitmap b, int x, int y, int w, int h, Paint p) {
		// Stretches the whole bitmap into w by h; tmpRect is overwritten on every call.
		tmpRect.set(x, y, x + w, y + h);
		canvas.drawBitmap(b, null, tmpRect, p != null ? p : bitmapPaint);
	}

	public static void drawBitmapScaled(Bitmap b, int x, int y, int w, int h) { drawBitmap(b, x, y, w, h, null); }
	public static void drawBitmapStretched(Bitmap b, int x, int y, int w, int h, Paint p) { drawBitmap(b, x, y, w, h, p); }

	/** Centred on (x, y), turned by angle degrees and scaled. */
	public static void drawBitmapTransformed(Bitmap b, int x, int y, float angle, float sc, Paint p) {
		// The steps put the bitmap's centre at the origin, rotate and scale about it, then move it
		// to (x, y). A 40x20 bitmap at (100, 50) with angle 0 and scale 2 covers 60 to 140 across
		// and 30 to 70 down.
		tmpMatrix.reset();
		tmpMatrix.preTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
		tmpMatrix.postRotate(angle);
		tmpMatrix.postScale(sc, sc);
		tmpMatrix.postTranslate(x, y);
		canvas.drawBitmap(b, tmpMatrix, p != null ? p : bitmapPaint);
	}

	public static void drawBitmapRotated(Bitmap b, int x, int y, int rot, Paint p) { drawBitmapTransformed(b, x, y, rot, 1f, p); }

	public static void drawBitmapRotated(Bitmap b, int x, int y, int rot, float sc, int alpha) {
		// tmpPaint is reset each time, so alpha (0 to 255) and filtering from an earlier call
		// never carry over.
		tmpPaint.reset();
		tmpPaint.setFilterBitmap(antiAlias);
		tmpPaint.setAlpha(alpha);
		drawBitmapTransformed(b, x, y, rot, sc, tmpPaint);
	}

	public static void drawRotatedBitmap(Bitmap b, int x, int y, int rot, float sc, int alpha) { drawBitmapRotated(b, x, y, rot, sc, alpha); }

	public static void drawBitmapAlpha(Bitmap b, int x, int y, int alpha) {
		tmpPaint.reset();
		tmpPaint.setFilterBitmap(antiAlias);
		tmpPaint.setAlpha(alpha);
		canvas.drawBitmap(b, x, y, tmpPaint);
	}

	public static void drawBitmapWithMatrix(Bitmap b, Matrix m, Paint p) { canvas.drawBitmap(b, m, p); }
	public static void drawImage(Bitmap b, int x, int y) { drawBitmap(b, x, y); }
	public static void drawImage(Bitmap b, float x, float y) { drawBitmap(b, x, y); }
	public static void drawImage(Bitmap b, int x, int y, float angle, float sc, Paint p) { drawBitmapTransformed(b, x, y, angle, sc, p); }
	public static void drawFullScreen(Bitmap b) { drawBitmap(b, 0, 0, screenWidth, screenHeight, null); }
	public static void drawFullscreen(Bitmap b) { drawFullScreen(b); }
	public static void drawBackground(Bitmap b) { drawFullScreen(b); }
	public static void drawText(String s, int x, int y, Paint p) { canvas.drawText(s, x, y, p); }
	public static void drawRect(int x, int y, int w, int h, Paint p) { canvas.drawRect(x, y, x + w, y + h, p); }
	public static void fillRect(int x, int y, int w, int h, Paint p) { drawRect(x, y, w, h, p); }

	public static void fillStyledRect(int x, int y, int w, int h, int mode, Paint p) {
		// Mode 0 fills and any other value strokes; the paint's own style is restored afterwards.
		Paint.Style old = p.getStyle();
		p.setStyle(mode == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
		drawRect(x, y, w, h, p);
		p.setStyle(old);
	}

	public static void drawRoundRect(int x, int y, int w, int h, int r, Paint p) { canvas.drawRoundRect(new RectF(x, y, x + w, y + h), r, r, p); }
	public static void drawCircle(int x, int y, int r, Paint p) { canvas.drawCircle(x, y, r, p); }
	public static void drawLine(int x1, int y1, int x2, int y2, Paint p) { canvas.drawLine(x1, y1, x2, y2, p); }
	public static void drawPaint(Paint p) { canvas.drawPaint(p); }
	public static void fillScreen(Paint p) { canvas.drawPaint(p); }
	public static void fillScreenColor(int color) { canvas.drawColor(color); }
	public static void setBackgroundColor(int color) { canvas.drawColor(color); }
	/**
	 * Matches a caller's paint to the current anti-alias setting.
	 */
	public static void usePaint(Paint p) { p.setAntiAlias(antiAlias); p.setFilterBitmap(antiAlias); }

	public static void setClip(int l, int t, int r, int b) {
		// Saves first so clearClip can undo the clip; each setClip needs its own clearClip.
		canvas.save();
		screenMode.applyClip(canvas, l, t, r, b, Region.Op.INTERSECT);
	}

	public static void clearClip() {
		// A canvas starts with save count 1, so a clearClip without a matching setClip does
		// nothing.
		if (canvas.getSaveCount() > 1) canvas.restore();
	}
}
