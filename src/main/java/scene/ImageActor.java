/*
 * Wraps a renderable as an actor. The factories load it through RenderableCache by resource id,
 * setRenderable may also size the actor, and render draws it into the current box.
 */
package scene;

import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.scene.Actor;

/** Draws one renderable, stretched to its size when one is set, else at its own size. */
public class ImageActor extends Actor
{
   public Renderable renderable;

   public static ImageActor create()
   {
      return new ImageActor();
   }

   public static ImageActor create(int resId)
   {
      ImageActor actor = new ImageActor();
      actor.setRenderable(RenderableCache.getOrCreate(resId));
      return actor;
   }

   public void setRenderable(Renderable renderable)
   {
      this.renderable = renderable;
      // Only an actor with no size yet takes the renderable's size; one sized first, as Backdrop
      // is, keeps its box and the image is stretched to it.
      if (renderable != null && width == 0 && height == 0)
      {
         width = renderable.getWidth();
         height = renderable.getHeight();
      }
   }

   public Renderable getRenderable() { return renderable; }

   @Override
   public void render()
   {
      if (renderable != null)
         renderable.drawRect((int) getX(), (int) getY(), (int) getWidth(), (int) getHeight());
   }
}
