package com.renriren.tangram.tangram;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Region;

import com.renriren.tangram.tangram.TangramPiece.Kind;
import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PlayStage;

import app.screens.HudBar;
import app.progress2.RandomSource;

/**
 * Generates a random level. It picks piece kinds, then places each piece edge to edge against an
 * already placed one without overlap.
 */
public class LevelBuilder {
	public Level level;
	public TangramPiece[] pieces;

	/**
	 * The kinds for each piece
	 */
	public static Kind[] selectedKinds;
	public static final Kind[] classicKinds = { Kind.Square, Kind.SmallTriangle,
			Kind.MediumTriangle, Kind.BigTriangle, Kind.Parallelogram,
			Kind.Trapeze, Kind.Circle4, Kind.Circle8, Kind.BigCuttedCircle4,
			Kind.EllipsedTriangle, Kind.Home, Kind.Duck,
			Kind.BigParallelogram, Kind.BigTrapeze, Kind.PacMan,
			Kind.SquareTriangle, Kind.TrapezeTriangle, Kind.TrapezeIsocele,
			Kind.BigTrapezeIsocele };

	public static final Kind[] tetrominoKinds = { Kind.I, Kind.J, Kind.O, Kind.Z, Kind.T,
			Kind.I2, Kind.I3, Kind.BigT, Kind.U, Kind.C };

	public static final Kind[] variantKinds = { 
	 Kind.T_SmallTriangle,
	Kind.T_BigTriangle,
	Kind.T_Losange,
	Kind.T_Trapeze,
	Kind.T_Hexagon,
	Kind.T_Hexagon1,
	Kind.T_Hexagon2,
	
	 Kind.T_Rectangle,
	Kind.T_HalfRectangle,
	Kind.T_HalfBigRectangle,
	
 Kind.T_RoundBig,
	Kind.T_RoundTriangle,
	Kind.T_RoundSmall,
	
	};

	/**
	 * Constructor
	 * 
	 * @param total
	 *            number of pieces to use in this level
	 * @param kinds
	 *            the kinds the pieces are picked from
	 * @param stage
	 *            the stage the level belongs to
	 */
	public LevelBuilder(final int total, Kind[] kinds, PlayStage stage) {
		// Kinds repeat only after all have been used. With total 7 and 5 kinds, all 5 appear, then
		// 2 more come from a reshuffled list.
		selectedKinds = new Kind[total];

		int i = 0;

		while (true) {

			shuffle(kinds);

			for (Kind kind : kinds) {
				selectedKinds[i++] = kind;
				if (i >= total) {
					break;
				}
			}

			if (i >= total) {
				break;
			}
		}

		int count = 0;
		// Placement signals failure by throwing RuntimeException. Each attempt restarts from an
		// empty board, and after 101 failures the hardness choice is shown instead.
		while (true) {
			try {
				pieces = new TangramPiece[selectedKinds.length];
				level = new Level(stage);
				level.setPieces(pieces);
				// entire outlined area for all placed pieces
				occupied = new Region();
				// outlined polygons for all placed pieces that not overlaps
				placedOutlines = new PointF[0][0];
				// Every retry reorders the same picked kinds.
				shuffleKinds();
				placeAll();
				return;
			} catch (RuntimeException e) {
				e.printStackTrace();
				count++;
				if (count > 100) {
					TangramApp.selectStageQuietly(TangramApp.Stage.ChooseHardness);
					return;
				}
			}
		}
	}

	public Region occupied;
	public PointF[][] placedOutlines;

	/**
	 * Verify the piece fits in screen space and does not overlap with others
	 */
	public boolean tryPlace(TangramPiece piece) {

		// check vertexes only inside screen with a little margin
		final PointF[] targetVertices = piece.getTargetVertices();
		int screenW = HudBar.screenWidth;
		int screenH = HudBar.textSpan;
		for (PointF vertex : targetVertices) {
			// Vertices must stay 20 px inside the sides and 40 px inside the top and bottom of the
			// area. Lying exactly on a limit is allowed.
			if (vertex.x < 20 || vertex.x > screenW - 20) {
				return false;
			}
			if (vertex.y < 40 || vertex.y > screenH - 40) {
				return false;
			}
		}

		// check no overlap with the already placed pieces
		Region contour = piece.getInflatedRegion(); 
        Region intersection = new Region(contour);
		// The occupied region holds the inflated regions of placed pieces, so any shared pixel
		// rejects the piece.
		intersection.op(occupied, Region.Op.INTERSECT);
		if (!intersection.isEmpty()) {
			return false;
		}

		// Only on success are the region and outline recorded. A rejected piece leaves both
		// unchanged.
		contour.op(occupied, Region.Op.UNION);
		occupied = contour;

		PointF[][] dest = new PointF[placedOutlines.length + 1][];
		for (int i = 0; i < placedOutlines.length; i++) {
			dest[i] = placedOutlines[i];
		}
		dest[placedOutlines.length] = targetVertices;
		placedOutlines = dest;

		return true;
	}

	public void randomPlace(TangramPiece piece) {
		// A random multiple of snapStep below 360. For example, snapStep 45 gives one of 8 angles,
		// 0 to 315.
		int angle = piece.snapStep * RandomSource.random
				.nextInt(360 / piece.snapStep);
		// The screen must be wider than 40 and taller than 80, or nextInt throws.
		piece.position.set(20 + RandomSource.random.nextInt(Engine.screenWidth() - 40),
				40 + RandomSource.random.nextInt(Engine.screenHeight() - 80));
		piece.rotation = angle;
		piece.snapRotation = angle;
		// Rotation, snap rotation and target position are set equal, so tryPlace tests where the
		// piece actually is.
		piece.targetPosition.set(piece.position);
	}

	public Level buildLevel() {
		// we could have less pieces than declared for debugging
		int n = 0;
		// Counting stops at the first null. Any pieces after it are dropped.
		while (n < pieces.length && pieces[n] != null) {
			n++;
		}

		TangramPiece[] pieces2 = new TangramPiece[n];
		for (int i = 0; i < n; i++) {
			pieces2[i] = pieces[i];
		}
		level.setPieces(pieces2);
		return level;
	}

	public void placeOnEdge(TangramPiece piece) {
		final int n = placedOutlines.length;
		// The first piece has no edge to align to, so random spots are retried with no limit until
		// one fits.
		if (n == 0) {
			do {
				randomPlace(piece);
			} while (!tryPlace(piece));
			return;
		}
		// Starting from a random outline, edge and piece vertex, every combination is tried once
		// with wraparound. If none fits, the exception makes the constructor retry the whole
		// level.
		int i = RandomSource.random.nextInt(n);
		int j = 0;
		for (int a = 0; true;) {
			j = RandomSource.random.nextInt(placedOutlines[i].length);
			int p = 0;
			for (int b = 0; true;) {
				p = RandomSource.random.nextInt(piece.vertices.length);
				int q = 0;
				for (; true; p++, p %= piece.vertices.length) {
					alignToEdge(i, j, p, piece, false);
					if (tryPlace(piece)) {
						return;
					}
					q++;
					if (q >= piece.vertices.length) {
						break;
					}
				}
				b++;
				j = j + 1;
				j = j % placedOutlines[i].length;
				if (b >= placedOutlines[i].length) {
					break;
				}
			}
			a++;
			i++;
			i = i % n;
			if (a >= n) {
				break;
			}
		}
		throw new RuntimeException("no way");
	}

	public void placeAll() {
		final int size = Engine.screenWidth() * 2;
		final int thickness = Engine.screenHeight() * 2;
		for (int i = 0; i < selectedKinds.length; i++) {
			TangramPiece piece = new TangramPiece(level, Color.BLACK, size,
					thickness, 0, RandomSource.random.nextBoolean(), selectedKinds[i]);
			pieces[i] = piece;
			placeOnEdge(piece);
		}
	}

	/**
	 * Align the piece edge ending at vertex p to the edge j of the placed
	 * outline i, rotating the piece to match the edge angle
	 * 
	 * @param i
	 *            index of the placed outline
	 * @param j
	 *            index of the edge start vertex in that outline
	 * @param p
	 *            vertex index of the piece
	 * @param piece
	 *            the piece to move
	 * @param mirror
	 *            whether to turn the piece by another 180 degrees
	 */
	public void alignToEdge(int i, int j, int p, TangramPiece piece,
			boolean mirror) {
		final PointF[] vertices = placedOutlines[i];

		final int count2 = vertices.length;

		if (count2 == 0) {
			throw new RuntimeException("no vertexes");
		}

		// Edge j runs from vertex j to the next vertex, wrapping to 0 after the last.
		int k2 = (j + 1) % count2;

		PointF target1 = vertices[j];
		PointF target2 = vertices[k2];
		// The target edge direction runs from its end back to its start and is snapped to the
		// piece's angle grid.
		int targetAngle = piece.roundToSnapStep(GeometryUtils.angleDegrees(target1.x - target2.x, target1.y - target2.y));

		final PointF[] current = piece.getCurrentVertices();
		// k3 is the vertex before p, wrapping so that p = 0 gives the last vertex.
		int k3 = p - 1;
		k3 = k3 % current.length;
		if (k3 < 0) {
			k3 = current.length + k3;
		}

		// rotate the piece until its edge has the target angle
		int currentRotation = 0;
		// Every snap rotation is tried until the piece edge from k3 to p points the same way as
		// the target edge from k2 to j.
		for (int w = 0; w < 360 / piece.snapStep; w++) {
			piece.rotation = w * piece.snapStep;
			piece.commitSnap();
			// effective rotation of the source
			piece.rotation = piece.snapRotation;
			final PointF[] rotated = piece.getCurrentVertices();
			PointF source1 = rotated[p];
			PointF source2 = rotated[k3];
			currentRotation = piece.roundToSnapStep(GeometryUtils.angleDegrees(source1.x - source2.x, source1.y - source2.y)); 
			if ((targetAngle - currentRotation) % 360 == 0) {
				break;
			}
		}

		// No rotation matched. The retry loop in the constructor catches this.
		if ((targetAngle - currentRotation) % 360 != 0) {
			throw new RuntimeException("impossible to get the correct angle: "
					+ targetAngle);
		}

		if (mirror) {
			piece.rotation = piece.rotation + 180;
			piece.commitSnap();
			piece.rotation = piece.snapRotation;
		}

		// The piece is shifted so vertex k3 lands on target2, which lays edge k3–p along the
		// target edge.
		PointF delta = piece.getTargetVertices()[k3];
		float dx = target2.x - delta.x;
		float dy = target2.y - delta.y;

		piece.position.set(piece.position.x + dx, piece.position.y + dy);

		piece.commitSnap();

		piece.snapToBoard();

		// final commit.
		piece.rotation = piece.snapRotation; 
		piece.position.set(piece.targetPosition);

	}

	public void shuffleKinds() {
		for (int i = 0; i < selectedKinds.length; i++) {
			int j = RandomSource.random.nextInt(selectedKinds.length);
			Kind t = selectedKinds[i];
			selectedKinds[i] = selectedKinds[j];
			selectedKinds[j] = t;
		}
	}

	/**
	 * Shuffles the array in place, swapping each element with a randomly
	 * chosen one
	 * 
	 * @param array
	 *            the kinds to shuffle
	 */
	public void shuffle(Kind[] array) {
		// Shuffles the caller's array in place.
		for (int i = 0; i < array.length; i++) {
			int j = RandomSource.random.nextInt(array.length);
			Kind t = array[i];
			array[i] = array[j];
			array[j] = t;
		}
	}
}
