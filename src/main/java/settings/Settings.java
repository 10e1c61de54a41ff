package settings;

import java.util.ArrayList;

/**
 * The in-game menu's options (filled by Activity.onPrepareSettings) and the engine's default click
 * sound. The menu shows only when it holds an option.
 */
public class Settings
{
   public final ArrayList<MenuOption> options = new ArrayList<MenuOption>();
   public int defaultClickSound = -1;

   public boolean shouldShowMenu()
   {
      return !options.isEmpty();
   }

   public int getDefaultClickSound()
   {
      return defaultClickSound;
   }
}
