/*
 * Overrides nothing, so every hook behaves as in ScreenMode.
 */
package app.screen;

public final class ScreenModeA extends ScreenMode {
}
