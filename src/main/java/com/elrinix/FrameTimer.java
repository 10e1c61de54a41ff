package com.elrinix;

public final class FrameTimer {

  public static final int LEVEL_NONE = -1;
  public static final int LEVEL_0 = 0;
  public static final int LEVEL_1 = 1;
  public static final int LEVEL_2 = 2;
  public static final int LEVEL_3 = 3;
  public static final int LEVEL_4 = 4;
  public static final int LEVEL_5 = 5;

  /**
   * <p>
   * Frame duration in milliseconds for each level.</p>
   * 
   * <pre>	
   * 1000 / 15 = 66 fps
   * 1000 / 33 = 30 fps
   * 1000 / 41 = 25 fps
   * 1000 / 80 = 12 fps
   * 1000 / 240 = 4 fps
   * </pre>
   */
  public static final int[] LEVEL_DURATIONS = { 0, 15, 33, 41, 80, 240 };

  public float fps;
  public long frameDurationMs;
  public int level;

  /**
   * Idle delay in milliseconds, 500 by default.
   */
  public long idleDelay = 500L;

  // note that default constructor set level LEVEL_1.
  public FrameTimer() {
    setLevel(FrameTimer.LEVEL_1);
  }

  /**
   * @param level
   *          index into LEVEL_DURATIONS. Values less than 0 or not less than
   *          LEVEL_DURATIONS length are ignored.
   */
  public FrameTimer(int level) {
    // new FrameTimer(5) picks this constructor; 5L picks milliseconds and 5f picks fps. An ignored
    // level leaves level, fps and duration at 0 rather than LEVEL_NONE.
    setLevel(level);
  }

  /**
   * @param ms
   *          frame duration in milliseconds.
   */
  public FrameTimer(long ms) {
    setFrameDurationMs(ms);
  }

  /**
   * @param fps
   *          frame per seconds count.
   */
  public FrameTimer(float fps) {
    setFps(fps);
  }

  public float getFps() {
    return fps;
  }

  public long getIdleDelay() {
    return idleDelay;
  }

  public long getFrameDurationMs() {
    return frameDurationMs;
  }

  public int getLevel() {
    return level;
  }

  public void setFps(float fps) {
    this.level = FrameTimer.LEVEL_NONE;
    this.fps = fps;
    // The result is truncated: 24 fps gives 1000 / 24 = 41.67, stored as 41 ms.
    this.frameDurationMs = (long) (1000.0f / fps);
  }

  public void setIdleDelay(long idleDelay) {
    this.idleDelay = idleDelay;
  }

  /**
   * Sets the frame duration in milliseconds and derives fps from it.
   */
  public void setFrameDurationMs(long ms) {
    this.level = FrameTimer.LEVEL_NONE;
    this.frameDurationMs = ms;
    // 0 ms makes fps Infinity, since float division by zero does not throw.
    this.fps = 1000.0f / ms;
  }

  public void setLevel(int level) {
    if (level >= 0 && level < FrameTimer.LEVEL_DURATIONS.length) {
      this.level = level;
      frameDurationMs = FrameTimer.LEVEL_DURATIONS[level];
      // Level 0 has a 0 ms duration, so fps becomes Infinity here.
      fps = 1000.0f / frameDurationMs;
    }
  }
}
