/*
 * Groups numeric codes as static int fields: a lowercase lettered series, an uppercase lettered
 * series and a nested Extra series, read by other code by name.
 */
package app.game;

public final class Constants {
    /**
     * Fields are static but not final, so they are not compile-time constants: any code may
     * reassign them and every reader then sees the new value.
     */
    public static int codeA = 1;
    public static int codeB = 2;
    public static int codeC = 3;
    public static int codeD = 4;
    public static int codeE = 5;
    public static int codeF = 6;
    public static int codeG = 7;
    public static int codeH = 8;
    public static int codeI = 9;
    /**
     * Several names share one value, as codeI and codeJ both hold 9, so a value alone cannot tell
     * which name it came from.
     */
    public static int codeJ = 9;
    public static int codeK = 10;
    public static int codeL = 10;
    public static int codeM = 10;
    public static int codeN = 10;
    public static int codeO = 10;
    public static int codeP = 11;
    public static int codeQ = 12;
    public static int codeR = 13;
    public static int codeS = 13;
    public static int codeT = 13;
    public static int codeU = 13;
    public static int codeV = 13;
    public static int codeW = 14;
    public static int codeX = 14;
    public static int codeY = 14;
    public static int codeZ = 15;

    /**
     * The uppercase series starts where the lowercase one ends, CODE_A and codeZ both being 15,
     * and CODE_J is 20 while CODE_K is 19, so code must not assume the values are sorted.
     */
    public static int CODE_A = 15;
    public static int CODE_B = 16;
    public static int CODE_C = 16;
    public static int CODE_D = 16;
    public static int CODE_E = 17;
    public static int CODE_F = 17;
    public static int CODE_G = 17;
    public static int CODE_H = 18;
    public static int CODE_I = 19;
    public static int CODE_J = 20;
    public static int CODE_K = 19;
    public static int CODE_L = 19;
    public static int CODE_M = 19;
    public static int CODE_N = 19;
    public static int CODE_O = 21;
    public static int CODE_P = 22;
    public static int CODE_Q = 23;
    public static int CODE_R = 23;
    public static int CODE_S = 24;
    public static int CODE_T = 25;
    public static int CODE_U = 25;
    public static int CODE_V = 25;
    public static int CODE_W = 26;
    public static int CODE_X = 27;
    public static int CODE_Y = 28;

    /**
     * Unlike the outer fields, every Extra value is distinct and they rise strictly from 1 to 28
     * with gaps, as 5 is followed by 8.
     */
    public static class Extra {
        public static int extraA = 1;
        public static int extraB = 2;
        public static int extraC = 3;
        public static int extraD = 4;
        public static int extraE = 5;
        public static int extraF = 8;
        public static int extraG = 9;
        public static int extraH = 11;
        public static int extraI = 14;
        public static int extraJ = 16;
        public static int extraK = 19;
        public static int extraL = 21;
        public static int extraM = 23;
        public static int extraN = 24;
        public static int extraO = 26;
        public static int extraP = 28;
    }
}
