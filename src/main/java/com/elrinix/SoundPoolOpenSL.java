/*
 * Sound pool backed by native methods. The constructor creates the native engine with a stream
 * limit, load2 and play forward to native code, and release frees it. stop, cancel and resume do
 * nothing in this class.
 */
package com.elrinix;

import java.io.FileDescriptor;

final class SoundPoolOpenSL implements SoundPoolIf
{
   public static final int CHANNELS = 1;
   public static final int BITS_PER_SAMPLE = 1;

   private static native void createEngine(int maxStreams);

   private static native int load(FileDescriptor fd, long offset, long length);

   private static native int nativePlay(int soundID, float rate);

   private static native int nativeRelease();

   public SoundPoolOpenSL(int maxStreams, int streamType, int srcQuality, int properties)
   {
      // Only the argument values 1, 1 and 1 are accepted, and any other value ends the process
      // before the native engine is created.
      if (streamType != CHANNELS)
         System.exit(1);

      if (srcQuality != BITS_PER_SAMPLE)
         System.exit(1);

      if (properties != 1)
         System.exit(1);

      createEngine(maxStreams);
   }

   @Override
   public void stop(int streamID)
   {
   }

   @Override
   public int play(int soundID, float rate)
   {
      return nativePlay(soundID, rate);
   }

   @Override
   public void cancel(int streamID)
   {
   }

   @Override
   public void resume(int streamID)
   {
   }

   @Override
   public int load2(FileDescriptor fd, long offset, long length, int priority)
   {
      // A null descriptor yields sound ID 0 without reaching native code.
      if (fd == null)
         return 0;

      return load(fd, offset, length);
   }

   @Override
   public void release()
   {
      nativeRelease();
   }
}
