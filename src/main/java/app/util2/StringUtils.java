/*
 * isEmpty is true for a null or zero-length CharSequence; whitespace counts as content.
 */
package app.util2;

public final class StringUtils {
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }
}
