/*
 * Splits a polygon into triangles by ear clipping. Points are gathered in polygon through addPoint
 * or addVertex. triangulate copies them into the working list points, reverses that copy unless
 * polygon's signed area is negative, and appends copies of the first two points so index i+1 and
 * i+2 never run past the end. Each clipEar removes one ear tip and shifts the later points down,
 * shrinking pointCount until three remain; those three form the last triangle. Triangles
 * accumulate in triangles, and points is emptied at the end.
 */
package com.elrinix;

import java.util.ArrayList;

/**
 * A class that takes a list of points and produces a 
 * series of triangles that fill the polygon
 *
 */
public class Triangulator {

	/** The points of this polygon */
	public ArrayList<Vertex> points;

	/** The triangles creates */
	public ArrayList<Triangle> triangles;

	/** The points of the polygon we're triangulating */
	public ArrayList<Vertex> polygon;

	/** The number of points of the polygon we're triangulating */
	public int pointCount;

	/**
	 * Set to true only at the end of triangulate; addPoint and addVertex reset it.
	 */
	public boolean triangulated = false;

	/**
	 * Indices used for the temporary triangle
	 * 
	 */
	public class EarIndices {
		/**
		 * The ear's first corner, the index findEar was testing when it stopped.
		 */
		public int index;

		/**
		 * The ear's tip; this is the point clipEar removes.
		 */
		public int next;

		/**
		 * The ear's last corner, wrapped to 0 when it would reach pointCount.
		 */
		public int afterNext;
	}

	/**
	 * Temporary triangle
	 * 
	 */
	public class Triangle {

		/** The first vertex */
		public Vertex vertex1;
		/** The second vertex */
		public Vertex vertex2;
		/** The third vertex */
		public Vertex vertex3;

		/**
		 * Create a new triangle
		 *
		 * @param vertex1 The first vertex
		 * @param vertex2 The second vertex
		 * @param vertex3 The third vertex
		 */
		public Triangle(Vertex vertex1, Vertex vertex2, Vertex vertex3) {
			this.vertex1 = vertex1;
			this.vertex2 = vertex2;
			this.vertex3 = vertex3;
		}
	}

	/**
	 * Temporary vertex
	 * 
	 */
	public class Vertex {
		/** The x position of the vertex */
		public float posX;
		/** The y position of the vertex */
		public float posY;

		/**
		 * Copying the coordinates keeps the working list and the triangles separate from polygon,
		 * so clipping never changes the caller's points.
		 */
		public Vertex(Vertex vertex) {
			posX = vertex.posX;
			posY = vertex.posY;
		}

		public void set(float x, float y) {
			this.posX = x;
			this.posY = y;
		}

		public void copyFrom(Vertex vertex) {
			this.posX = vertex.posX;
			this.posY = vertex.posY;
		}

		public Vertex(float x, float y) {

			posX = x;
			posY = y;
		}
	}

	/**
	 * Create polygon triangulation
	 *
	 */
	public Triangulator() {
		points = new ArrayList<Vertex>();
		polygon = new ArrayList<Vertex>();
		triangles = new ArrayList<Triangle>();
	}

	public final void reverse() {
		int tail = points.size();
		// Uses pointCount, so it is valid only after triangulate sets it. It swaps coordinates in
		// pairs from both ends: with 5 points it swaps 0 with 4 and 1 with 3, and leaves 2.
		int totalPointsHalf = pointCount >> 1;
		for (int i = 0; i < totalPointsHalf; i++) {
			swap(points.get(i), points.get(tail - i - 1));
		}
	}

	public boolean isClockwise() {
		return getSignedArea() < 0;
	}

	public float getSignedArea() {
		// Each edge adds (x2-x1)(y2+y1)/2, wrapping to the first point. For the square
		// (0,0),(1,0),(1,1),(0,1) only the edge from (1,1) to (0,1) counts, giving -1, so
		// isClockwise is true. The method reads polygon, not points.
		int size = polygon.size();
		float sum = 0;
		for (int i = 0; i < size; i++) {
			Vertex currentPoint = polygon.get(i);
			Vertex nextPoint = polygon.get((i + 1) % size);
			sum += (nextPoint.posX - currentPoint.posX) * (nextPoint.posY + currentPoint.posY) / 2;
		}
		return sum;
	}

	public Vertex addPoint(float x, float y) {
		triangulated = false;
		Vertex vertex = new Vertex(x, y);
		polygon.add(vertex);
		return vertex;
	}

	/**
	 * The caller's object is stored itself, not a copy, so later changes to it show up in polygon.
	 */
	public Vertex addVertex(Vertex vertex) {
		triangulated = false;
		polygon.add(vertex);
		return vertex;
	}

	/**
	 * Acts like atan2(x, y): x 1, y 1 gives pi/4; x 1, y -1 gives 3pi/4; x -1, y -1 gives -3pi/4.
	 * When y is near zero the result is fixed at plus or minus pi/2, so the code never divides by
	 * almost nothing.
	 */
	public final float computeAngle(float x, float y) {
		float angle;

		if (Math.abs(y) < 0.0001f) {
			angle = (float) (Math.PI / 2.0);
		} else {
			angle = (float) Math.abs(Math.atan(x / y));
		}

		if (y < 0) {
			angle = (float) (Math.PI - angle);
		}

		if (x < 0) {
			angle = -angle;
		}

		return angle;
	}

	/**
	 * The z part of the cross product of (checkPanel - p1) and (p2 - p1); its sign shows which
	 * side of the line through p1 and p2 checkPanel lies on.
	 */
	public final float cross(Vertex checkPanel, Vertex p1, Vertex p2) {
		return ((checkPanel.posX - p1.posX) * (p2.posY - p1.posY))
					 - ((checkPanel.posY - p1.posY) * (p2.posX - p1.posX));
	}

	public final float dot(Vertex checkPanel, Vertex p1, Vertex p2) {
		return ((checkPanel.posX - p1.posX) * (p2.posX - p1.posX))
					 + ((checkPanel.posY - p1.posY) * (p2.posY - p1.posY));
	}

	public final void findEar(EarIndices indices) {
		// Returns the first ear, starting from 0. i+1 and i+2 can reach pointCount and
		// pointCount+1, the padding copies of points 0 and 1, so corners that wrap around are
		// tested without modulo. If no ear is found, index ends at pointCount-1 and next and
		// afterNext keep their default 0.
		for (int i = 0, count = pointCount; i < count; ++i) {
			indices.index = i;

			if (isEar(i, i + 1, i + 2)) {
				// Wraps the indices: for i equal to pointCount-1, next becomes 0 and afterNext 1.
				indices.next = indices.index + 1;

				if (indices.next >= pointCount) {
					indices.next = 0;
				}

				indices.afterNext = indices.next + 1;
				if (indices.afterNext >= pointCount) {
					indices.afterNext = 0;
				}
				return;
			}
		}
	}

	public final boolean isEar(int i, int j, int k) {
		Vertex vertex1 = points.get(i);
		Vertex vertex2 = points.get(j);
		Vertex vertex3 = points.get(k);
		// The signed angle at vertex2. With the orientation triangulate sets up, a convex corner
		// gives a value of zero or less: each corner of the square (0,0),(1,0),(1,1),(0,1) gives
		// -pi/2. A positive value marks a reflex corner, which cannot be an ear.
		if (triangleAngle(vertex1, vertex2, vertex3) > 0) {
			return false;
		}

		Vertex[] triangle = new Vertex[] {vertex1, vertex2, vertex3};

		// no other polygon point may lie inside the candidate ear
		for (int l = 0, count = pointCount; l < count; ++l) {
			// The scan covers indices 0 to pointCount-1 only, so the padding slots are never
			// tested as outside points.
			if (l != i && l != j && l != k) {
				if (containsPoint(points.get(l), triangle)) {
					return false;
				}
			}
		}
		return true;
	}

	public final float triangleAngle(Vertex vertex1, Vertex vertex2, Vertex vertex3) {
		return computeAngle(cross(vertex1, vertex2, vertex3),
												dot(vertex1, vertex2, vertex3));
	}

	public Vertex getPoint(int i) {
		return polygon.get(i);
	}

	public int getPointCount() {
		return polygon.size();
	}

	public final boolean containsPoint(Vertex vertex, Vertex[] triangle) {
		// Adds the signed angle that each triangle edge subtends at vertex, starting with the
		// closing edge from the last corner back to the first. The sum is about plus or minus 2pi
		// for a point inside and about 0 for one outside, which the small threshold tells apart.
		float sum = triangleAngle(triangle[triangle.length - 1], vertex, triangle[0]);
		for (int i = 0, count = triangle.length - 1; i < count; ++i) {
			sum += triangleAngle(triangle[i], vertex, triangle[i + 1]);
		}
		return Math.abs(sum) > 0.000001f;
	}

	public final void clipEar() {
		EarIndices indices = new EarIndices();
		findEar(indices);

		// The triangle gets copies because the working Vertex objects are overwritten as later
		// clips shift the points down.
		Triangle triangle = new Triangle(new Vertex(points.get(indices.index)),
																		 new Vertex(points.get(indices.next)),
																		 new Vertex(points.get(indices.afterNext)));
		triangles.add(triangle);

		int pointsSize = pointCount;
		int j = -1;
		// Compacts in place by copying coordinates: with pointCount 5 and next 2, slots 0..3
		// receive points 0, 1, 3 and 4. The list keeps its size, so stale entries stay beyond the
		// new padding slots.
		for (int i = 0; i < pointsSize; ++i) {
			if (i != indices.next) {
				Vertex testPoint = points.get(++j);
				Vertex point = points.get(i);
				testPoint.posX = point.posX;
				testPoint.posY = point.posY;
			}
		}

		pointCount = pointsSize - 1;
		// Refreshes the two padding slots so they again copy points 0 and 1 after the shift.
		points.get(pointCount).copyFrom(points.get(0));
		points.get(pointCount + 1).copyFrom(points.get(1));
	}

	/**
	 * Swaps coordinates rather than list entries, so every Vertex object stays at its own index.
	 */
	public final void swap(Vertex vertex1, Vertex vertex2) {
		float posX = vertex1.posX;
		float posY = vertex1.posY;
		vertex1.posX = vertex2.posX;
		vertex1.posY = vertex2.posY;
		vertex2.posX = posX;
		vertex2.posY = posY;
	}

	public void triangulate() {
		points.clear();
		pointCount = polygon.size();
		for (int i = 0; i < pointCount; i++) {
			points.add(new Vertex(polygon.get(i)));
		}

		// The orientation is judged from polygon, but only the working copy in points is reversed.
		if (!isClockwise()) {
			reverse();
		}

		// Padding copies of the first two points, which findEar and isEar read at indices
		// pointCount and pointCount+1.
		points.add(new Vertex(points.get(0)));
		points.add(new Vertex(points.get(1)));

		triangles.clear();
		// Each clip removes one point, so n points give n-2 triangles: a pentagon needs 2 clips
		// plus the final triangle, 3 in all.
		while (pointCount > 3) {
			clipEar();
		}

		// With exactly three points no clipping happens and this is the only triangle. An empty
		// polygon throws IndexOutOfBoundsException earlier, when the padding is added.
		triangles.add(new Triangle(
				new Vertex(points.get(0)),
				new Vertex(points.get(1)),
				new Vertex(points.get(2))));

		// triangles and polygon are kept. A repeat call rebuilds points from polygon and clears
		// triangles first.
		points.clear();
		triangulated = true;
	}
}
