/*
 * Wraps one loaded SoundPool sound and the stream id of its latest playback, so the clip can be
 * paused, resumed or restarted. Every method does nothing while sound is disabled or the engine
 * has no pool.
 */
package app.game;

import android.media.SoundPool;

import com.renriren.engine.Engine;

public final class SoundClip {
    public int soundId;
    /**
     * 0 means no stream; SoundPool.play also returns 0 when it fails, so pause and resume then do
     * nothing.
     */
    public int streamId;
    
    public SoundClip(final int soundId) {
        this.soundId = soundId;
    }
    
    public void pause() {
        if (Engine.soundEnabled) {
            final SoundPool pool = Engine.soundPool;
            if (pool != null && this.streamId != 0) {
                pool.pause(this.streamId);
            }
        }
    }
    
    /**
     * Stops the previous stream first so the clip never overlaps itself. The playback uses full
     * volume on both channels, priority 0, no loop and normal rate.
     */
    public void play() {
        if (Engine.soundEnabled) {
            final SoundPool pool = Engine.soundPool;
            if (pool != null) {
                if (this.streamId != 0) {
                    pool.stop(this.streamId);
                    this.streamId = 0;
                }
                this.streamId = Engine.soundPool.play(this.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }
    
    /**
     * Starts a new stream without stopping the old one; the old id is overwritten, so this object
     * can no longer pause it.
     */
    public void start() {
        if (Engine.soundEnabled) {
            final SoundPool pool = Engine.soundPool;
            if (pool != null) {
                this.streamId = pool.play(this.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }
    
    public void resume() {
        if (Engine.soundEnabled) {
            final SoundPool pool = Engine.soundPool;
            if (pool != null && this.streamId != 0) {
                pool.resume(this.streamId);
            }
        }
    }
}
