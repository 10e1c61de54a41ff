package game;

import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.game3.Particle;

/** A star of the level result that flies up from where it is launched and fades. */
public class Star extends Particle
{
   public Star()
   {
      sprite = RenderableCache.getOrCreate(95);
   }

   public void launch(int x, int y)
   {
      spawn(x, y, 0.5f);
      velocityX = (float) (Math.random() - 0.5) * 4.0f;
      velocityY = -4.0f;
   }
}
