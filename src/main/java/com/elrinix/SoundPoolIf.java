/*
 * Sound pool contract: load2 returns a sound ID for a byte range of a file, and play returns a
 * stream ID for use with stop, cancel and resume.
 */
package com.elrinix;

import java.io.FileDescriptor;

interface SoundPoolIf
{
   public abstract void stop(int streamID);

   public abstract int play(int soundID, float rate);

   public abstract void cancel(int streamID);

   public abstract void resume(int streamID);

   public abstract int load2(FileDescriptor fd, long offset, long length, int priority);

   public abstract void release();
}
