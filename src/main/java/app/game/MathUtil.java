package app.game;

/**
 * A collection of commonly used math methods that are non-generic.
 */
public final class MathUtil {

    /**
     * 180 / pi; degToRad is its inverse.
     */
    public static float radToDeg = 57.29578f;
    public static float epsilon = 1.0e-4f;
    public static float pi = 3.1415927f;
    public static float degToRad = 0.017453292f;

    /**
     * Interpolates between two floats using a quadratic ease-out curve.
     *
     * @param start    the start
     * @param end      the end
     * @param duration the progress, from 0 to 1
     * @return the float
     */
    public static float lerpEaseOut(float start, float end, float duration) {
        // With power 1 the curve is quadratic. Progress 0.5 eases to 0.75, so lerpEaseOut(255, 0,
        // 0.5) = 63.75.
        return lerp(start, end, easeOut(duration, 1));
    }

    /**
     * Linear interpolate float.
     *
     * @param start    the start
     * @param end      the end
     * @param duration the progress, from 0 to 1
     * @return start if duration is 0, end if duration is 1
     */
    public static float lerp(float start, float end, float duration) {
        // Not clamped: progress outside 0..1 extrapolates past start or end.
        return start + (end - start) * duration;
    }

    /**
     * Linear interpolate to ease-out back
     *
     * @param start    the start value
     * @param end      the end value
     * @param duration the progress, from 0 to 1
     * @return the float
     */
    public static float lerpEaseOutBack(float start, float end, float duration) {
        return lerp(start, end, easeOutBack(duration, 2));
    }

    public static float lerpTriangleWave(float start, float end, float percent, float sharpness) {
        return lerp(start, end, triangleWave(percent, sharpness));
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    public static int maxInt(int a, int b) {
        return a > b ? a : b;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static int minInt(int a, int b) {
        return a < b ? a : b;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    public static int mod(int left, int right) {
        // Java's % keeps the sign of left, so negatives are shifted up by right: mod(-1, 5) = 4.
        return left % right < 0 ? left % right + right : left % right;
    }

    public static boolean randomBoolean() {
        return Math.random() > 0.5;
    }

    public static float randomFloat() {
        return (float) Math.random();
    }

    public static float randomFloatUpTo(float range) {
        return (float) (Math.random() * range);
    }

    public static float randomFloatRange(float min, float max) {
        return (float) (min + Math.random() * (max - min));
    }

    public static int randomIntUpTo(int max) {
        // With a positive max the result runs from 0 to max - 1, because the cast truncates.
        return (int) (Math.random() * max);
    }

    public static int randomIntRange(int min, int max) {
        // min can be returned; max is not reached when min < max.
        return (int) Math.floor(min + Math.random() * (max - min));
    }

    /**
     * Gets the sign of a value
     *
     * @param a the float value
     * @return 0 if 0, 1 if positive (+), -1 if negative -)
     */
    public static int signFloat(float a) {
        return a == 0 ? 0 : a > 0 ? 1 : -1;
    }

    public static int signInt(int a) {
        return a == 0 ? 0 : a > 0 ? 1 : -1;
    }

    public static float toDegrees(float radians) {
        return radians * 57.29578f;
    }

    public static float toRadians(float degrees) {
        return degrees * 0.017453292f;
    }

    public static boolean rectContainsRect(int leftA, int topA, int rightA, int bottomA, int leftC, int topC, int rightC, int bottomC) {
        return leftA >= leftC &&
                topA >= topC && rightA <= rightC && bottomA <= bottomC;
    }

    public static boolean rectIntersects(int leftA, int topA, int rightA, int bottomA, int leftC, int topC, int rightC, int bottomC) {
        // Strict comparisons: rectangles that only touch at an edge do not intersect.
        return leftA < rightC && leftC < rightA && topA < bottomC && topC < bottomA;
    }

    public static int floor(float value) {
        int result = (int) value;
        // The cast truncates toward zero, so a negative value with a fraction steps down one more:
        // -1.5 gives -2, and -2.0 stays -2.
        return value < 0 && (value - result) != 0f ? (int) value - 1 : (int) value;
    }

    public static boolean pointInRect(int leftA, int topA, int rightA, int bottomA, int x, int y) {
        // Edges count as inside.
        return x >= leftA && x <= rightA && y >= topA && y <= bottomA;
    }

    public static boolean segmentIntersectsRect(int leftA, int topA, int rightA, int bottomA, int x1, int y1, int x2, int y2) {
        if (pointInRect(leftA, topA, rightA, bottomA, x1, y1))
            return true;

        if (pointInRect(leftA, topA, rightA, bottomA, x2, y2))
            return true;

        return segmentsIntersect(leftA, topA, rightA, topA, x1, y1, x2, y2) ||
                segmentsIntersect(leftA, topA, leftA, bottomA, x1, y1, x2, y2) ||
                segmentsIntersect(rightA, topA, rightA, topA, x1, y1, x2, y2) ||
                segmentsIntersect(rightA, topA, rightA, bottomA, x1, y1, x2, y2);

    }

    /**
     * t and u are the positions of the crossing along each segment. Both must lie in 0..1,
     * endpoints included. Parallel or collinear segments return false, even when they overlap.
     */
    public static boolean segmentsIntersect(int p1x, int p1y, int p2x, int p2y, int p3x, int p3y, int p4x, int p4y) {
        float d = (p2x - p1x) * (p4y - p3y) - (p2y - p1y) * (p4x - p3x);
        if (d == 0) return false; //parallel lines

        float t = ((p1y - p3y) * (p4x - p3x) + (p3x - p1x) * (p4y - p3y)) / d;
        float u = ((p1y - p3y) * (p2x - p1x) + (p3x - p1x) * (p2y - p1y)) / d;
        return u >= 0 && u <= 1 && t >= 0 && t <= 1;
    }

    public static float abs(float value) {
        // -0f also returns 0.
        return value == 0 ? 0 : value > 0 ? value : -value;
    }

    public static int absInt(int value) {
        return value == 0 ? 0 : value > 0 ? value : -value;
    }

    public static int packArgbFloats(float a, float r, float g, float b) {
        // Each component is expected in 0..1 and is not masked, so a value above 1 spills into the
        // next byte. An alpha of 1 sets the sign bit, which is normal for ARGB ints.
        return ((int) (a * 255) << 24) |
                ((int) (r * 255) << 16) |
                ((int) (g * 255) << 8) |
                ((int) (b * 255));
    }

    public static int packArgb(int a, int r, int g, int b) {
        // Each component is masked to 8 bits before shifting.
        return ((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
    }

    public static float easeIn(float alpha, float power) {
        // The exponent is 2 * power; power 1 squares by plain multiplication.
        return power == 1 ? alpha * alpha : (float) Math.pow(alpha, power * 2);
    }

    /**
     * Returns the angle of the vector (x, y) in radians. Note that x comes first.
     */
    public static float atan2(float x, float y) {
        // Within 0.0001 of zero, x is treated as 0, so (0, 0) returns 0.
        if (x > 0.0001f) {
            // right half-plane
            return (float) Math.atan(y / x);
        } else if (x < -0.0001f) {
            // left half-plane
            return (float) (3.1415927f - Math.atan(-y / x));
        } else { // x is near 0: straight up, straight down or 0
            return Math.signum(y) * 3.1415927f / 2;
        }
    }

    /**
     * Ease in back curve.
     *
     * @param alpha the progress, from 0 to 1
     * @param power the overshoot amount
     * @return the float
     */
    public static float easeInBack(float alpha, float power) {
        // Dips below 0 before rising. With power 2 at 0.5: 0.25 * (1.5 - 2) = -0.125.
        return alpha * alpha * ((power + 1) * alpha - power);
    }

    /**
     * Rises from 0 to 1 over the first half and falls back to 0 over the second.
     *
     * @param alpha the progress, from 0 to 1
     * @return the float
     */
    public static float pingPong(float alpha) {
        if (alpha < 0.5f) {
            // At 0.25 and 0.75 the result is 0.5; at 1 it is 0.
            return alpha + alpha;
        } else {
            return 2f - alpha - alpha;
        }
    }

    /**
     * Absolute sine pulse.
     *
     * @param alpha the progress
     * @param power the number of pulses per unit of progress
     * @return the float
     */
    public static float sinePulse(float alpha, float power) {
        return (float) (Math.abs(Math.sin(power * Math.PI * alpha)));
    }

    public static float easeOut(float alpha, float power) {
        // Power 1 is quadratic; otherwise the exponent is 2 * power.
        return power == 1 ? 1 - ((1 - alpha) * (1 - alpha)) : (float) (1 - Math.pow(1 - alpha, power * 2));
    }

    /**
     * Maps an axis-aligned direction to an index.
     *
     * @return 0 if x is negative, 1 if y is positive, 2 if x is positive, 3 if y is negative
     * (the other coordinate being 0), else -1
     */
    public static int quadrant(int y, int x) {
        // Note the parameter order: y comes before x.
        if (x < 0 && y == 0) {
            return 0;
        } else if (y > 0 && x == 0) {
            return 1;
        } else if (x > 0 && y == 0) {
            return 2;
        } else if (y < 0 && x == 0) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Returns where value lies between start and end, as a fraction. 0 if start equals end.
     */
    public static float inverseLerp(float value, float start, float end) {
        float range = end - start;
        // Not clamped; values outside start..end give results outside 0..1.
        return range == 0 ? 0 : (value - start) / range;
    }

    /**
     * Ease out back curve.
     *
     * @param alpha the progress, from 0 to 1
     * @param power the overshoot amount
     * @return the float
     */
    static public float easeOutBack(float alpha, float power) {
        // alpha -= 1 runs first, so both factors use alpha - 1. With power 2 at 0.5 this gives 1 +
        // 0.25 * 0.5 = 1.125, overshooting the end.
        return 1 + (alpha -= 1) * alpha * ((power + 1) * alpha + power);
    }

    /**
     * Triangle wave over one period of length sharpness; 0.5 from there on.
     */
    static public float triangleWave(float percent, float sharpness) {
        // With sharpness 1 the wave gives 0.5 at 0, 1 at 0.25, 0 at 0.75 and back toward 0.5 at 1.
        float quarterSharpness = sharpness / 4;
        float twoRate = 2 / sharpness;

        if (percent >= sharpness) {
            return 0.5f;
        }
        if (percent < quarterSharpness) {
            // This is the part from 0 to .25 (ascending from 0.5 to 1)
            return 0.5f + (percent * twoRate);
        } else if (percent < (quarterSharpness * 3)) {
            // This is the part from .25 to .75 (descending from 1 to 0)
            return 1.5f - (percent * twoRate);
        } else {
            // This is the part from .75 to 1 (ascending from 0 to 0.5)
            return (percent * twoRate) - 1.5f;
        }
    }

    static public float hypot(float a, float b) {
        return (float) Math.sqrt(a * a + b * b);
    }

    public static float lerpEaseIn(float start, float end, float percent) {
        return lerp(start, end, easeIn(percent, 1));
    }

    public static float lerpIntEaseOut(int start, int end, int value, int total) {
        // total must be nonzero; float division by zero gives NaN or infinity. Value 5 of 10 eases
        // to 0.75.
        return (float) start + (end - start) * easeOut((float) value / (total), 1);
    }

    public static float lerpEaseInBack(float start, float end, float percent) {
        return lerp(start, end, easeInBack(percent, 2));
    }

    public static float lerpPingPong(float start, float end, float percent) {
        return lerp(start, end, pingPong(percent));
    }

    public static float lerpSine(float start, float end, float percent, float power) {
        return lerp(start, end, sinePulse(percent, power));
    }
}
