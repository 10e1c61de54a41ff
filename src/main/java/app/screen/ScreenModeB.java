/*
 * Empty subclass; every hook keeps its ScreenMode default behavior.
 */
package app.screen;

public final class ScreenModeB extends ScreenMode {
}
