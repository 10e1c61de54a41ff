/*
 * Holds compile-time constants for a release build with the debug and test flags off. As static
 * final primitives and strings, their values are copied at compile time into the code that reads
 * them.
 */
package app.buildinfo;

/**
 * The `BuildInfo` object of the game.
 */
public final class BuildInfo {

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.example.studymath";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2502;

  public static final String VERSION_NAME = "5.0.2";

  public static final boolean TEST_BUILD = false;
}
