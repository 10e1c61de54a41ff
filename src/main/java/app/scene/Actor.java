/*
 * A base for scene objects: the engine calls onAction and onRender, and these call the overridable
 * update and render hooks only when the actor's flags allow. Position, size and velocity are plain
 * public fields that the getters and setters read and write directly. Subclasses such as Particle
 * move by velocityX and velocityY in update and switch themselves off with setActive. isAttached
 * and isShown walk the parent links up to the root and compare it with Engine.screen.
 */
package app.scene;

import com.elrinix.interfaces.IActionnable;
import com.elrinix.interfaces.IRenderable;

/**
 * The one thing of a scene: acts each frame (update) while enabled and active, draws (render)
 * while visible. Pools reuse actors through setActive and reset.
 */
public class Actor implements IActionnable, IRenderable
{
   public boolean active = true;
   public boolean visible = true;
   public boolean enabled = true;
   public boolean updating = true;
   public Actor parent;
   public boolean touchable = true;
   public float x, y, width, height;
   public float velocityX, velocityY;

   @Override
   public void onAction()
   {
      // update needs all three flags; onRender checks visible alone, so an actor made inactive
      // still draws until it is also hidden.
      if (enabled && active && updating)
         update();
   }

   @Override
   public void onRender()
   {
      if (visible)
         render();
   }

   public void update()                  {}
   /**
    * A subclass can override draw alone and keep render's dispatch; one that overrides render, as
    * Particle does, bypasses draw.
    */
   public void render()                  { draw(); }
   public void draw()                    {}
   public void reset()                   {}

   public boolean isActive()             { return active; }
   public void setActive(boolean active) { this.active = active; }
   public boolean isVisible()            { return visible; }
   public void setVisible(boolean visible) { this.visible = visible; }
   public boolean isEnabled()            { return enabled; }
   public void setUpdating(boolean updating) { this.updating = updating; }
   public void setTouchable(boolean touchable) { this.touchable = touchable; }
   public Actor getParent()              { return parent; }

   /** Held, through its scenes, by the screen shown. */
   public boolean isAttached()
   {
      // Recurses up the parent links; a root actor counts as attached only when it is the very
      // object held in Engine.screen.
      return parent != null ? parent.isAttached() : this == com.elrinix.Engine.screen;
   }

   /** Visible and active, and so are the scenes holding it, up to the screen shown. */
   public boolean isShown()
   {
      // Unlike isAttached, this fails at the first hidden or inactive link on the way up.
      if (!visible || !active)
         return false;
      if (parent != null)
         return parent.isShown();
      return this == com.elrinix.Engine.screen;
   }
   public void setEnabled(boolean enabled) { this.enabled = enabled; }

   public float getPosX()                { return x; }
   public float getPosY()                { return y; }
   public void setPosX(float x)          { this.x = x; }
   public void setPosY(float y)          { this.y = y; }
   /**
    * These go through getPosX and getPosY, so a subclass overriding those changes both pairs.
    */
   public float getX()                   { return getPosX(); }
   public float getY()                   { return getPosY(); }
   public void setX(float x)             { setPosX(x); }
   public void setY(float y)             { setPosY(y); }
   public float getWidth()               { return width; }
   public float getHeight()              { return height; }
   public void setWidth(float width)     { this.width = width; }
   public void setHeight(float height)   { this.height = height; }
   public float getVelocityX()           { return velocityX; }
   public float getVelocityY()           { return velocityY; }
   public void setVelocityX(float v)     { velocityX = v; }
   public void setVelocityY(float v)     { velocityY = v; }
}
