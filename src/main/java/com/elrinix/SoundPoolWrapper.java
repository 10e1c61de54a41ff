/*
 * Adapts an Android SoundPool to the SoundPoolIf calls the engine makes, passing most of them
 * straight through.
 */
package com.elrinix;

import android.media.SoundPool;

import java.io.FileDescriptor;

public final class SoundPoolWrapper implements SoundPoolIf {

  public SoundPool pool;

  public SoundPoolWrapper(int maxStreams, int streamType, int srcQuality) {
    pool = new SoundPool(maxStreams, streamType, srcQuality);
  }

  @Override
  public void cancel(int streamId) {
    // Pauses the stream rather than stopping it, so resume can continue it.
    pool.pause(streamId);
  }

  @Override
  public int play(int sampleID, float loop) {
    // The second argument sets both left and right volume; priority 0, no looping, normal playback
    // rate.
    return pool.play(sampleID, loop, loop, 0, 0, 1.0f);
  }

  @Override
  public void stop(int streamId) {
    pool.stop(streamId);
  }

  @Override
  public void resume(int streamId) {
    pool.resume(streamId);
  }

  @Override
  public int load2(FileDescriptor fd, long offset, long len, int priority) {
    return pool.load(fd, offset, len, priority);
  }

  @Override
  public void release() {
    pool.release();
    pool = null;
  }

}
