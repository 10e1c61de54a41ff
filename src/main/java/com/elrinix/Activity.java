/*
 * Base Android activity that passes each lifecycle, key and focus event on to the static Engine,
 * and builds and shows a reward-ad manager when it is created. The settings menu is shaped through
 * hook methods. showMenu creates Settings once and lets onPrepareSettings fill it. It then calls
 * onSettingsReady on every call and opens a MenuDialog only if the settings ask for one.
 */
package com.elrinix;

import android.os.Bundle;
import android.view.KeyEvent;

import ads2.RewardAdManager2;
import com.elrinix.menus.MenuDialog;
import settings.MenuOption;
import settings.Settings;

public class Activity extends android.app.Activity
{
   /**
    * Null until onCreate builds it.
    */
   public RewardAdManager2 engine;

   public Settings settings;

   public final Settings getSettings()
   {
      return settings;
   }

   public RewardAdManager2 getEngine()
   {
      return engine;
   }

   public void onInit()
   {
   }

   public void onNavigate(String activityid, boolean freshstart)
   {
   }

   public boolean onPrepareSettings(Settings settings)
   {
      return true;
   }

   public boolean onOptionSelected(MenuOption option)
   {
      return true;
   }

   public boolean onSettingsReady(Settings settings)
   {
      return true;
   }

   /**
    * Raises the same Engine pause notification as onPause, without going through the Android
    * lifecycle.
    */
   public final void notifyPause()
   {
      Engine.onActivityPause();
   }

   public final void notifyResume()
   {
      Engine.onActivityResume();
   }

   public final void showMenu()
   {
      // Settings are built and prepared only on the first call, and later calls reuse the same
      // object, so onPrepareSettings runs once per activity instance.
      if (settings == null)
      {
         settings = new Settings();
         onPrepareSettings(settings);
      }

      // Runs on every call, even when no menu is then shown. The boolean results of both hooks are
      // ignored here.
      onSettingsReady(settings);

      if (settings.shouldShowMenu())
         new MenuDialog(this, settings).show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // The activity is handed to Engine before the ad manager is constructed with it.
      Engine.onActivityCreate(this);

      engine = new RewardAdManager2(this);
      engine.show();
   }

   @Override
   public void onDestroy()
   {
      super.onDestroy();

      Engine.onActivityDestroy();
   }

   @Override
   public boolean onKeyDown(int p_keyCode, KeyEvent p_msg)
   {
      // Engine sees the key first. A true result consumes the event and skips the platform default
      // handling.
      if (Engine.onKeyDown(p_keyCode, p_msg))
         return true;

      return super.onKeyDown(p_keyCode, p_msg);
   }

   @Override
   public boolean onKeyUp(int p_keyCode, KeyEvent p_msg)
   {
      if (Engine.onKeyUp(p_keyCode, p_msg))
         return true;

      return super.onKeyUp(p_keyCode, p_msg);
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
   public void onWindowFocusChanged(boolean hasFocus)
   {
      super.onWindowFocusChanged(hasFocus);

      Engine.onWindowFocusChanged(hasFocus);
   }
}
