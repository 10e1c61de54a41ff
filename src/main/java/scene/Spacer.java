package scene;

import com.elrinix.RenderableCache;

/** A picture at its own size at the top left, such as a list's background or header. */
public final class Spacer extends ImageActor
{
   public static Spacer create(int resId)
   {
      Spacer s = new Spacer();
      s.setRenderable(RenderableCache.getOrCreate(resId));
      return s;
   }
}
