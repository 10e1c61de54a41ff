/*
 * Static registry of live SoundClips, used to pause and resume all of them together. Clips add
 * themselves on construction and remove themselves when finalized. pauseAll suspends each clip,
 * which records whether it was playing, and resumeAll restarts only those clips.
 */
package com.elrinix;

import java.util.ArrayList;

public final class SoundManager
{
   public static ArrayList<SoundClip> players = new ArrayList<SoundClip>();

   public SoundManager()
   {
      //prevent instantiate
      throw new RuntimeException();
   }

   public static final void init()
   {
   }

   public static void pauseAll()
   {
      if (players != null)
      {
         for (int i = 0, l = players.size(); i < l; ++i)
         {
            players.get(i).suspend();
         }
      }
   }

   public static void register(SoundClip clip)
   {
      if (players != null && clip != null)
      {
         // Duplicates are ignored, so each clip appears at most once in the list.
         if (!players.contains(clip))
            players.add(clip);
      }
   }

   public static void resumeAll()
   {
      if (players != null)
      {
         for (int i = 0, l = players.size(); i < l; ++i)
         {
            players.get(i).resume();
         }
      }
   }

   public static void unregister(SoundClip clip)
   {
      if (players != null && clip != null)
      {
         if (players.contains(clip))
            players.remove(clip);
      }
   }
}
