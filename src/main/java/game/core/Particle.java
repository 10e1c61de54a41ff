/*
 * Game object holding a position and velocity, both starting at (0, 0).
 */
package game.core;

public class Particle extends GameObject{

    public Vector2 position = new Vector2();
    public Vector2 velocity = new Vector2();
}
