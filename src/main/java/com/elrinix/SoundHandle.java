/*
 * Tracks one loaded sample and the stream last played from it; a streamId of 0 means no stream.
 */
package com.elrinix;

public final class SoundHandle {

  public int soundId;
  public int streamId;

  @Override
  public void finalize() throws Throwable {
    super.finalize();
  }

  public void pause() {
    if (Engine.soundPool != null && Engine.soundEnabled) {
      if (streamId != 0) {
        Engine.soundPool.cancel(streamId);
      }
    }
  }

  /**
   * Stops the previous stream first, so a handle plays at most one stream at a time.
   */
  public void play() {
    if (Engine.soundPool != null && Engine.soundEnabled) {
      if (streamId != 0) {
        Engine.soundPool.stop(streamId);
        streamId = 0;
      }
      if (soundId != 0) {
        streamId = Engine.soundPool.play(soundId, Engine.soundVolume);
      }
    }
  }

  public void resume() {
    if (Engine.soundPool != null && Engine.soundEnabled) {
      if (streamId != 0) {
        Engine.soundPool.resume(streamId);
      }
    }
  }

  /**
   * Unlike the other methods, this stops the stream even when sound is disabled, and clears
   * streamId.
   */
  public void stop() {
    if (Engine.soundPool != null) {
      if (streamId != 0) {
        Engine.soundPool.stop(streamId);
        streamId = 0;
      }
    }
  }

}
