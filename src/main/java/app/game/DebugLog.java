/*
 * Writes error and warning messages to the Android log under one shared tag, each prefixed with
 * the source file and line of the calling code. It also holds a block of static on/off switches
 * and two preset paints shared across the game.
 */
package app.game;

import android.graphics.Paint;
import android.util.Log;

public final class DebugLog {
    public static Paint fillPaint = new Paint();

    public static Paint strokePaint;

    public static String TAG = "-= Engine =-";

    public static boolean debugFlagA = false;

    public static boolean debugFlagB = false;

    public static boolean debugFlagC = false;

    public static boolean debugFlagD = false;

    public static boolean debugFlagK = false;

    public static boolean debugFlagE = false;

    public static boolean debugFlagM = false;

    public static boolean debugFlagF = false;

    public static boolean debugFlagG = false;

    public static boolean debugFlagH = false;

    public static boolean debugFlagI = false;

    public static boolean debugFlagN = false;

    public static boolean debugFlagO = false;

    public static boolean debugFlagJ = false;

    public static boolean debugFlagQ = false;

    public static boolean debugFlagP = false;

    public static boolean debugFlagL = false;

    public static void error(String message) {
        Log.e(TAG, callerLocation() + message);
    }

    public static String callerLocation() {
        // Index 4 of the current thread's stack is taken as the caller. That skips the frames for
        // getting the trace, this method and one wrapper such as error or warn, so the result
        // points at the logger's caller only when reached through exactly one wrapper.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StackTraceElement caller = stack[4];
        String fileName = caller.getFileName();
        // A frame with no file name gives an empty prefix.
        if (fileName == null) return "";
        int lineNo = caller.getLineNumber();
        // The file name and the line number run together, e.g. "[Game.java57] ".
        return "[" + fileName + lineNo + "] ";
    }

    public static void warn(String message) {
        Log.w(TAG, callerLocation() + message);
    }

    public static void info(String message) {
        callerLocation();
    }

    public static void verbose(String message) {
        callerLocation();
    }

    public static void debug(String message) {
        callerLocation();
    }

    static {
        // Opaque blue, 1-pixel outline; fillPaint below is half-transparent magenta.
        strokePaint = new Paint();
        strokePaint.setColor(0xFF0000FF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.000000f);
        fillPaint.setColor(0x80FF00FF);
    }
}
