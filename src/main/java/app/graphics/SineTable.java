/*
 * Samples sine in degrees from from toward to, leaving to itself out, then scales and truncates; 4
 * points over 0 to 360 at scale 100 give 0, 100, 0, -100.
 */
package app.graphics;

public class SineTable {
	public static int[] sineTable(int numberOfPoints, float scale, float from, float to) {
		int[] sintab = new int[numberOfPoints];
		float step = (to - from) / numberOfPoints;
		float angle = from;

		for (int i = 0; i < numberOfPoints; i++) {
			sintab[i] = (int)(Math.sin(Math.toRadians(angle)) * scale);
			angle += step;
		}

		return sintab;
	}
}
