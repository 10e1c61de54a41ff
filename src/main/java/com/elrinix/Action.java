/*
 * Abstract base whose subclasses define how an action starts and how it stops.
 */
package com.elrinix;

public abstract class Action
{
   public Action(String label, int count, ActionListener listener)
   {

   }

   public abstract void start();

   public abstract void stop();
}
