package scene;

import com.elrinix.Renderable;

/** A star of the level result, drawn in its box. */
public final class StarActor extends ImageActor
{
   public static StarActor create()
   {
      return new StarActor();
   }

   public void setSprite(Renderable sprite)
   {
      setRenderable(sprite);
   }
}
