package app.util;

/**
 * A utility class for performing common math operations.
 *
 * All easing functions except lerpPulse and lerpElastic take an input in the
 * range [0, 1] that represents the percentage of the animation. At t=0, the
 * easing functions should return a, and at t=1, the easing functions should
 * return b.
 */
public final class MathUtils2 {

	public final static float maxFloat(float a, float b)
	{
		return a > b ? a : b;
	}

	public final static int maxInt(int a, int b)
	{
		return a > b ? a : b;
	}
	
	public final static int maxOfThree(int a, int b, int c)
	{
		// Ties fall through to a later argument that holds the same value.
		if (a > b)
		{
			if (a > c)
				return a;
		}
		else
		{
			if (b > c)
				return b;
		}
			
		return c;
	}
	
	public final static float minFloat(float a, float b)
	{
		return a < b ? a : b;
	}

	public final static int minInt(int a, int b)
	{
		return a < b ? a : b;
	}
	
	public final static int minOfThree(int a, int b, int c)
	{
		if (a < b)
		{
			if (a < c)
				return a;
		}
		else
		{
			if (b < c)
				return b;
		}
			
		return c;
	}

	public final static float clampFloat(float x, float min, float max)
	{
		return x > max ? max : x < min ? min : x;
	}

	public final static int clampInt(int x, int min, int max)
	{
		return x > max ? max : x < min ? min : x;
	}
	
	public final static int positiveMod(int x, int m)
	{
		// Java's % keeps the dividend's sign: positiveMod(-7, 3) is -1 + 3 = 2.
		return x % m < 0 ? x % m + m : x % m;
	}
	
	public final static int nextPowerOfTwo(int i)
	{
		// Otherwise searches powers from 2 upward: 5 gives 8 and 0 gives 2, while 1 passes this
		// check and returns itself.
		if (isPowerOfTwo(i))
			return i;
		
		int value;
		int counter = 0;
		do
		{
			value = (int)Math.pow(2, ++counter);
		} while (value < i);
		
		return (int)Math.pow(2, counter);
	}
	
	// Returns a random boolean value.
	public final static boolean randomBoolean()
	{
		// True only when strictly above 0.5.
		return Math.random() > 0.5;
	}
	
	// Returns a random number in the range [0, limit)
	public final static float randomFloat(float limit)
	{
		return (float)(Math.random() * limit);
	}

	// Returns a random number in the range [lowerLimit, upperLimit)
	public final static float randomFloatRange(float lowerLimit, float upperLimit)
	{
		return (float)(lowerLimit + Math.random() * (upperLimit - lowerLimit));
	}
	
	// Returns a random number in the range [0, limit)
	public final static int randomInt(int limit)
	{
		// Truncation means limit itself is never returned: randomInt(255) yields 0 to 254.
		return (int)(Math.random() * limit);
	}
	
	// Returns a random number in the range [lowerLimit, upperLimit)
	public final static int randomIntRange(int lowerLimit, int upperLimit)
	{
		return (int)Math.floor(lowerLimit + Math.random() * (upperLimit - lowerLimit));
	}

	public final static int signFloat(float x)
	{
		return x == 0 ? 0 : x > 0 ? 1 : -1;
	}
	
	public final static int signInt(int x)
	{
		return x == 0 ? 0 : x > 0 ? 1 : -1;
	}

	// Converts radians into degrees.
	public final static float radToDeg(float theta)
	{
		return theta * 57.29578f;
	}
	
	// Converts degrees into radians.
	public final static float degToRad(float theta)
	{
		return theta * 0.017453292f;
	}
	
	public final static boolean rectContains(int left, int top, int right, int bottom,
		int outerLeft, int outerTop, int outerRight, int outerBottom)
	{
		// Inclusive: the inner rectangle may share edges with the outer one.
		return left >= outerLeft && top >= outerTop && right <= outerRight && bottom <= outerBottom;
	}
	
	public final static boolean rectsOverlap(int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2)
	{
		// Strict comparisons, so rectangles that only touch along an edge do not overlap.
		return left < right2 && left2 < right && top < bottom2 && top2 < bottom;
	}
	
	public final static int floor(float x)
	{
		int i = (int)x;
		// The cast truncates toward zero, so negative non-integers step down one: -1.5 gives -2,
		// while -2.0 stays -2.
		return x < 0.0f && x - i != 0.0f ? i - 1 : i;
	}
	
	public final static boolean pointInCenteredRect(int centerX, int centerY, int halfWidth, int halfHeight, int x, int y)
	{
		int left = centerX - halfWidth;
		int right = centerX + halfWidth;
		int top = centerY - halfHeight;
		int bottom = centerY + halfHeight;
		// Half-open: center 10 with half-width 2 covers 8 through 11.
		return x >= left && x < right && y >= top && y < bottom;
	}
	
	public final static boolean pointInRect(int left, int top, int width, int height, int x, int y)
	{
		int right = left + width;
		int bottom = top + height;
		return x >= left && x < right && y >= top && y < bottom;
	}

	public final static boolean pointInClosedBounds(int left, int top, int right, int bottom, int x, int y)
	{
		// Closed bounds: points on any of the four edges count.
		return x >= left && x <= right && y >= top && y <= bottom;
	}
	
	public final static boolean rectsIntersect(int left, int top, int right, int bottom,
		int left2, int top2, int right2, int bottom2)
	{
		// Tests two corners of the second rectangle, then its top-left to bottom-right diagonal
		// against edges of the first.
		return pointInClosedBounds(left, top, right, bottom, left2, top2)
			|| pointInClosedBounds(left, top, right, bottom, right2, bottom2)
			|| segmentsIntersect(left, top, right, top, left2, top2, right2, bottom2) // top
			|| segmentsIntersect(left, top, left, bottom, left2, top2, right2, bottom2) // left
			|| segmentsIntersect(left, bottom, right, bottom, left2, top2, right2, bottom2) // bottom
			|| segmentsIntersect(right, top, right, bottom, left2, top2, right2, bottom2); // right
	}
	
	// Returns true if the line segment AB intersects with line segment CD
	public final static boolean segmentsIntersect(int ax, int ay, int bx, int by,
		int cx, int cy, int dx, int dy)
	{
		// Solves for the intersection parameters along both segments; both must lie in [0, 1].
		int abDeltaX = bx - ax;
		int abDeltaY = by - ay;
		int cdDeltaX = dx - cx;
		int cdDeltaY = dy - cy;

		int crossA = cdDeltaX * abDeltaY;
		int crossB = cdDeltaY * abDeltaX;
		int denominator = crossA - crossB;
		// Zero means parallel or collinear segments, which always report no intersection.
		if (denominator != 0)
		{
			// r is the position along CD and s along AB; 0 and 1 are the endpoints, so touching
			// endpoints count.
			float r = ((cy - ay) * abDeltaX + (ax - cx) * abDeltaY) / (float)denominator;
			float s = ((ay - cy) * cdDeltaX + (cx - ax) * cdDeltaY) / (float)(crossB - crossA);
			if (r >= 0 && r <= 1 && s >= 0 && s <= 1)
				return true;
		}

		return false;
	}
	
	// Performs an easeIn interpolation.
	public final static float easeInPow(float t, float p)
	{
		// p is doubled: p = 1 gives t squared without Math.pow, p = 2 gives t to the fourth.
		return p == 1 ? t * t : (float)Math.pow(t, p * 2);
	}

	// A convenience method, computes an angle in radians.
	public final static float angleOf(float x, float y)
	{
		float result;
		// Within 0.0001 of zero, the same as epsilon, the angle snaps to plus or minus pi/2, or 0
		// when y is 0. Results run from -pi/2 up to below 3pi/2.
		if (x > 0.0001f)
			result = (float)Math.atan(y / x);
		else if (x < -0.0001f)
			result = (float)(pi - Math.atan(-y / x));
		else
			result = Math.signum(y) * (float)Math.PI / 2;

		return result;
	}
	
	// Simulates a backwards cubic function.
	public final static float easeInBack(float t, float a)
	{
		// With a = 2 the curve dips below zero before rising: t = 0.5 gives -0.125.
		return t * t * ((1 + a) * t - a);
	}
	
	// Damped oscillation used by lerpElastic.
	public final static float dampedOscillation(float t, float b, float c, float d, float p, boolean outIn)
	{
		// For lerpElastic's arguments, sqrt(12 / 0.09) is about 11.55, so this is 1 - cos(11.55
		// t)(1 - t): 0 at t = 0 and 1 at t = 1.
		float resultIn = (float)(-Math.cos(Math.sqrt(d / c) * t + p + Math.PI) * (1 - t) * b);
		return outIn ? 1 - Math.abs(resultIn) : 1 - resultIn;
	}

	// Pulses diminishing values over time.
	public final static float pulse(float t, float a)
	{
		// Gives a humps over [0, 1]. With whole-number a it is 0 at both ends, so lerpPulse
		// returns to a rather than reaching b.
		return (float)Math.abs(Math.sin(a * Math.PI * t));
	}
	
	// Performs an easeOut interpolation.
	public final static float easeOutPow(float t, float p)
	{
		// p = 1 gives 1 - (1 - t)^2, so t = 0.5 maps to 0.75.
		return p == 1 ? 1 - (1 - t) * (1 - t) : (float)(1 - Math.pow(1 - t, p * 2));
	}
	
	// Given a unit vector orthogonal to the x or y axis,
	// returns the corresponding four way direction.
	public final static int directionOf(int dx, int dy)
	{
		// 0 is negative y, 1 positive x, 2 positive y, 3 negative x; anything else, including (0,
		// 0) and diagonals, is -1.
		if (dy < 0 && dx == 0)
			return 0;
		else if (dx > 0 && dy == 0)
			return 1;
		else if (dy > 0 && dx == 0)
			return 2;
		else if (dx < 0 && dy == 0)
			return 3;
		else
			return -1;
	}
	
	public final static float inverseLerp(float a, float minVal, float maxVal)
	{
		float diff = maxVal - minVal;
		// A zero-width range returns 0 instead of dividing by zero. 15 in [10, 20] gives 0.5;
		// values outside the range give results outside [0, 1].
		return diff == 0 ? 0 : (a - minVal) / diff;
	}
	
	// Simulates a backwards cubic function.
	public final static float easeOutBack(float t, float a)
	{
		// With a = 2 it overshoots past 1: t = 0.5 gives 1.125.
		return (t - 1) * (t - 1) * ((a + 1) * (t- 1) + a) + 1;
	}

	/**
	 * Returns true if the argument is a power of two. 
	 */
	public final static boolean isPowerOfTwo(int x)
	{
		// Clearing the lowest set bit leaves zero only when a single bit is set: 8 & 7 is 0, 6 & 5
		// is 4.
		return x != 0 && (x & (x - 1)) == 0;
	}
	
	/**
	 * An easing function that performs linear interpolation.
	 */
	public final static float lerp(float a, float b, float t)
	{
		return a + (b - a) * t;
	}
	
	/**
	 * Linearly interpolates between the given values with an easeIn function.
	 * For example, f(0) should return a, and f(1) should return b.
	 */
	public final static float lerpEaseIn(float a, float b, float t)
	{
		return a + (b - a) * easeInPow(t, 1);
	}
	
	/**
	 * Linearly interpolates between the given values with an easeOut function.
	 * For example, f(0) should return a, and f(1) should return b.
	 */
	public final static float lerpEaseOut(float a, float b, float t)
	{
		return a + (b - a) * easeOutPow(t, 1);
	}

	/**
	 * Linearly interpolates between the given values with an easeOut function.
	 * The ratio of current value divided by the amount of available values represents
	 * a percentage of the animation, from 0 to 1.
	 */
	public final static float lerpEaseOutRatio(int a, int b, int currentValue, int availableValues)
	{
		return a + (b - a) * easeOutPow(currentValue / (float)availableValues, 1);
	}
	
	/**
	 * Linearly interpolates between the given values with an easeInBack function.
	 * For example, f(0) should return a, and f(1) should return b.
	 */
	public final static float lerpEaseInBack(float a, float b, float t)
	{
		return a + (b - a) * easeInBack(t, 2);
	}

	/**
	 * Linearly interpolates between the given values with an easeOutBack function.
	 * For example, f(0) should return a, and f(1) should return b.
	 */
	public final static float lerpEaseOutBack(float a, float b, float t)
	{
		return a + (b - a) * easeOutBack(t, 2);
	}

	/**
	 * Applies a sine function to a linear interpolation
	 */
	public final static float lerpPulse(float a, float b, float t, float pulse)
	{
		return a + (b - a) * pulse(t, pulse);
	}
	
	/**
	 * Applies a damped oscillation function to a linear interpolation.
	 */
	public final static float lerpElastic(float a, float b, float t)
	{
		return a + (b - a) * dampedOscillation(t, 1, 0.09f, 12, 0, false);
	}
	
	public final static int[][] directions = new int[][] { {0, -1}, {1, 0}, {0, 1}, {-1, 0} };
	public static final float epsilon = 1f / 10000f;
	public static final float pi = 3.141592653589793f;
	public static final float degToRad = 0.017453292f;
	public static final float radToDeg = 57.29578f;
}
