/*
 * Builds a screen-sized image actor, setting the size before the renderable so that size is kept.
 */
package scene;

import com.elrinix.Engine;

/** A full-screen image. */
public final class Backdrop extends ImageActor
{
   public static Backdrop create(int resId)
   {
      Backdrop b = new Backdrop();
      b.setWidth(Engine.getScreenWidth());
      b.setHeight(Engine.getScreenHeight());
      b.setRenderable(com.elrinix.RenderableCache.getOrCreate(resId));
      return b;
   }
}
