/*
 * Runs the game as a chain of frames. onActivityResume posts the frame runnable, which records the
 * time, hands this frame's touch to each registered touchable, calls the screen's onAction, then
 * onRender, and reposts itself FRAME_TIME ms later until running is cleared. onActivityCreate must
 * come first, because it builds the handler, graphics, sound pool and layout the other hooks use.
 * Touch state is filled by onTouchEvent and cleared after each logic step, and a screen switch
 * empties the touchable list too.
 */
package com.elrinix;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elrinix.interfaces.ITouchable;

import java.util.ArrayList;

import app.widget.TouchableWidget;
import scene.GameDelegate;
import settings.Settings;

/**
 * The plumber engine's static hub: screen size and scale, the back buffer, packed assets, sound,
 * the frame loop (TemporalThread, ActionThread, RenderThread, one of each per frame), touches and the
 * screen (GameDelegate) shown. The activity, SurfaceView, SurfaceCallback and ApplicationHolder
 * call its hooks.
 */
public final class Engine
{
   /** Frame period in milliseconds. */
   public static final int FRAME_TIME = 25;
   /** Design size the game's coordinates are written for; scale() maps them to the screen. */
   public static final int DESIGN_WIDTH = 320;
   /**
    * displayScale takes the smaller of the two screen-to-design ratios so the design fits both
    * ways: a 1080x1920 screen gives min(3.375, 4) = 3.375.
    */
   public static final int DESIGN_HEIGHT = 480;

   public static String basePackage = "com.renriren.studymath";
   public static Application application;
   /**
    * Set by onActivityCreate and cleared by onActivityDestroy, so it is null outside those calls;
    * runOnUiThread and finish check for that.
    */
   public static Activity activity;

   /**
    * All six start as the display metrics in onActivityCreate. onSurfaceChanged later overwrites
    * the screen and surface sizes but never the game sizes.
    */
   public static int screenWidth, screenHeight, gameWidth, gameHeight, surfaceWidth, surfaceHeight;
   /**
    * scaleX and scaleY are game pixels per surface pixel. They are 1 after onActivityCreate, and 2
    * if the game is 1080 wide and the surface changes to 540.
    */
   public static float displayScale = 1f, scaleX = 1f, scaleY = 1f;

   /**
    * Created in onActivityCreate and released in onActivityDestroy; the render step skips frames
    * while it is null.
    */
   public static GraphicsApi graphics;
   public static SurfaceHolder surfaceHolder;
   /** Frames are drawn only while the surface exists. */
   public static boolean surfaceReady;
   public static SurfaceView surfaceView;
   public static GameLayout layout;
   public static int glConfigFound;
   public static boolean multisample;
   /**
    * onApplicationCreate sets these options to decode ARGB_8888 bitmaps.
    */
   public static final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

   /** The game's packed-asset table (path "HD": class KHD, file KHD). */
   public static ResourceTable assetTable;
   /** The shared table that empty slots fall back to (path "": class K). */
   public static ResourceTable sharedTable;

   /**
    * Built in onActivityCreate with 8 streams on the music stream, and released and set to null in
    * onActivityDestroy.
    */
   static SoundPoolIf soundPool;
   public static boolean soundEnabled = true;
   public static boolean playbackEnabled = true;
   public static float soundVolume = 1f;

   public static SensorManager sensorManager;
   /**
    * Posts the frame loop. It is null until onActivityCreate, and onActivityResume starts nothing
    * without it.
    */
   public static LayoutHandler handler;
   /**
    * currentTime is read once per frame in the time step, so all logic in a frame sees one value.
    * eventTime is the timestamp of the latest touch event.
    */
   public static long currentTime, eventTime;
   /**
    * Set to true only by onActivityResume and cleared by create and pause; the frame runnable
    * checks it on entry and before reposting.
    */
   public static boolean running;

   /**
    * The screen that receives logic, drawing and Back. While it is null a frame is only cleared to
    * black.
    */
   public static GameDelegate screen;
   /**
    * Every access in this class synchronizes on the list itself, so registration, clearing and
    * dispatch do not interleave.
    */
   public static final ArrayList<ITouchable> touchables = new ArrayList<ITouchable>();
   public static final Settings settings = new Settings();
   public static final Config config = new Config();
   /**
    * The same object as config, not a copy.
    */
   public static final Config audioConfig = config;
   public static final Fonts fonts = new Fonts();
   public static final TextFactory textFactory = new TextFactory();
   public static final RenderFactory renderFactory = new RenderFactory();

   /** Display, audio and asset-file settings. */
   public static final class Config
   {
      /**
       * Fixed values: always fullscreen, no file-name suffix, no looping by default, full volume,
       * music stream.
       */
      public boolean isFullscreen()         { return true; }
      public String getSuffix()             { return ""; }
      public boolean isLoopingDefault()     { return false; }
      public float getDefaultVolume()       { return 1f; }
      public int getStreamType()            { return AudioManager.STREAM_MUSIC; }
   }

   /** Typeface and text defaults; madec.ttf when the asset is there, else the system default. */
   public static final class Fonts
   {
      public Typeface typeface;

      public Typeface getTypeface()
      {
         if (typeface == null)
         {
            // Any failure to load the asset falls back, and the fallback is cached as well, so
            // later calls do not retry.
            try {
               typeface = Typeface.createFromAsset(getContext().getAssets(), "madec.ttf");
            }
            catch (Exception e) {
               typeface = Typeface.DEFAULT_BOLD;
            }
         }
         return typeface;
      }

      public Typeface getDefaultTypeface() { return getTypeface(); }
      /**
       * 20 design units, scaled and truncated: at displayScale 3.375 this gives 67.
       */
      public int getDefaultTextSize()      { return scale(20); }
      /**
       * Opaque white in ARGB.
       */
      public int getDefaultTextColor()     { return 0xFFFFFFFF; }
   }

   public static final class TextFactory
   {
      public TextBlock create() { return getGraphics().createTextRenderer(); }
   }

   /** Creates renderables through the current GraphicsApi. */
   public static final class RenderFactory
   {
      /**
       * Every factory method goes through getGraphics(), so none works before onActivityCreate has
       * set graphics.
       */
      public Renderable createBlank(int width, int height)  { return getGraphics().createBitmap(width, height); }
      public Renderable createFromName(String name)         { return getGraphics().loadBitmapFromAsset(name); }
      public Renderable createFromBitmap(Bitmap bitmap)     { return getGraphics().wrapBitmap(bitmap); }
      public Renderable createFromResourceId(int resId)     { return getGraphics().loadResource(resId); }
      /**
       * Asset ids and slot indices both go to loadImage, so they share one numbering.
       */
      public Renderable createFromAssetId(int assetId)      { return getGraphics().loadImage(assetId); }
      public Renderable createFromSlot(int slotIndex)       { return getGraphics().loadImage(slotIndex); }
   }

   /**
    * Reposts itself through the handler instead of looping, so pause can stop it with
    * removeCallbacks.
    */
   public static final Runnable frame = new Runnable()
   {
      @Override
      public void run()
      {
         if (!running)
            return;
         try {
            // Each step is joined before the next is created, so the time, logic and draw steps of
            // one frame never overlap. An interrupt skips the rest of that frame, but the loop
            // still reposts.
            new TemporalThread().join();
            new ActionThread().join();
            new RenderThread().join();
         }
         catch (InterruptedException e) {
         }
         // Checked again because pause may clear running during this frame. removeCallbacks only
         // drops frames already queued, so without this check the loop would post itself again.
         if (running)
            handler.postDelayed(this, FRAME_TIME);
      }
   };

   // ---------------------------------------------------------------- application and activity

   public static void onApplicationCreate(ApplicationHolder holder)
   {
      application = holder.getApplication();
      bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
      // The null check creates the two tables only once, even if this hook runs again.
      if (sharedTable == null)
      {
         sharedTable = ResourceTable.create("");
         assetTable = ResourceTable.create("HD");
      }
   }

   public static void onActivityCreate(Activity a)
   {
      activity = a;
      // Stays false until onActivityResume starts the loop.
      running = false;
      DisplayMetrics dm = a.getResources().getDisplayMetrics();
      screenWidth = gameWidth = surfaceWidth = dm.widthPixels;
      screenHeight = gameHeight = surfaceHeight = dm.heightPixels;
      // For example, a 720x1280 screen gives min(2.25, 2.667) = 2.25.
      displayScale = Math.min(gameWidth / (float) DESIGN_WIDTH, gameHeight / (float) DESIGN_HEIGHT);
      scaleX = gameWidth / (float) screenWidth;
      scaleY = gameHeight / (float) screenHeight;

      handler = new LayoutHandler();
      sensorManager = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
      soundPool = new SoundPoolWrapper(8, AudioManager.STREAM_MUSIC, 0);
      graphics = new AndroidGraphics();
      graphics.init();
      graphics.onResize();
      RenderableCache.init();
      SoundManager.init();
      TouchState.reset();

      layout = new GameLayout(a);
      surfaceView = new SurfaceView(a);
      surfaceHolder = surfaceView.getHolder();
      // No drawing happens until onSurfaceCreated reports the surface.
      surfaceReady = false;
      surfaceHolder.addCallback(new SurfaceCallback());
      layout.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      a.setContentView(layout);
      AdManager.resetAll();
      AdManager.attachToContainer(layout);

      // Called last, so the activity's own set-up finds graphics, sound and layout ready.
      a.onInit();
   }

   public static void onActivityStart()
   {
   }

   public static void onActivityResume()
   {
      SensorRegistry.registerAll();
      SoundManager.resumeAll();
      AdManager.resumeAll();
      // The running check stops a repeated resume from starting a second frame chain, which would
      // run logic twice per period.
      if (!running && handler != null)
      {
         running = true;
         handler.post(frame);
      }
   }

   public static void onActivityPause()
   {
      // Cleared before removeCallbacks so a frame already running does not repost itself.
      running = false;
      if (handler != null)
         handler.removeCallbacks(frame);
      SensorRegistry.unregisterAll();
      SoundManager.pauseAll();
      AdManager.pauseAll();
      if (graphics != null)
         graphics.onPause();
   }

   public static void onActivityStop()
   {
   }

   public static void onActivityDestroy()
   {
      // Stops the loop and pauses sound, sensors and ads first, so no frame runs while the rest is
      // torn down.
      onActivityPause();
      AdManager.detachFromContainer();
      AdManager.destroyAll();
      // The current screen gets onLeave before it is dropped, as in switchScreen.
      if (screen != null)
         screen.onLeave();
      screen = null;
      touchables.clear();
      RenderableCache.destroy();
      if (soundPool != null)
         soundPool.release();
      soundPool = null;
      if (graphics != null)
         graphics.release();
      activity = null;
   }

   public static void onWindowFocusChanged(boolean hasFocus)
   {
   }

   public static boolean onKeyDown(int keyCode, KeyEvent event)
   {
      // Back goes to the screen shown; it decides where to go.
      if (keyCode == KeyEvent.KEYCODE_BACK && screen != null)
      {
         screen.onBack();
         // Returning true keeps the system from acting on Back; with no screen, false leaves Back
         // to the system.
         return true;
      }
      return false;
   }

   public static boolean onKeyUp(int keyCode, KeyEvent event)
   {
      // Consumes the Back release in exactly the case where onKeyDown consumed the press.
      return keyCode == KeyEvent.KEYCODE_BACK && screen != null;
   }

   // ---------------------------------------------------------------- surface

   public static void onSurfaceViewCreated()
   {
   }

   public static void onAttachedToWindow()
   {
   }

   public static void onSurfaceCreated(SurfaceHolder holder)
   {
      surfaceHolder = holder;
      surfaceReady = true;
   }

   public static void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
   {
      // Only the surface and screen sizes change. The game sizes and displayScale keep their
      // onActivityCreate values, so game coordinates stay fixed and scaleX and scaleY absorb the
      // difference.
      surfaceHolder = holder;
      surfaceWidth = width;
      surfaceHeight = height;
      screenWidth = width;
      screenHeight = height;
      scaleX = gameWidth / (float) width;
      scaleY = gameHeight / (float) height;
      graphics.onResize();
   }

   public static void onSurfaceDestroyed(SurfaceHolder holder)
   {
      // The render step returns early until a new surface is created.
      surfaceReady = false;
   }

   public static boolean onTouchEvent(MotionEvent event)
   {
      // The event's timestamp uses the uptimeMillis time base, so it compares directly with
      // currentTime.
      eventTime = event.getEventTime();
      return TouchState.handleEvent(event);
   }

   // ---------------------------------------------------------------- frame loop

   public static void onTemporalThread()
   {
      // uptimeMillis does not count deep sleep, so a long sleep does not appear as a jump in
      // currentTime.
      currentTime = SystemClock.uptimeMillis();
   }

   /** One step of game logic: touches, then the screen's onAction. */
   public static void onActionThread()
   {
      // Touches are dispatched first so that onAction sees their effects.
      synchronized (touchables)
      {
         // The size is read on every pass. A touchable registered during dispatch on this thread
         // is served in the same frame, and a screen switch from a handler empties the list and
         // ends the loop.
         for (int i = 0; i < touchables.size(); i++)
            processTouches(touchables.get(i));
      }
      if (screen != null)
         screen.onAction();
      // Cleared after the logic step so each touch reaches the touchables in one frame only.
      TouchState.clear();
   }

   public static void onRenderThread()
   {
      if (!surfaceReady || graphics == null || AndroidGraphics.canvas == null)
         return;
      graphics.beginFrame();
      // Each frame starts from opaque black, so a screen that draws nothing shows black.
      graphics.clearScreen(0xFF000000);
      if (screen != null)
         screen.onRender();
      graphics.present();
   }

   /** Hands the touch of this frame to one touchable: down, move or up. */
   public static boolean processTouches(ITouchable touchable)
   {
      // Only one event goes out per frame: pressed wins over moved, and moved over released, so a
      // press and release in the same frame arrive as a down only.
      if (TouchState.pressed)
         return touchable.onTouchDown(TouchState.touchX, TouchState.touchY);
      if (TouchState.moved)
         return touchable.onTouchMove(TouchState.touchX, TouchState.touchY);
      if (TouchState.released)
         return touchable.onTouchUp(TouchState.touchX, TouchState.touchY);
      return false;
   }

   /** Touchables are kept until the screen changes. */
   public static void registerTouchable(ITouchable touchable)
   {
      synchronized (touchables)
      {
         // Registering the same touchable twice keeps one entry, so it is not served twice per
         // frame.
         if (!touchables.contains(touchable))
            touchables.add(touchable);
      }
   }

   public static void addTouchable(TouchableWidget widget)
   {
      registerTouchable(widget);
   }

   // ---------------------------------------------------------------- screens

   public static void switchScreen(GameDelegate next)
   {
      if (screen != null)
         screen.onLeave();
      synchronized (touchables)
      {
         touchables.clear();
      }
      // Drops any touch still pending, so the tap that caused the switch does not reach the new
      // screen.
      TouchState.clear();
      screen = next;
      if (next != null)
      {
         // onCreate runs only while created is false; onEnter runs on every switch.
         if (!next.created)
            next.onCreate();
         next.onEnter();
      }
   }

   public static void changeScene(GameDelegate next)
   {
      switchScreen(next);
   }

   public static void handleMessage(Message msg)
   {
      switch (msg.what)
      {
      case 131072:
         // Only a GameDelegate in obj is told, and it receives arg1 with itself as the event
         // object.
         if (msg.obj instanceof GameDelegate)
            ((GameDelegate) msg.obj).onEventReceived(msg.arg1, msg.obj);
         break;
      // The other two codes add or remove the AdLayout carried in obj.
      case 69632:
         AdManager.addLayout((AdLayout) msg.obj);
         break;
      case 65536:
         AdManager.removeLayout((AdLayout) msg.obj);
         break;
      }
   }

   public static void runOnUiThread(Runnable r)
   {
      if (activity != null)
         activity.runOnUiThread(r);
   }

   // ---------------------------------------------------------------- sizes

   public static int scale(int v)            { return (int) (v * displayScale); }
   /**
    * Keeps the fraction: 20 at 3.375 is 67.5.
    */
   public static float scaleFloat(float v)   { return v * displayScale; }
   /**
    * Same as scale, which truncates toward zero: 10 at 2.25 gives 22.
    */
   public static int dp(int v)               { return scale(v); }
   public static int scaleSize(int v)        { return scale(v); }
   /**
    * The inverse of scaleFloat: 675 px at 3.375 is 200 design units.
    */
   public static float toUnits(int px)       { return px / displayScale; }
   /**
    * These return the game size, which onSurfaceChanged leaves unchanged, not the surface size.
    */
   public static int getScreenWidth()        { return gameWidth; }
   public static int getScreenHeight()       { return gameHeight; }
   public static int getCanvasWidth()        { return gameWidth; }
   public static int getDesignWidth()        { return DESIGN_WIDTH; }
   public static int getDesignHeight()       { return DESIGN_HEIGHT; }
   public static int getViewportWidth()      { return gameWidth; }
   public static int getViewportHeight()     { return gameHeight; }
   /** A place just past the screen's bottom, where sliding items start. */
   public static int getOffscreenX()         { return gameHeight; }
   /**
    * True from a 640x960 screen up, where min(2, 2) = 2.
    */
   public static boolean isLargeScreen()     { return displayScale >= 2f; }

   public static Display getDisplay()
   {
      return activity.getWindowManager().getDefaultDisplay();
   }

   // ---------------------------------------------------------------- rendering and assets

   public static GraphicsApi getGraphics()   { return graphics; }
   public static GraphicsApi getRenderer()   { return graphics; }
   public static int getRenderMode()         { return 0; }
   public static SurfaceHolder getSurfaceHolder() { return surfaceHolder; }
   public static BitmapFactory.Options getBitmapOptions() { return bitmapOptions; }
   public static Fonts getFonts()            { return fonts; }
   public static Fonts getInstance()         { return fonts; }
   public static Config current()            { return config; }
   /**
    * Returns the shared table, not assetTable.
    */
   public static ResourceTable resources()   { return sharedTable; }
   public static Settings getSettings()      { return settings; }

   public static boolean isSoundOn()         { return soundEnabled; }

   public static void setSoundOn(boolean on)
   {
      // Both flags follow the setting, and SoundManager is paused or resumed at once.
      soundEnabled = on;
      playbackEnabled = on;
      if (on)
         SoundManager.resumeAll();
      else
         SoundManager.pauseAll();
   }

   // ---------------------------------------------------------------- app

   public static Context getContext()        { return activity != null ? activity : application; }
   public static Activity getActivity()      { return activity; }
   public static Activity getGame()          { return activity; }
   public static long getCurrentTime()       { return currentTime; }
   public static String getPackageName()     { return getContext().getPackageName(); }
   public static String getString(int id)    { return getContext().getString(id); }

   public static String getVersionName()
   {
      // Any failure to read the package info gives an empty version name.
      try {
         PackageInfo info = getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
         return info.versionName;
      }
      catch (Exception e) {
         return "";
      }
   }

   /** 1 for a release build, 0 for a debug one. */
   public static int getBuildType()
   {
      // Reads the installed app's FLAG_DEBUGGABLE bit on every call.
      return (getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 0 : 1;
   }

   public static void logEvent(String event)
   {
      Log.i("Engine", event);
   }

   public static void trackEvent(String event)
   {
      // Only writes to the log under the tag Engine.
      logEvent(event);
   }

   public static void showMessage(final String text)
   {
      // The toast is posted to the UI thread; without an activity the message is dropped.
      runOnUiThread(new Runnable() {
         @Override
         public void run() { Toast.makeText(activity, text, Toast.LENGTH_SHORT).show(); }
      });
   }

   public static void finish()
   {
      if (activity != null)
         activity.finish();
   }
}
