/*
 * Static control of one current sound player, chosen by its index in the engine; -1 means none.
 * switchTo makes a player current and, unless it is already playing, stops the previous one and
 * starts the new one with the stored volume. The paused flag decides how resumeCurrent restarts
 * it. switchTo sets the flag, so resume is used; suspendCurrent stops the player and clears the
 * flag, so play is used. endCurrent pauses without touching the flag.
 */
package app.game;

import com.renriren.engine.Engine;

public final class StageController {
    public static int index;
    public static boolean paused;
    /**
     * Starts at 2.0 and is applied as the player's volume.
     */
    public static float speed;
    
    static {
        index = -1;
        speed = 2.0f;
    }
    
    public static SoundPlayer getCurrent() {
        if (index >= 0) {
            return Engine.getPlayer(index);
        }
        return null;
    }
    
    public static float getSpeed() {
        return speed;
    }
    
    public static void endCurrent() {
        if (index != -1) {
            Engine.getPlayer(index).pause();
        }
    }
    
    /**
     * Does nothing while index is -1.
     */
    public static void reloadCurrent() {
        switchTo(index);
    }
    
    public static void switchTo(final int n) {
        if (n != -1) {
            final SoundPlayer player = Engine.getPlayer(n);
            if (player != null) {
                // The local shadows the field and holds the previous index.
                final int index = StageController.index;
                StageController.index = n;
                // If the target is already playing, only the index moves, and the previous player
                // keeps going; switchTo(3) while player 3 plays just sets index 3.
                if (!player.isPlaying()) {
                    if (index != -1) {
                        final SoundPlayer previous = Engine.getPlayer(index);
                        if (previous != null) {
                            previous.stop();
                        }
                    }
                    StageController.paused = true;
                    player.setVolume(StageController.speed);
                    player.play();
                }
            }
        }
    }
    
    public static void resumeCurrent() {
        if (StageController.index == -1) {
            return;
        }
        if (StageController.paused) {
            Engine.getPlayer(StageController.index).resume();
            return;
        }
        Engine.getPlayer(StageController.index).play();
    }
    
    /**
     * The new value also applies at once to the current player, if there is one.
     */
    public static void setSpeed(final float speed) {
        StageController.speed = speed;
        final SoundPlayer current = getCurrent();
        if (current != null) {
            current.setVolume(speed);
        }
    }
    
    public static void suspendCurrent() {
        if (StageController.index != -1) {
            final SoundPlayer player = Engine.getPlayer(StageController.index);
            player.stop();
            StageController.paused = false;
        }
    }
    
    /**
     * Forgets the current player without stopping it.
     */
    public static void reset() {
        StageController.index = -1;
        StageController.paused = false;
    }
}
