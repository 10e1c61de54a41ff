package util;

import java.util.Random;

/** The game's one random source. */
public final class RandomHelper
{
   public static final Random random = new Random();

   /** A number from 0 up to but not including n. */
   public static int nextInt(int n)
   {
      return random.nextInt(n);
   }
}
