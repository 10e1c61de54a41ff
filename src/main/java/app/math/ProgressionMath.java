/*
 * Computes the last element that a stepped integer progression actually reaches, for int and long,
 * using a modulo that never returns a negative result. The last-element methods move end back for
 * a positive step, or forward for a negative one, by the remainder of the distance, so the result
 * is start plus a whole number of steps.
 */
package app.math;

import kotlin.PublishedApi;

public final class ProgressionMath {
    /**
     * Reduces both operands first so their difference stays within one modulus of zero; for
     * example, (9, 1, 3) gives mod(0 - 1, 3) = 2.
     */
    public static final int differenceModulo(int value, int other, int modulus) {
        return mod(mod(value, modulus) - mod(other, modulus), modulus);
    }

    public static final long differenceModuloLong(long value, long other, long modulus) {
        return modLong(modLong(value, modulus) - modLong(other, modulus), modulus);
    }

    @PublishedApi
    public static final int getProgressionLastElement(int start, int end, int step) {
        int lastElement;
        // Example: start 1, end 9, step 3 gives 9 - 2 = 7, the last of 1, 4, 7. When start is not
        // below end, end is returned unchanged.
        if (step > 0) {
            lastElement = end;
            if (start < end) {
                lastElement = end - differenceModulo(end, start, step);
            }
            return lastElement;
        }
        // Example: start 10, end 1, step -3: differenceModulo(10, 1, 3) is 0, so 1 is returned,
        // the last of 10, 7, 4, 1.
        if (step < 0) {
            lastElement = end;
            if (start > end) {
                return differenceModulo(start, end, -step) + end;
            }
            return lastElement;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /**
     * Follows the same steps as the int version, using long arithmetic.
     */
    @PublishedApi
    public static final long getProgressionLastElementLong(long start, long end, long step) {
        long lastElement;
        if (step > 0) {
            lastElement = end;
            if (start < end) {
                lastElement = end - differenceModuloLong(end, start, step);
            }
            return lastElement;
        }
        if (step < 0) {
            lastElement = end;
            if (start > end) {
                return differenceModuloLong(start, end, -step) + end;
            }
            return lastElement;
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /**
     * Java's % keeps the sign of the dividend; adding the modulus brings it into 0 to modulus - 1
     * for a positive modulus. For example, in mod(-7, 3), -7 % 3 is -1, so the result is 2.
     */
    public static final int mod(int value, int modulus) {
        int result = value % modulus;
        return result >= 0 ? result : result + modulus;
    }

    public static final long modLong(long value, long modulus) {
        long result = value % modulus;
        return result >= 0 ? result : result + modulus;
    }
}
