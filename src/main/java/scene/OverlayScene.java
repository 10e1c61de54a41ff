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
   public boolean running = true;
   public boolean ready = true;

   /** A child added to the screen shown is entered at once. */
   public Actor addChild(Actor child)
   {
      children.add(child);
      child.parent = this;
      if (child instanceof OverlayScene && isAttached())
         ((OverlayScene) child).onEnter();
      return child;
   }

   public Actor addActor(Actor child)   { return addChild(child); }
   public Actor add(Actor child)        { return addChild(child); }
   public void remove(Actor child)
   {
      if (children.remove(child))
         child.parent = null;
   }

   public void removeChild(Actor child) { remove(child); }

   public void removeAll()
   {
      for (int i = 0; i < children.size(); i++)
         children.get(i).parent = null;
      children.clear();
   }

   /** The actor drawn in this scene's place, before its children. */
   public void setTarget(Actor target)  { this.target = target; }
   public Actor getTarget()             { return target; }

   public void setInteractive(boolean interactive) { setTouchable(interactive); }
   public boolean isTouchable()         { return touchable && enabled && isShown(); }
   /** A scene that waits (not running) neither acts nor draws. */
   public void setRunning(boolean running) { this.running = running; }
   public boolean isReady()             { return ready && running; }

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
      if (!enabled || !active || !running)
         return;
      if (updating)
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

   /** Asks the scene to bring what it shows up to date. */
   public void refresh()                {}

   public boolean onDown(int x, int y)  { return false; }
   public boolean onMove(int x, int y)  { return false; }
   public boolean onUp(int x, int y)    { return false; }

   public boolean onTouchDown(int x, int y) { return isTouchable() && onDown(x, y); }
   public boolean onTouchMove(int x, int y) { return isTouchable() && onMove(x, y); }
   public boolean onTouchUp(int x, int y)   { return isTouchable() && onUp(x, y); }
}
