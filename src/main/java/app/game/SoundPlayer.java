/*
 * Wraps one MediaPlayer that plays the indexed slice of an asset chosen by resource id through
 * AssetIndex. play discards any existing player and builds a new one from the stored volume and
 * looping fields, so those fields are settings that outlive each player; their setters also push
 * them to a live player. The other controls act only on an existing player and swallow every
 * exception, so calls before play or after release do nothing. play and resume start sound only
 * when Engine.soundEnabled is true.
 */
package app.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.renriren.engine.Engine;

/**
 * Plays a sound from the game's assets with a MediaPlayer.
 */
public final class SoundPlayer {
    public int resourceId;
    public boolean looping = true;
    public MediaPlayer player;
    public float volume;

    public SoundPlayer(int soundResource) {
        resourceId = soundResource;
        volume = 2f;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Does nothing; play takes its context from Engine instead.
     */
    @Deprecated
    public void initialize(Context context) {
    }

    public boolean isPlaying() {
        try {
            // Any exception from the player is treated as not playing.
            return player != null && player.isPlaying();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Pause a sound. play sound simply resumes from its last position. keep this in mind
     */
    public void pause() {
        if (player != null)
            try {
                if (player.isPlaying())
                    player.pause();
            } catch (Exception e) {
            }
    }

    /**
     * Play an audio stream
     */
    public void play() {
        if (Engine.soundEnabled) {
            // release any previous instance before re-creating it
            if (player != null) {
                // A successful release leaves player null, so the isPlaying check below lets a
                // fresh player be built.
                release();
            }

            try {
                if (!isPlaying()) {
                    AssetFileDescriptor afd = Engine.getContext().getAssets().openFd(AssetIndex.getPath(resourceId));
                    try {
                        player = new MediaPlayer();
                        // The offset from AssetIndex is added to the descriptor's own start and
                        // the indexed length bounds the read, so only that slice of the asset is
                        // played.
                        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset() + AssetIndex.getOffset(resourceId), AssetIndex.getLength(resourceId));
                    } finally {
                        // The descriptor is closed even when creating the player or setting its
                        // source fails.
                        afd.close();
                    }
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setVolume(volume, volume);
                    player.setLooping(looping); // use the looping value from this thing.
                    // prepare is synchronous here and must finish before start is legal.
                    player.prepare();
                    player.start();
                }
            } catch (Exception e) {
            }
        }
    }

    @Deprecated
    public void setResourceId(int resourceId) {
        // Sets the resource for the sound resource now.
        this.resourceId = resourceId;
        // When sound is enabled, play releases the old player first, so the new resource replaces
        // the current sound.
        play(); // update/re-play the sound track
    }

    public void rewind() {
        if (player == null)
            return;
        try {
            player.seekTo(0);
        } catch (Exception e) {
        }
    }

    public void resume() {
        if (Engine.soundEnabled && player != null) {
            try {
                player.start();
            } catch (Exception e) {
            }
        }
    }

    public void seekTo(int position) {
        try {
            if (player != null)
                player.seekTo(position);
        } catch (Exception e) {
        }
    }

    /**
     * Enables looping for this object.
     *
     * @param looping the looping
     */
    public void setLooping(boolean looping) {
        // Stored first so a later play applies it even when no player exists yet.
        this.looping = looping;
        try {
            if (player != null) {
                player.setLooping(looping);
            }
        } catch (Exception e) {
        }
    }

    public void setVolume(float volume) {
        // Kept for the next play as well as applied to any live player.
        this.volume = volume;
        try {
            if (player != null)
                player.setVolume(volume, volume);
        } catch (Exception e) {
        }
    }

    public void stop() {
        try {
            if (player != null)
                player.stop();
        } catch (Exception e) {
        }
    }

    public void release() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                // Reached only when stop and release succeed; if either throws, the reference is
                // kept.
                player = null;
            }
        } catch (Exception e) {
        }
    }
}
