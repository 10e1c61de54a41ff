/*
 * No overrides, so it acts exactly like the ScreenMode defaults.
 */
package app.screen;

public final class ScreenModeC extends ScreenMode {
}
