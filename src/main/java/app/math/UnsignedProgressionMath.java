/*
 * Unsigned counterpart of the progression helpers, in which int and long values are reduced and
 * compared as unsigned numbers with remainderUnsigned and compareUnsigned. Each last-element
 * method moves the inclusive end back for a positive step, or forward for a negative one, by the
 * unsigned remainder of the distance. It returns the end unchanged when start is not ordered
 * before it in the step's direction, and throws for a zero step. Intermediate int values pass
 * through w0_2.l and long values through a1_2.l.
 */
package app.math;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.a1_2;
import kotlin.w0_2;

public final class UnsignedProgressionMath {
    public static final int unsignedDifferenceModulo(int value, int other, int modulus) {
        int valueMod = Integer.remainderUnsigned(value, modulus);
        int otherMod = Integer.remainderUnsigned(other, modulus);
        // When valueMod is below otherMod as unsigned, the modulus is added back. Example: value
        // 5, other 7, modulus 4 give remainders 1 and 3; the int sums are 1 - 3 = -2 and -2 + 4 =
        // 2, each passed through w0_2.l.
        int comparison = Integer.compareUnsigned(valueMod, otherMod);
        int result = w0_2.l(valueMod - otherMod);
        if (comparison < 0) {
            result = w0_2.l(result + modulus);
        }
        return result;
    }

    public static final long unsignedDifferenceModuloLong(long value, long other, long modulus) {
        long valueMod = Long.remainderUnsigned(value, modulus);
        long otherMod = Long.remainderUnsigned(other, modulus);
        int comparison = Long.compareUnsigned(valueMod, otherMod);
        long result = a1_2.l(valueMod - otherMod);
        if (comparison < 0) {
            result = a1_2.l(result + modulus);
        }
        return result;
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final long unsignedProgressionLastElementLong(long start, long inclusiveEnd, long step) {
        long newLast;
        // The step's sign picks the direction while start and end are compared unsigned; -step
        // gives the size of a negative step.
        if (step > 0) {
            if (Long.compareUnsigned(start, inclusiveEnd) < 0) {
                newLast = inclusiveEnd - unsignedDifferenceModuloLong(inclusiveEnd, start, a1_2.l(step));
                return a1_2.l(newLast);
            }
        } else if (step < 0) {
            if (Long.compareUnsigned(start, inclusiveEnd) > 0) {
                newLast = inclusiveEnd + unsignedDifferenceModuloLong(start, inclusiveEnd, a1_2.l(-step));
                return a1_2.l(newLast);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        // Reached when start is not before inclusiveEnd in the step's direction, and the end is
        // returned as it is.
        return inclusiveEnd;
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final int unsignedProgressionLastElement(int start, int inclusiveEnd, int step) {
        int newLast;
        // Example: start 1, end 9, step 3 gives remainders 0 and 1, so the difference is 0 - 1 + 3
        // = 2, and 9 - 2 = 7 is returned.
        if (step > 0) {
            if (Integer.compareUnsigned(start, inclusiveEnd) < 0) {
                newLast = inclusiveEnd - unsignedDifferenceModulo(inclusiveEnd, start, w0_2.l(step));
                return w0_2.l(newLast);
            }
        } else if (step < 0) {
            if (Integer.compareUnsigned(start, inclusiveEnd) > 0) {
                newLast = inclusiveEnd + unsignedDifferenceModulo(start, inclusiveEnd, w0_2.l(-step));
                return w0_2.l(newLast);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        // Reached when the order of start and inclusiveEnd does not suit the step, and the end is
        // returned unchanged.
        return inclusiveEnd;
    }
}
