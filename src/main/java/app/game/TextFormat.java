/*
 * Turns numbers and times into display strings and measures text with an Android Paint. The meter,
 * speed and time formatters share one 16-char static buffer: each fills it from the right end and
 * copies out the used tail, so calls must not overlap across threads. The measuring helpers
 * likewise reuse one static Rect. Roman numerals come from splitting a number into decimal digits
 * and mapping each digit with an additive or subtractive table.
 */
package app.game;

import android.graphics.Paint;
import android.graphics.Rect;

import java.text.SimpleDateFormat;
import java.util.Date;

// 文本格式化工具类 (提供数值转字符串方法)
public final class TextFormat {
    public static Rect textBounds = null;
    public static int bufferLength = 16;   
    public static char[] buffer = null;
    
    // 罗马数字的一位（仅加法形式）
    public static String repeatChars(int count, char c1, char c2) {
        String result;
        switch (count) {
            case 0:
                result = "";
                break;
            case 1:
                result = String.valueOf(c1);
                break;
            case 2:
                result = String.valueOf(c1) + c1;
                break;
            case 3:
                result = String.valueOf(c1) + c1 + c1;
                break;
            case 4:
                result = String.valueOf(c1) + c1 + c1 + c1;
                break;
            case 5:
                result = String.valueOf(c2);
                break;
            case 6:
                result = String.valueOf(c2) + c1;
                break;
            case 7:
                result = String.valueOf(c2) + c1 + c1;
                break;
            case 8:
                result = String.valueOf(c2) + c1 + c1 + c1;
                break;
            case 9:
                result = String.valueOf(c2) + c1 + c1 + c1 + c1;
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
    
    // 两位数补零（负数带符号）
    public static String padTwoDigits(int num) {
        // Examples: -5 gives "-05", -12 gives "-12", 7 gives "07" and 42 gives "42".
        if (num < 0) {
            if (num < -9) {
                return "-" + -num;
            }
            return "-0" + -num;
        }
        if (num > 9) {
            return "" + num;
        }
        return "0" + num;
    }
    
    // 格式化米数：数字+m
    public static String formatMeters(long meters) {
        if (buffer == null) {
            buffer = new char[16];
        }
        if (meters < 0) {
            meters = -meters;
        }
        // offset is one more than the number of characters used at the right end. The unit sits at
        // index 15, digits are written leftward from index 14, and adding 48 turns 0 to 9 into its
        // ASCII digit. Trace for 305: '5', '0' and '3' land at 14, 13 and 12, offset ends at 5,
        // and copying 4 chars from index 12 gives "305m". Zero yields "-m".
        buffer[15] = 'm';
        int offset = 2;
        if (meters == 0) {
            buffer[16 - offset] = '-';
            offset = 3;
        } else {
            while (meters > 0) {
                buffer[16 - offset] = (char)(meters % 10 + 48);
                meters /= 10;
                offset++;
            }
        }
        return String.copyValueOf(buffer, 17 - offset, offset - 1);
    }
    
    // 写入速度格式：km/h
    public static String formatSpeed(float speed) {
        if (buffer == null) {
            buffer = new char[16];
        }
        // The float is truncated toward zero before the sign is dropped, so any speed between -1
        // and 1 shows as "-km/h", while 72.9 gives "72km/h".
        long value = Math.abs((int)speed);
        buffer[15] = 'h';
        buffer[14] = '/';
        buffer[13] = 'm';
        buffer[12] = 'k';
        int offset = 5;
        if (value == 0) {
            buffer[16 - offset] = '-';
            offset = 6;
        } else {
            while (value > 0) {
                buffer[16 - offset] = (char)(value % 10 + 48);
                value /= 10;
                offset++;
            }
        }
        return String.copyValueOf(buffer, 17 - offset, offset - 1);
    }
    
    // 格式化秒数（两位小数）+s
    public static String formatTenthsSeconds(long milliseconds) {
        if (buffer == null) {
            buffer = new char[16];
        }
        // Milliseconds become hundredths of a second, so anything under 10 ms shows as "-s".
        milliseconds /= 10;
        if (milliseconds < 0) {
            milliseconds = -milliseconds;
        }
        buffer[15] = 's';
        int offset = 2;
        if (milliseconds == 0) {
            buffer[16 - offset] = '-';
            offset = 3;
        } else {
            // The loop keeps writing until at least three digits are placed, inserting '.' after
            // the first two. So 1234 ms becomes 123 and then "1.23s", and 50 ms gives "0.05s".
            while (milliseconds > 0 || offset <= 5) {
                buffer[16 - offset] = (char)(milliseconds % 10 + 48);
                milliseconds /= 10;
                offset++;
                if (offset == 4) {
                    buffer[16 - offset] = '.';
                    offset++;
                }
            }
        }
        return String.copyValueOf(buffer, 17 - offset, offset - 1);
    }
    
    public static String formatMinutesSeconds(long milliseconds) {
        if (buffer == null) {
            buffer = new char[16];
        }
        if (milliseconds < 0) {
            milliseconds = -milliseconds;
        }
        // Minutes are taken modulo 60, so hours are dropped: 3,725,000 ms is 3725 s and gives
        // "02:05". Minutes below 10 are padded to two digits and the copy starts at index 11,
        // giving "MM:SS".
        int totalSeconds = (int)(milliseconds / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        if (seconds > 9) {
            buffer[15] = (char)(seconds % 10 + 48);
            buffer[14] = (char)(seconds / 10 % 10 + 48);
        } else {
            buffer[15] = (char)(seconds + 48);
            buffer[14] = '0';
        }
        buffer[13] = ':';
        int offset = 6;
        if (minutes == 0) {
            buffer[12] = '0';
            buffer[11] = '0';
        } else if (minutes < 10) {
            buffer[12] = (char)(minutes + 48);
            buffer[11] = '0';
        } else {
            // Two minute digits are written leftward from index 12, so 12 minutes and 5 seconds
            // gives "12:05".
            offset = 4;
            while (minutes > 0) {
                buffer[16 - offset] = (char)(minutes % 10 + 48);
                minutes /= 10;
                offset++;
                if (offset == 4) {
                    buffer[16 - offset] = '.';
                    offset++;
                }
            }
        }
        return String.copyValueOf(buffer, 17 - offset, offset - 1);
    }
    
    public static int getTextTop(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        // Bounds are measured with the origin on the baseline, so top is negative for glyphs
        // rising above it.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.top;
    }
    
    public static String formatMinSec(long milliseconds) {
        // No separator is added and minutes are not wrapped. For example, 65,000 ms gives "0105"
        // and 6,000,000 ms gives "10000".
        int totalSeconds = (int)(milliseconds / 1000L);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        String minStr = (minutes < 10) ? ("0" + minutes) : String.valueOf(minutes);
        String secStr = (seconds < 10) ? ("0" + seconds) : String.valueOf(seconds);
        return minStr + secStr;
    }
    
    public static String currentDate() {
        // Formatting uses the device's default time zone and locale.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }
    
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }
    
    public static String currentTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }
    
    public static int getTextHeight(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        // These are the tight glyph bounds, which can differ from the advance width that
        // Paint.measureText returns.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.bottom - textBounds.top;
    }
    
    public static int getTextWidth(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.right - textBounds.left;
    }
    
    public static String padThreeDigits(int num) {
        String str = String.valueOf(num);
        // The decimal form must be at most three characters, e.g. 7 gives "007" and 42 gives
        // "042".
        return "000".substring(0, 3 - str.length()) + str;
    }
    
    public static boolean equalsNullable(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }
    
    public static boolean isEmpty(String text) {
        return text == null || text.length() <= 0;
    }
    
    public static String ellipsize(String text, int maxLen) {
        return truncate(text, maxLen, "...");
    }
    
    public static String truncate(String text, int maxLen, String suffix) {
        if (text == null) {
            return null;
        }
        // The suffix is added after maxLen characters, so the result is longer than maxLen:
        // ellipsize("abcdef", 3) gives "abc...". Null stays null.
        return (text.length() > maxLen) ? text.substring(0, maxLen).concat(suffix) : text;
    }
    
    // 转罗马数字的辅助方法
    public static String romanDigits(int digit, char c1, char c2, char c3) {
        // Subtractive form: 4 is c1 then c2 and 9 is c1 then c3, so with I, V and X, 4 becomes IV
        // and 9 becomes IX.
        String result;
        switch (digit) {
            case 0:
                result = "";
                break;
            case 1:
                result = String.valueOf(c1);
                break;
            case 2:
                result = String.valueOf(c1) + c1;
                break;
            case 3:
                result = String.valueOf(c1) + c1 + c1;
                break;
            case 4:
                result = String.valueOf(c1) + c2;
                break;
            case 5:
                result = String.valueOf(c2);
                break;
            case 6:
                result = String.valueOf(c2) + c1;
                break;
            case 7:
                result = String.valueOf(c2) + c1 + c1;
                break;
            case 8:
                result = String.valueOf(c2) + c1 + c1 + c1;
                break;
            case 9:
                result = String.valueOf(c1) + c3;
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
    
    // 阿拉伯转罗马数字
    public static String toRoman(int num, boolean simple) {
        // Within this range the thousands digit is at most 4, so repeatChars only ever emits 'M'
        // for it and never the '?' placeholder.
        if (num < 1 || num > 4999) {
            return "";
        }
        int digit1 = num % 10;
        int digit10 = num / 10 % 10;
        int digit100 = num / 100 % 10;
        int digit1000 = num / 1000 % 1000;
        // For 1994 the simple form is M + DCCCC + LXXXX + IIII, while the form below gives M + CM
        // + XC + IV = MCMXCIV.
        if (simple) {
            return repeatChars(digit1000, 'M', '?') + 
                   repeatChars(digit100, 'C', 'D') + 
                   repeatChars(digit10, 'X', 'L') + 
                   repeatChars(digit1, 'I', 'V');
        }
        return repeatChars(digit1000, 'M', '?') + 
               romanDigits(digit100, 'C', 'D', 'M') + 
               romanDigits(digit10, 'X', 'L', 'C') + 
               romanDigits(digit1, 'I', 'V', 'X');
    }
}
