/*
 * Gives the button colour by asking DebugLog, and counts the separate numbers in a question text.
 */
package utils;

import g5.DebugLog;

/** 30秒练习的小工具: button colour and how many numbers the current question holds. */
public class GameUtils {

    private static int numberCount;

    public static int getButtonColor() {
        return DebugLog.getButtonColor();
    }

    /** "12 + 7 = ?" -> 2 */
    public static int countNumbers(String text) {
        int count = 0;
        boolean inNumber = false;
        for (int i = 0; i < text.length(); i++) {
            boolean digit = Character.isDigit(text.charAt(i));
            // A number is counted only where a digit follows a non-digit. For example, "12 + 7 =
            // ?" counts 12 once and 7 once, giving 2.
            if (digit && !inNumber) count++;
            inNumber = digit;
        }
        return count;
    }

    public static void setNumberCount(int count) {
        numberCount = count;
    }
}
