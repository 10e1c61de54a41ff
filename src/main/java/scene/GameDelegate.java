package scene;

import com.elrinix.Engine;

/**
 * One screen of the game, shown by Engine.switchScreen: created once (onCreate, setupView), then
 * entered (onEnter, resetScrollOffsets) each time it is shown. Events it posts (postEvent,
 * showDialog, close) come back on the main thread through Engine's handler to onEventReceived and
 * onDialogAction.
 */
public class GameDelegate extends OverlayScene
{
   public boolean created;

   public void onCreate()
   {
      created = true;
      setupView();
   }

   public void setupView()            {}

   @Override
   public void onEnter()
   {
      resetScrollOffsets();
      super.onEnter();
   }

   public void resetScrollOffsets()   {}
   public void onBack()               {}
   public void playTransitionSound()  {}

   public void postEvent(int event)
   {
      Engine.handler.postCommand(event, this);
   }

   public void showDialog(int dialogId) { postEvent(dialogId); }
   public void close(int event)         { postEvent(event); }

   public void onEventReceived(int event, Object args)
   {
      onDialogAction(event, args);
   }

   public void onDialogAction(int dialogId, Object data) {}
}
