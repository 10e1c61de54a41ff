/*
 * Keeps a static list of actions addressed by position and starts or stops one action by its
 * index. createQueue must run before any item can be driven, and clearQueue drops the whole list.
 */
package com.elrinix;

import java.util.ArrayList;

public class ActionQueue
{
   public static ArrayList<Action> handlers;

   public static final void createQueue()
   {
      handlers = new ArrayList<Action>();
   }

   public static final void clearQueue()
   {
      handlers = null;
   }

   public static final void register(String id, ActionListener handler)
   {
   }

   public static final void startItem(int id)
   {
      // A missing list or an out-of-range index is ignored silently rather than thrown.
      if (handlers == null || id < 0 || id >= handlers.size())
         return;

      handlers.get(id).start();
   }

   public static final void stopItem(int id)
   {
      if (handlers == null || id < 0 || id >= handlers.size())
         return;

      handlers.get(id).stop();
   }

}
