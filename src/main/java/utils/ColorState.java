package utils;

/** A colour split into its four channels, 0 to 1, as GL takes them. */
public final class ColorState
{
   public static final class Color2
   {
      public float red, green, blue, alpha;
   }

   /** Splits an ARGB colour into c. */
   public static void setColor(Color2 c, int argb)
   {
      c.alpha = ((argb >>> 24) & 0xFF) / 255f;
      c.red = ((argb >> 16) & 0xFF) / 255f;
      c.green = ((argb >> 8) & 0xFF) / 255f;
      c.blue = (argb & 0xFF) / 255f;
   }
}
