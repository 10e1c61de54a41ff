/*
 * Keeps a deprecated validation hook whose check has no effect.
 */
package app.game;

public final class StyleValidator {

    /**
     * Does nothing.
     */
    @Deprecated
    public static void check(GameConfig config) {

    }
}
