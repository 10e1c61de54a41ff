/*
 * Converts an int to its plain decimal digits, for example 42 to "42".
 */
package app.share;

public class NumberText {
    public static String toText(int number) {
        return String.valueOf(number); // 直接返回数字字符串
    }
}
