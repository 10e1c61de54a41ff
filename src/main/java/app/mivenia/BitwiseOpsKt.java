/*
 * Bitwise and, or, xor and inverse for byte and short values. Java promotes operands to int, so
 * each method computes in int and casts back, keeping only the low 8 or 16 bits.
 */
package app.mivenia;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class BitwiseOpsKt {

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte byteAnd(byte $this$and, byte other) {
        // Sign extension on promotion leaves the low bits unchanged, so the narrowed result equals
        // the bytewise and.
        return (byte)($this$and & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short shortAnd(short $this$and, short other) {
        return (short)($this$and & other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte byteInv(byte $this$inv) {
        // For example, byteInv of 0 computes ~0 = -1 as an int, which narrows to the byte -1.
        return (byte)(~$this$inv);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short shortInv(short $this$inv) {
        return (short)(~$this$inv);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte byteOr(byte $this$or, byte other) {
        return (byte)($this$or | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short shortOr(short $this$or, short other) {
        return (short)($this$or | other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte byteXor(byte $this$xor, byte other) {
        return (byte)($this$xor ^ other);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short shortXor(short $this$xor, short other) {
        return (short)($this$xor ^ other);
    }
}
