/*
 * A runnable that schedule posts to the engine's handler; run is empty here, so subclasses supply
 * the work.
 */
package app.game;

import com.renriren.engine.Engine;

public class PostTask implements Runnable {
    public void schedule() {
        Engine.handler.post(this);
    }

    @Override
    public void run() {
    }
}
