package settings;

/** One entry of the in-game menu; the activity's onOptionSelected receives it. */
public class MenuOption
{
   public int id;
   public String title;

   public MenuOption(int id, String title)
   {
      this.id = id;
      this.title = title;
   }

   @Override
   public String toString()
   {
      return title;
   }
}
