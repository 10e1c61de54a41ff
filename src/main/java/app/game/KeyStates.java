/*
 * Static per-slot input states for three slots, each 1 when pressed, -1 when released and 0
 * otherwise, plus single-byte flags set when the class loads.
 */
package app.game;

import java.util.Arrays;

public final class KeyStates {
    public static byte[] stateBuffer;

    public static byte flagA;

    public static byte flagB;

    public static byte flagC;

    public static byte flagD;

    public static byte flagE;

    public static byte flagF;

    public static byte[] pressStates;

    public static byte flagG;

    public static byte flagH;

    public static byte flagI;

    static {
        flagB = -1;
        flagC = -1;
        flagG = -1;
        flagE = 2;
        flagF = 1;
        pressStates = new byte[3];
        stateBuffer = new byte[3];
    }

    public static boolean isPressed(int index) {
        // index must be 0 to 2.
        return pressStates[index] == 1;
    }

    public static boolean isFirstReleased() {
        return pressStates[0] == -1;
    }

    public static void reset() {
        Arrays.fill(stateBuffer, (byte)0);
        Arrays.fill(pressStates, (byte)0);
    }

    public static boolean isReleased(int index) {
        return pressStates[index] == -1;
    }

    /**
     * Unlike reset, this leaves stateBuffer as it is.
     */
    public static void clearPressStates() {
        Arrays.fill(pressStates, (byte)0);
    }

    static {
        reset();
        flagA = 0;
        flagD = 0;
        flagH = 0;
        flagI = 1;
    }
}
