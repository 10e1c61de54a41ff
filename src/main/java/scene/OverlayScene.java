package scene;

import java.util.ArrayList;

import app.scene.Actor;

/**
 * An actor holding children: it acts and draws itself (update, onDraw) and then its children in the
 * order they were added; onEnter and onLeave reach the child scenes.
 */
public class OverlayScene extends Actor
{
   public final ArrayList<Actor> children = new ArrayList<Actor>();
   public Actor target;
   public boolean touchable = true;

   public Actor addChild(Actor child)
   {
      children.add(child);
      return child;
   }

   public Actor addActor(Actor child)   { return addChild(child); }
   public Actor add(Actor child)        { return addChild(child); }
   public void removeChild(Actor child) { children.remove(child); }

   /** The actor drawn in this scene's place, before its children. */
   public void setTarget(Actor target)  { this.target = target; }
   public Actor getTarget()             { return target; }

   public void setTouchable(boolean touchable) { this.touchable = touchable; }
   public boolean isTouchable()         { return touchable && visible && active && enabled; }

   public void onEnter()
   {
      for (int i = 0; i < children.size(); i++)
         if (children.get(i) instanceof OverlayScene)
            ((OverlayScene) children.get(i)).onEnter();
   }

   public void onLeave()
   {
      for (int i = 0; i < children.size(); i++)
         if (children.get(i) instanceof OverlayScene)
            ((OverlayScene) children.get(i)).onLeave();
   }

   @Override
   public void onAction()
   {
      if (!enabled || !active)
         return;
      update();
      for (int i = 0; i < children.size(); i++)
      {
         Actor child = children.get(i);
         if (child.isEnabled())
            child.onAction();
      }
   }

   @Override
   public void onRender()
   {
      if (visible)
         onDraw();
   }

   public void onDraw()
   {
      render();
      if (target != null)
         target.onRender();
      for (int i = 0; i < children.size(); i++)
      {
         Actor child = children.get(i);
         if (child.isVisible())
            child.onRender();
      }
   }

   public boolean onDown(int x, int y)  { return false; }
   public boolean onMove(int x, int y)  { return false; }
   public boolean onUp(int x, int y)    { return false; }

   public boolean onTouchDown(int x, int y) { return isTouchable() && onDown(x, y); }
   public boolean onTouchMove(int x, int y) { return isTouchable() && onMove(x, y); }
   public boolean onTouchUp(int x, int y)   { return isTouchable() && onUp(x, y); }
}
