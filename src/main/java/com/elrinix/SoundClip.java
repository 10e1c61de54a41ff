/*
 * Wraps one MediaPlayer per sound. The player is created from an asset file, an entry of the
 * packed asset table or a raw resource, and is prepared synchronously with Engine's audio
 * defaults. Every clip registers itself with SoundManager on construction, so app-wide pause and
 * resume reach it through suspend and resume. The prepared flag records whether the player needs
 * prepare again: stop clears it, and play re-prepares before starting. play and start do nothing
 * while Engine.playbackEnabled is false.
 */
package com.elrinix;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public final class SoundClip
{
   /**
    * Set by suspend, so that resume restarts only the clips that were playing at that moment.
    */
   public boolean wasPlaying;
   public MediaPlayer player;
   /**
    * Looping and volume are kept here so that play can push them to the player again each time.
    */
   public boolean looping;
   public float volume;
   /**
    * False after stop. play must call prepare again before it can start the player.
    */
   public boolean prepared;

   public SoundClip()
   {
      looping = Engine.audioConfig.isLoopingDefault();
      volume = Engine.audioConfig.getDefaultVolume();
      player = new MediaPlayer();
      prepared = false;
      // Every constructed clip joins SoundManager's list, including the silent clip that
      // loadIndexed returns.
      SoundManager.register(this);
   }

   public static final SoundClip loadAsset(String name)
   {
      try
      {
         SoundClip sound = new SoundClip();
         AssetFileDescriptor afd = Engine.getContext().getAssets().openFd(name);

         sound.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
         // The descriptor is closed right after setDataSource, before the player is configured and
         // prepared.
         afd.close();
         sound.player.setAudioStreamType(Engine.audioConfig.getStreamType());
         sound.player.setVolume(sound.volume, sound.volume);
         sound.player.setLooping(sound.looping);
         // prepare blocks until the clip is ready, so loading runs on the calling thread.
         sound.player.prepare();
         sound.prepared = true;

         return sound;
      }
      catch (Exception ex)
      {
         // Any load failure is rethrown unchecked, and the caller gets no partly loaded clip.
         throw new RuntimeException(ex);
      }
   }

   public static final SoundClip loadIndexed(int id)
   {
      try
      {
         SoundClip sound = new SoundClip();
         AssetResource entry = Engine.assetTable.getEntry(id);
         AssetFileDescriptor afd = entry.openFileDescriptor();

         // The entry lies inside a larger file, so reading starts at the descriptor's start plus
         // the entry offset. For example, start 1000 and offset 200 read entry.length bytes from
         // byte 1200.
         sound.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset() + entry.offset, entry.length);
         afd.close();
         sound.player.setAudioStreamType(Engine.audioConfig.getStreamType());
         sound.player.setVolume(sound.volume, sound.volume);
         sound.player.setLooping(sound.looping);
         sound.player.prepare();
         sound.prepared = true;

         return sound;
      }
      catch (java.io.FileNotFoundException ex)
      {
         // The packed asset file is absent: the clip stays silent.
         return new SoundClip();
      }
      catch (Exception ex)
      {
         throw new RuntimeException(ex);
      }
   }

   public static final SoundClip loadRaw(int id)
   {
      try
      {
         SoundClip sound = new SoundClip();
         AssetFileDescriptor afd = Engine.getContext().getResources().openRawResourceFd(id);

         sound.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
         afd.close();
         sound.player.setAudioStreamType(Engine.audioConfig.getStreamType());
         sound.player.setVolume(sound.volume, sound.volume);
         sound.player.setLooping(sound.looping);
         sound.player.prepare();
         sound.prepared = true;

         return sound;
      }
      catch (Exception ex)
      {
         throw new RuntimeException(ex);
      }
   }

   public float getVolume()
   {
      return volume;
   }

   public void suspend()
   {
      // Records whether the clip was playing, so that resume does not start clips that were
      // already stopped or paused.
      if (isPlaying())
      {
         wasPlaying = true;
         pause();
      }
      else
         wasPlaying = false;
   }

   public void resume()
   {
      if (wasPlaying)
         start();
   }

   @Override
   public void finalize() throws Throwable
   {
      SoundManager.unregister(this);

      if (player != null)
      {
         try
         {
            if (player.isPlaying())
               player.stop();

            player.release();
            player = null;
            prepared = false;
         }
         catch (Exception ignored)
         {
         }

         super.finalize();
      }
   }

   public boolean isLooping()
   {
      return looping;
   }

   public boolean isPlaying()
   {
      // A released player counts as not playing.
      if (player == null)
         return false;

      return player.isPlaying();
   }

   public void pause()
   {
      if ((player != null))
      {
         try
         {
            // Only a playing player is paused. Exceptions from the player's state are swallowed.
            if (player.isPlaying())
               player.pause();
         }
         catch (Exception ignored)
         {
         }
      }
   }

   public void play()
   {
      if (Engine.playbackEnabled)
      {
         if (player != null)
         {
            try
            {
               // A playing clip is stopped and re-prepared, so play restarts it from the
               // beginning. A paused clip keeps its prepared flag and continues from where it
               // paused.
               if (player.isPlaying())
               {
                  player.stop();
                  prepared = false;
               }
               // The stored volume and looping values are pushed to the player on every play.
               player.setVolume(volume, volume);
               player.setLooping(looping);
               if (!prepared)
               {
                  player.prepare();
                  prepared = true;
               }
               player.start();
            }
            catch (Exception ignored)
            {
            }
         }
      }
   }

   public void rewind()
   {
      if (player != null)
         player.seekTo(0);
   }

   /**
    * Continues from the current position without re-preparing or reapplying settings. resume
    * relies on this to continue suspended clips.
    */
   public void start()
   {
      if (Engine.playbackEnabled)
      {
         if (player != null)
            player.start();
      }
   }

   public void setLooping(boolean looping)
   {
      // Only a changed value is pushed to the player.
      if (this.looping != looping)
      {
         this.looping = looping;
         if (player != null)
            player.setLooping(looping);
      }
   }

   public void setVolume(float volume)
   {
      if (this.volume != volume)
      {
         this.volume = volume;
         if (player != null)
            player.setVolume(volume, volume);
      }
   }

   public void stop()
   {
      if (player != null)
      {
         // After stop the player needs prepare again, which play does because this flag is
         // cleared.
         player.stop();
         prepared = false;
      }
   }
}
