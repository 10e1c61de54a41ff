/*
 * Compile-time constants: a package-name string, the build type "release" and a false debug flag.
 */
package app.util2;

public final class RelinkerConstants {
    public static final String PACKAGE_NAME = "com.getkeepsafe.relinker";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
