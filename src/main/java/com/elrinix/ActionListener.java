/*
 * Holds one empty callback per action event (start, finish, pause, resume, update), so a subclass
 * overrides only the events it needs.
 */
package com.elrinix;

public class ActionListener
{
   public void onStart(Action current)
   {

   }

   public void onFinish(Action current)
   {

   }

   public void onPause(Action current)
   {

   }

   public void onResume(Action current)
   {

   }

   public void onUpdate(Action current)
   {

   }

}
