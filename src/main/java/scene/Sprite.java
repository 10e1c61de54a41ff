package scene;

import com.elrinix.Engine;
import com.elrinix.RenderableCache;

/** A screen-sized picture of the packed assets, such as a board's background or frame. */
public final class Sprite extends ImageActor
{
   public static Sprite fromResource(int resId)
   {
      Sprite s = new Sprite();
      s.setWidth(Engine.getScreenWidth());
      s.setHeight(Engine.getScreenHeight());
      s.setRenderable(RenderableCache.getOrCreate(resId));
      return s;
   }
}
