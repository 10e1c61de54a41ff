/*
 * Models one draggable puzzle piece. The constructor maps a Kind through getKindIndexMap to a case
 * that builds local-space vertices and an Android Path outline, both centered on the vertex
 * average. Each piece holds a drawn pose (position, rotation) and a goal pose (targetPosition,
 * snapRotation). commitSnap, snapToBoard and resetTarget set the goal, and each onAction call
 * moves the drawn pose halfway toward it while raising the shared Level dirty and changed flags.
 * Snapping lines up goal-pose vertices with those of other pieces in level.pieces or of
 * level.target. Screen paths rotate about the local origin, then offset by position, and are
 * cached in cachedPath until a pose change clears it.
 */
package com.renriren.tangram.tangram;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import app.game.AssetIndex;
import app.game.GameObject;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.BitmapUtils;

public class TangramPiece extends GameObject {

    /** The piece shapes, in the order of the constructor's cases. */
    public enum Kind {
        Square, SmallTriangle, MediumTriangle, BigTriangle, Parallelogram, Home, Duck, BigParallelogram,
        BigTrapeze, PacMan, TrapezeTriangle, SquareTriangle, TrapezeIsocele, BigTrapezeIsocele, I, J, L, O, Z,
        T, S, I2, I3, BigT, U, C, Circle4, Circle8, Trapeze, BigCuttedCircle4, EllipsedTriangle,
        T_SmallTriangle, T_BigTriangle, T_Losange, T_BigLosange, T_Trapeze, T_Hexagon, T_Hexagon1, T_Hexagon2,
        T_Rectangle, T_HalfRectangle, T_HalfBigRectangle, T_RoundBig, T_RoundTriangle, T_RoundSmall
    }

    /**
     * Built lazily by getKindIndexMap and indexed by Kind.ordinal(). It stays null until the first
     * piece is constructed, and a slot holding 0 matches no constructor case.
     */
    public static int[] shapeIndexMap;
    public Picture picture;
    /**
     * Corner points in local coordinates. The outline is built from them or around them, and
     * flipShape, centerVertices and the snapping code all read or rewrite this same array in
     * place.
     */
    public PointF[] vertices;
    /**
     * Current angle in degrees, passed straight to Matrix rotate calls. It can be negative, for
     * example after flipShape negates it.
     */
    public int rotation;
    /**
     * Screen point where the local origin is drawn; onAction moves it toward targetPosition.
     */
    public PointF position;
    public Level level;
    public Kind kind;
    public int color;
    public Path outline;
    /**
     * Goal point for position. snapToBoard and resetTarget write it, and getTargetVertices places
     * the snap-test vertices here.
     */
    public PointF targetPosition;
    /**
     * Start pose restored by reset and resetTarget. The constructor gives it its own PointF, so
     * later edits to position leave it unchanged.
     */
    public PointF startPosition;
    public int startRotation;
    /**
     * Angle step in degrees used by roundToSnapStep. It is 45 unless a constructor case sets 30,
     * which the T_ kinds do.
     */
    public int snapStep;
    /**
     * Goal angle for rotation. onAction eases rotation toward it, and getTargetVertices uses it
     * instead of rotation.
     */
    public int snapRotation;
    /**
     * Value of mirrored right after construction. resetTarget flips the piece back whenever
     * mirrored no longer matches it.
     */
    public boolean initiallyMirrored;
    /**
     * Screen-space outline from getTransformedPath. It must be set to null whenever rotation,
     * position or the outline changes, or the next render reuses an old shape.
     */
    public Path cachedPath = null;
    public boolean mirrored = false;
    /**
     * Set by some constructor cases. A piece is flipped at construction only when it has this flag
     * and a mirrored piece was requested.
     */
    public boolean concave = false;
    /**
     * Also used as moveRadius, the inner touch ring of getActionAt.
     */
    public static final double squareSize = TangramApp.scaleFloat(72);
    public static final double halfSide = TangramApp.scaleFloat(33);
    public static final Bitmap selectedIcon = BitmapUtils.loadBitmapSized(
            0, TangramApp.scaleInt(248), TangramApp.scaleInt(248));
    public static final Bitmap flipIcon = Engine.getBitmap(8);
    public static final double moveRadius = squareSize;
    /**
     * halfSide times the square root of two. For halfSide = 33 this is about 46.67, and diagonal
     * below then equals 2 * halfSide = 66.
     */
    public static final double halfDiagonal = Math.sqrt(2 * halfSide
            * halfSide);
    public static final double diagonal = Math
            .sqrt(2 * halfDiagonal * halfDiagonal);
    public static final Bitmap flipOverlay = Engine.getBitmap(9);
    /**
     * Outer touch ring. getActionAt answers ROTATE between moveRadius and this radius, and
     * containsPoint accepts points up to it.
     */
    public static final double rotateRadius = moveRadius
            + TangramApp.scaleFloat(48);
    public static final Bitmap rotateOverlay = Engine
            .getBitmap(10);
    /**
     * Created on the first render and reused afterwards; onRender switches its style between FILL
     * and STROKE every frame.
     */
    public Paint paint;

    /**
     * The mirrored parameter shadows the field of the same name. The check after the switch reads
     * the argument, while flip toggles the field.
     */
    public TangramPiece(Level level, int color, double x, double posY,
                        int rotation, boolean mirrored, Kind kind) {
        super();
        this.kind = kind;
        this.rotation = rotation;
        this.snapRotation = rotation;
        this.level = level;
        this.color = color;

        position = new PointF((float) x, (float) posY);
        // targetPosition and startPosition get their own PointF copies, so easing or resetting one
        // never moves the others.
        targetPosition = new PointF(position.x, position.y);
        startPosition = new PointF(position.x, position.y);
        startRotation = rotation;
        outline = null;
        snapStep = 45;

        // The switch keys on the mapped case number, not on the ordinal. The map is filled using
        // Kind.X.ordinal(), so reordering Kind keeps each constant on its case.
        switch (getKindIndexMap()[kind.ordinal()]) {
            case 1://Square
                // Square of side 2 * halfSide, already centered on the origin, so the centering
                // after the switch leaves it unchanged.
                float size = (float) TangramPiece.halfSide;
                vertices = new PointF[4];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size, size);
                vertices[3] = new PointF(size, -size);
                break;

            case 2: //SmallTriangle
                // Right isosceles triangle with legs 2 * halfSide and its right angle at (-size,
                // -size). The medium and big cases reuse this layout with halfDiagonal and
                // diagonal, so each size's legs are the square root of two times those of the size
                // before.
                size = (float) halfSide;
                vertices = new PointF[3];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size, -size);
                break;

            case 3://MediumTriangle
                size = (float) halfDiagonal;
                vertices = new PointF[3];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size, -size);
                break;

            case 4://BigTriangle
                size = (float) diagonal;
                vertices = new PointF[3];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size, -size);
                break;

            case 5://Parallelogram
                concave = true;
                // With halfSide = 33: x1 = 66, x2 ≈ 93.34 and y = (int) sqrt(8712 - 4356) = 66,
                // giving the vertices (0,0), (-66,0), (0,66) and (66,66). The int cast drops any
                // fraction of y when the root is not whole.
                float x1 = (float) (TangramPiece.halfSide * 2);
                float x2 = (float) (TangramPiece.halfDiagonal * 2);
                float y = (int) Math.sqrt((x2 * x2) - (x1 * x1));
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-x1, 0);
                vertices[2] = new PointF(0, y);
                vertices[3] = new PointF(x1, y);
                break;

            case 6://	Home
                // Five-point outline built from diagonal. After the switch its vertex average, not
                // its bounding-box center, becomes the origin.
                size = (float) diagonal;
                vertices = new PointF[5];
                vertices[0] = new PointF(0, 0); // top
                vertices[1] = new PointF(-size, size); // left
                vertices[2] = new PointF(0, 2 * size); // bottom
                vertices[3] = new PointF(size, size); // right
                vertices[4] = new PointF(size, 0); // top right
                break;

            case 7://Duck
                concave = true;
                // Starts from the big-triangle corners and adds two points above them at x = 0.
                size = (float) diagonal;

                vertices = new PointF[5];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size, -size);
                vertices[3] = new PointF(0, -2 * size);
                vertices[4] = new PointF(0, -size);
                break;

            case 8:// BigParallelogram
                concave = true;
                // Same layout as Parallelogram, one size up. With halfSide = 33: x1 ≈ 93.34, x2 =
                // 132 and y = (int) sqrt(17424 - 8712) = (int) 93.34 = 93.
                x1 = (float) (TangramPiece.halfDiagonal * 2);
                x2 = (float) (TangramPiece.diagonal * 2);
                y = (int) Math.sqrt((x2 * x2) - (x1 * x1));
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-x1, 0);
                vertices[2] = new PointF(0, y);
                vertices[3] = new PointF(x1, y);
                break;

            case 9:// BigTrapeze
                concave = true;
                x1 = (float) (TangramPiece.halfDiagonal * 2);
                x2 = (float) (TangramPiece.diagonal * 2);
                y = (int) Math.sqrt((x2 * x2) - (x1 * x1));
                // Half of the truncated height. For y = 93 this is 46.5, which puts the slanted
                // left point at (-46.5, 46.5).
                float x3 = y / 2;
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-x3, x3);
                vertices[2] = new PointF(0, y);
                vertices[3] = new PointF(x1, y);
                break;

            case 10:// PacMan
                size = (float) halfDiagonal;
                vertices = new PointF[5];
                vertices[0] = new PointF(0, 0); // center
                vertices[1] = new PointF(-size, -size); // top left
                vertices[2] = new PointF(-size, size); // bottom left
                vertices[3] = new PointF(size, size); // bottom right
                vertices[4] = new PointF(size, -size); // top right
                break;

            case 11://TrapezeTriangle
                concave = true;
                size = (float) halfDiagonal;
                // sqrt(2) * diagonal, which equals 2 * halfDiagonal; for halfSide = 33 it is about
                // 93.34.
                x3 = (float) Math.sqrt(2 * diagonal * diagonal);
                vertices = new PointF[5];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-x3, 0);
                vertices[2] = new PointF(-size, size);
                vertices[3] = new PointF(size, size);
                vertices[4] = new PointF(size, -size);
                break;

            case 12:// SquareTriangle
                concave = true;
                size = (float) halfDiagonal;
                x3 = (float) Math.sqrt(2 * diagonal * diagonal);
                vertices = new PointF[6];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, -size);
                vertices[2] = new PointF(-size, size);
                vertices[3] = new PointF(size, size);
                vertices[4] = new PointF(x3, 0);
                vertices[5] = new PointF(size, -size);
                break;

            case 13: // TrapezeIsocele
                concave = true;
                size = (float) halfDiagonal;
                x3 = (float) Math.sqrt(2 * diagonal * diagonal);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(x3 + size, size);
                vertices[3] = new PointF(x3, 0);
                break;

            case 14: // BigTrapezeIsocele
                x1 = (float) (TangramPiece.halfDiagonal * 2);
                x2 = (float) (TangramPiece.diagonal * 2);
                y = (int) Math.sqrt((x2 * x2) - (x1 * x1));
                x3 = y / 2;
                vertices = new PointF[4];
                vertices[0] = new PointF(-x3, -x3);
                vertices[1] = new PointF(-x3, x3);
                vertices[2] = new PointF(0, y);
                vertices[3] = new PointF(x1, y);
                break;

            case 15:// I vertical
                size = (float) halfSide;
                // Bar one halfSide wide and four halfSides tall, with a corner at the origin;
                // centering later moves the origin to its middle. I2 and I3 below differ only in
                // length, two and three halfSides.
                x3 = (float) (halfSide * 4);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, x3);
                vertices[2] = new PointF(size, x3);
                vertices[3] = new PointF(size, 0);
                break;

            case 16://J vertical
                concave = true;
                size = (float) halfSide;
                vertices = new PointF[6];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, 0);
                vertices[2] = new PointF(-size, size);
                vertices[3] = new PointF(size, size);
                vertices[4] = new PointF(size, -(float) halfSide * 2);
                vertices[5] = new PointF(0, -(float) halfSide * 2);
                break;

            case 18://O square
                // Same side length as the Square kind, 2 * halfSide, but drawn from a corner at
                // the origin. After centering, its vertices come out equal to Square's, in the
                // same order.
                size = (float) halfSide * 2;
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, size);
                vertices[2] = new PointF(size, size);
                vertices[3] = new PointF(size, 0);
                break;

            case 19://Z horizontal
                concave = true;
                size = (float) halfSide;
                x3 = (float) (halfSide * 2);
                // Eight points, with the upper row shifted left of the lower row by halfSide. The
                // vertex average, not the area center, becomes the origin.
                vertices = new PointF[8];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, size);
                vertices[2] = new PointF(x3, size);
                vertices[3] = new PointF(x3, 0);
                vertices[4] = new PointF(size, 0);
                vertices[5] = new PointF(size, -size);
                vertices[6] = new PointF(-size, -size);
                vertices[7] = new PointF(-size, 0);
                break;

            case 20://T horizontal
                size = (float) halfSide;
                x3 = (float) (halfSide * 2);
                vertices = new PointF[8];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, 0);
                vertices[2] = new PointF(-size, size);
                vertices[3] = new PointF(x3, size);
                vertices[4] = new PointF(x3, 0);
                vertices[5] = new PointF(size, 0);
                vertices[6] = new PointF(size, -size);
                vertices[7] = new PointF(0, -size);
                break;

            case 22:// I-small
                size = (float) TangramPiece.halfSide;
                x3 = (float) (halfSide * 2);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, x3);
                vertices[2] = new PointF(size, x3);
                vertices[3] = new PointF(size, 0);
                break;

            case 23: // I-large
                size = (float) TangramPiece.halfSide;
                x3 = (float) (halfSide * 3);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, x3);
                vertices[2] = new PointF(size, x3);
                vertices[3] = new PointF(size, 0);
                break;

            case 24: // T large
                size = (float) TangramPiece.halfSide;
                x3 = (float) (halfSide * 2);
                vertices = new PointF[8];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, 0);
                vertices[2] = new PointF(-size, size);
                vertices[3] = new PointF(x3, size);
                vertices[4] = new PointF(x3, 0);
                vertices[5] = new PointF(size, 0);
                vertices[6] = new PointF(size, -x3);
                vertices[7] = new PointF(0, -x3);
                break;

            case 25: // U large
                size = (float) halfSide;
                x3 = (float) (halfSide * 2);
                vertices = new PointF[8];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(size, 0);
                vertices[2] = new PointF(size, size);
                vertices[3] = new PointF(x3, size);
                vertices[4] = new PointF(x3, -size);
                vertices[5] = new PointF(-size, -size);
                vertices[6] = new PointF(-size, size);
                vertices[7] = new PointF(0, size);
                break;

            case 26: // C
                size = (float) halfSide;
                x3 = (float) (halfSide * 2);
                vertices = new PointF[6];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, x3);
                vertices[2] = new PointF(size, x3);
                vertices[3] = new PointF(size, size);
                vertices[4] = new PointF(x3, size);
                vertices[5] = new PointF(x3, 0);
                break;

            case 27://Circle4

                // Quarter disc. The straight edges run from the right-angle corner along both axes
                // for length x1, and that corner stays the arc center after centering.
                x1 = (float) (TangramPiece.halfSide * 2);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, x1);
                vertices[2] = new PointF(x1, 0);

                // Centering first shifts every vertex by the same amount, so the arc below can use
                // the shifted corner as its center. buildOutline gives outline a polygon that is
                // then replaced, and the non-null outline makes the constructor skip its later
                // centering.
                centerVertices();
                buildOutline();

                float cx = vertices[0].x, cy = vertices[0].y;
                float r = x1;
                float sweep = 90;
                RectF arc = new RectF(cx - r, cy - r, cx + r, cy + r);

                outline = new Path();
                outline.moveTo(
                        vertices[0].x,
                        vertices[0].y);
                outline.lineTo(
                        vertices[2].x,
                        vertices[2].y);
                // Android measures arc angles clockwise from the positive x axis. The 0 to 90
                // degree arc therefore starts at vertices[2], where the previous lineTo ended, and
                // ends at vertices[1]; both lie x1 from the center.
                outline.arcTo(arc, 0, sweep);
                outline.lineTo(
                        vertices[1].x,
                        vertices[1].y);
                outline.close();

                break;

            case 28://Circle8
                x1 = (float) (TangramPiece.halfSide * 2);

                // Point at 45 degrees on a circle of radius x1; with x1 = 66 it is about (46.67,
                // 46.67). The 0 to 45 degree arc below runs from vertices[2] to this point, giving
                // an eighth of a disc.
                cx = (float) (x1 * Math.cos(Math.PI / 4));
                cy = (float) (x1 * Math.sin(Math.PI / 4));

                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(cx, cy);
                vertices[2] = new PointF(x1, 0);

                centerVertices();
                buildOutline();

                cx = vertices[0].x;
                cy = vertices[0].y;
                r = x1;

                sweep = 45;
                arc = new RectF(cx - r, cy - r, cx + r, cy + r);

                outline = new Path();
                outline.moveTo(
                        vertices[0].x,
                        vertices[0].y);
                outline.lineTo(
                        vertices[2].x,
                        vertices[2].y);
                outline.arcTo(arc, 0, sweep);
                outline.lineTo(
                        vertices[1].x,
                        vertices[1].y);
                outline.close();

                break;

            case 29://Trapeze
                size = (float) halfSide;
                vertices = new PointF[4];
                vertices[0] = new PointF(-size, -size);
                vertices[1] = new PointF(-size, size);
                vertices[2] = new PointF(size * 3, size);
                vertices[3] = new PointF(size, -size);
                break;

            case 30://BigCuttedCircle4
                size = (float) halfDiagonal;
                // Rounded shape made by cutting a four-sided polygon with a circle of radius r = 2
                // * size. The vertices keep only the four straight-edge corners, centered by their
                // average (3 * size / 4, 3 * size / 4).
                r = 2 * size;
                vertices = new PointF[4];
                vertices[0] = new PointF(0, size);
                vertices[1] = new PointF(0, 2 * size);
                vertices[2] = new PointF(2 * size, 0);
                vertices[3] = new PointF(size, 0);
                centerVertices();

                PointF[] newVertices = vertices;
                Path mainPart = new Path();
                mainPart.moveTo(newVertices[0].x, newVertices[0].y);
                mainPart.lineTo(newVertices[1].x, newVertices[1].y);
                // Extra corner r to the right of vertices[1]. It is not stored in vertices, so the
                // snapping code and getOutlinePath never see it.
                mainPart.lineTo(newVertices[1].x + r, newVertices[1].y);
                mainPart.lineTo(newVertices[2].x, newVertices[2].y);
                mainPart.lineTo(newVertices[3].x, newVertices[3].y);
                mainPart.lineTo(newVertices[0].x, newVertices[0].y);
                mainPart.close();

                Path circle = new Path();
                // Centered on the original (0, 0), which after centering sits at vertices[0] moved
                // up by size.
                circle.addCircle(newVertices[0].x, newVertices[0].y - size,
                        r, Path.Direction.CW);

                Region mainPartRegion = new Region();
                Region circleRegion = new Region();
                // Integer square of half-width r around the origin; both paths are rasterized
                // inside it. Every centered polygon point lies within ±1.25 * size, so the clip
                // only trims circle parts that the polygon does not cover.
                Region clip = new Region(-(int) r, -(int) r, (int) r, (int) r);

                mainPartRegion.setPath(mainPart, clip);
                circleRegion.setPath(circle, clip);

                // Keeps only the pixels inside both the polygon and the circle. Regions store
                // integer rectangles, so the boundary path taken from the result follows pixel
                // edges.
                mainPartRegion.op(circleRegion, Region.Op.INTERSECT);

                outline = new Path();
                mainPartRegion.getBoundaryPath(outline);

                break;

            case 31://EllipsedTriangle
                concave = true;
                // Right triangle with legs ax = 2 * halfSide along x and ay = 2 * diagonal along
                // y. The edge from vertices[1] to vertices[2] becomes a cubic curve, while
                // vertices keeps the three corners for snapping.
                float ax = (float) (halfSide * 2);
                float ar = ax / 2;
                float ay = (float) (diagonal * 2);

                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(0, ay);
                vertices[2] = new PointF(ax, 0);
                centerVertices();

                PointF p0 = vertices[0];
                PointF p1 = vertices[1];
                PointF p2 = vertices[2];

                Path p = new Path();
                p.moveTo(p0.x, p0.y);
                p.lineTo(p1.x, p1.y);
                // The control points sit ar = halfSide away from each endpoint, one up and to the
                // right of vertices[1] and one below vertices[2]. This bends the long edge.
                p.cubicTo(p1.x + ar, p1.y - ar, p2.x, p2.y + ar, p2.x, p2.y);
                p.lineTo(p0.x, p0.y);
                p.close();

                outline = p;
                break;

            case 32://T_SmallTriangle
                snapStep = 30;
                // yT = sqrt(3) * size is the height of an equilateral triangle with side 2 * size,
                // so these points form an equilateral triangle of side diagonal. The 30 degree
                // snapStep fits its 60 degree angles, and the other T_ cases reuse size and yT the
                // same way.
                size = (float) (diagonal / 2);
                float yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(size, yT);
                break;

            case 33: // T_BigTriangle
                snapStep = 30;
                size = (float) diagonal;
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(size, yT);
                break;

            case 34: // T_Losange
                snapStep = 30;
                size = (float) (diagonal / 2);
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(size, yT);
                vertices[3] = new PointF(2 * size, 0);
                break;

            case 35: // T_BigLosange
                snapStep = 30;
                size = (float) diagonal;
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(size, yT);
                vertices[3] = new PointF(2 * size, 0);
                break;

            case 36: // T_Trapeze
                snapStep = 30;
                size = (float) (diagonal / 2);
                // yT is again sqrt(3) * size. The points form a trapezoid with a top of 2 * size
                // and a bottom of 4 * size, three equilateral triangles wide.
                x2 = 3 * size;
                yT = (float) Math.sqrt(x2 * size);
                vertices = new PointF[4];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(x2, yT);
                vertices[3] = new PointF(2 * size, 0);
                break;

            case 37: // T_Hexagon
                snapStep = 30;
                size = (float) (diagonal / 2);
                x2 = 3 * size;
                yT = (float) Math.sqrt(x2 * size);
                // Regular hexagon of side 2 * size, with points at heights 0, yT and 2 * yT around
                // the shape; for example (0,0) to (-size, yT) has length sqrt(size² + 3·size²) = 2
                // * size.
                vertices = new PointF[6];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(0, 2 * yT);
                vertices[3] = new PointF(2 * size, 2 * yT);
                vertices[4] = new PointF(x2, yT);
                vertices[5] = new PointF(2 * size, 0);
                break;

            case 38: // T_Hexagon1
                snapStep = 30;
                size = (float) (diagonal / 2);
                x2 = 3 * size;
                yT = (float) Math.sqrt(x2 * size);
                vertices = new PointF[7];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(0, 2 * yT);
                vertices[3] = new PointF(2 * size, 2 * yT);
                vertices[4] = new PointF(x2, yT);
                vertices[5] = new PointF(2 * size, 0);
                // Same six corners as T_Hexagon plus the center (size, yT) listed last. The
                // outline therefore runs from (2 * size, 0) in to the center and back out to (0,
                // 0), and centering averages seven points.
                vertices[6] = new PointF(size, yT);
                break;

            case 39: // T_Hexagon2
                snapStep = 30;
                size = (float) (diagonal / 2);
                x2 = 3 * size;
                yT = (float) Math.sqrt(x2 * size);
                vertices = new PointF[6];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(0, 2 * yT);
                vertices[3] = new PointF(2 * size, 2 * yT);
                vertices[4] = new PointF(x2, yT);
                // The corner (2 * size, 0) is replaced by the center (size, yT), so the closing
                // edge cuts in from the center to (0, 0).
                vertices[5] = new PointF(size, yT);
                break;

            case 40: // T_Rectangle
                snapStep = 30;
                size = (float) (diagonal / 2);
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                // Right triangle with a vertical leg of 2 * size and a horizontal leg of 2 * yT.
                vertices[1] = new PointF(0, size * 2);
                vertices[2] = new PointF(yT * 2, size * 2);
                break;

            case 41: // T_HalfRectangle
                snapStep = 30;
                size = (float) (diagonal / 2);
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                // Flat isosceles triangle with base 2 * yT and apex height size. Its base angles
                // satisfy tan = size / yT = 1 / sqrt(3), so they are 30 degrees, matching
                // snapStep.
                vertices[1] = new PointF(yT, size);
                vertices[2] = new PointF(2 * yT, 0);
                break;

            case 42: // T_HalfBigRectangle
                snapStep = 30;
                size = (float) diagonal;
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(yT, size);
                vertices[2] = new PointF(2 * yT, 0);
                break;

            case 43: // T_RoundBig
                snapStep = 30;
                size = (float) (diagonal);
                // Circular segment whose chord runs from (-1.5 * size, 0) to (1.5 * size, 0). The
                // chord is already symmetric, so centering leaves it in place.
                r = size * 3 / 2;
                vertices = new PointF[2];
                vertices[0] = new PointF(-r, 0);
                vertices[1] = new PointF(r, 0);

                centerVertices();
                buildOutline();

                r = (float) (Math.sqrt(3) * size);
                sweep = 120;
                // Circle of radius r = sqrt(3) * size centered at (0, -r / 2). At 30 degrees it
                // passes through (r * sqrt(3) / 2, 0) = (1.5 * size, 0), which is vertices[1], and
                // 120 degrees later through vertices[0]. Its lowest point is y = r / 2.
                arc = new RectF(-r, -3 * r / 2, r, r / 2);

                outline = new Path();
                outline.moveTo(
                        vertices[1].x,
                        vertices[1].y);
                outline.arcTo(arc, 30, sweep);
                outline.lineTo(
                        vertices[0].x,
                        vertices[0].y);
                outline.close();

                break;

            case 44: // T_RoundTriangle
                concave = true;
                snapStep = 30;
                size = (float) (diagonal);
                // yT = sqrt(3) * size / 2, which puts vertices[1] at 60 degrees from the origin,
                // at distance size.
                yT = (float) Math.sqrt(size / 2 * 3 * size / 2);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(size / 2, yT);
                vertices[2] = new PointF(2 * size, 0);

                centerVertices();
                buildOutline();

                r = (float) (Math.sqrt(3) * size);
                sweep = 60;
                // Circle of radius sqrt(3) * size centered r above vertices[1]. Its 90 degree
                // point is vertices[1], and its 30 degree point works out to vertices[2], so the
                // 60 degree sweep curves from vertices[2] to vertices[1].
                arc = new RectF(
                        vertices[1].x - r,
                        vertices[1].y - 2 * r,
                        vertices[1].x + r,
                        vertices[1].y);

                outline = new Path();
                outline.moveTo(
                        vertices[2].x,
                        vertices[2].y);
                outline.arcTo(arc, 30, sweep);
                outline.lineTo(
                        vertices[1].x,
                        vertices[1].y);
                outline.lineTo(
                        vertices[0].x,
                        vertices[0].y);
                outline.close();

                break;

            case 45: // T_RoundSmall
                snapStep = 30;
                size = (float) (diagonal / 2);
                yT = (float) Math.sqrt(size * 3 * size);
                vertices = new PointF[3];
                vertices[0] = new PointF(0, 0);
                vertices[1] = new PointF(-size, yT);
                vertices[2] = new PointF(size * 2, 0);

                centerVertices();
                buildOutline();

                cx = vertices[1].x;
                cy = vertices[1].y;
                // r = sqrt(3) * diagonal = 2 * sqrt(3) * size. With the center r above
                // vertices[1], the 30 degree point is (-size + 3 * size, yT - yT) = vertices[2],
                // and the 90 degree point is vertices[1].
                r = (float) (Math.sqrt(3) * diagonal);
                sweep = 60;
                arc = new RectF(
                        cx - r,
                        cy - 2 * r,
                        cx + r,
                        cy);

                outline = new Path();
                outline.moveTo(
                        vertices[2].x,
                        vertices[2].y);
                outline.arcTo(arc, 30, sweep);
                outline.lineTo(
                        vertices[1].x,
                        vertices[1].y);
                outline.lineTo(
                        vertices[0].x,
                        vertices[0].y);
                outline.close();

                break;
            default:
                throw new RuntimeException("TODO");
        }

        // Polygon kinds leave outline null and are centered and outlined here. The curved kinds
        // set outline themselves after centering, so they skip this block.
        if (outline == null) {
            centerVertices();
            buildOutline();

        }

        // flip takes the user-action path. For a mirrored concave piece it also negates rotation,
        // marks the level dirty and changed, rounds snapRotation and may move targetPosition by
        // snapping; startRotation keeps the unflipped angle.
        if (mirrored && concave) {
            flip();
        }
        // Read from the field after any flip, so pieces that are not concave record false even
        // when mirrored was requested.
        initiallyMirrored = this.mirrored;
    }

    /**
     * The map turns a Kind ordinal into the case number used by the constructor switch. Any
     * kind whose slot stays 0, or maps to a number with no case, reaches the default branch and
     * throws.
     */
    public static int[] getKindIndexMap() {
        // The map is filled in a local array and stored into the static field only once every slot
        // has been tried.
        if (shapeIndexMap == null) {
            int[] shapeIndexMap = new int[Kind.values().length];
            try {
                // Each assignment is guarded separately. If a constant is absent from Kind
                // at run time, only that slot stays 0 and the rest of the map is still built.
                shapeIndexMap[Kind.BigCuttedCircle4.ordinal()] = 30;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.BigParallelogram.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.BigT.ordinal()] = 24;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.BigTrapeze.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.BigTrapezeIsocele.ordinal()] = 14;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.BigTriangle.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.C.ordinal()] = 26;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Circle4.ordinal()] = 27;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Circle8.ordinal()] = 28;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Duck.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.EllipsedTriangle.ordinal()] = 31;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Home.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.I.ordinal()] = 15;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.I2.ordinal()] = 22;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.I3.ordinal()] = 23;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.J.ordinal()] = 16;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.L.ordinal()] = 17;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.MediumTriangle.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.O.ordinal()] = 18;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.PacMan.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Parallelogram.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.S.ordinal()] = 21;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.SmallTriangle.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Square.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.SquareTriangle.ordinal()] = 12;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T.ordinal()] = 20;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_BigLosange.ordinal()] = 35;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_BigTriangle.ordinal()] = 33;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_HalfBigRectangle.ordinal()] = 42;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_HalfRectangle.ordinal()] = 41;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Hexagon.ordinal()] = 37;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Hexagon1.ordinal()] = 38;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Hexagon2.ordinal()] = 39;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Losange.ordinal()] = 34;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Rectangle.ordinal()] = 40;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_RoundBig.ordinal()] = 43;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_RoundSmall.ordinal()] = 45;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_RoundTriangle.ordinal()] = 44;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_SmallTriangle.ordinal()] = 32;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.T_Trapeze.ordinal()] = 36;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Trapeze.ordinal()] = 29;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.TrapezeIsocele.ordinal()] = 13;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.TrapezeTriangle.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.U.ordinal()] = 25;
            } catch (NoSuchFieldError e) {
            }
            try {
                shapeIndexMap[Kind.Z.ordinal()] = 19;
            } catch (NoSuchFieldError e) {
            }
            TangramPiece.shapeIndexMap = shapeIndexMap;
        }
        // Here the name refers to the static field again, because the local array went out of
        // scope inside the if block.
        return shapeIndexMap;
    }

    public static double square(double d) {
        return d * d;
    }

    /**
     * Puts nine copies of the outline into one path: the original plus shifts of offset in the
     * eight compass directions. With even-odd fill, a point is filled only where an odd number of
     * copies cover it, so a point deep inside, covered by all nine, stays filled. The result is in
     * local coordinates.
     */
    public Path buildBorderPath(int offset) {
        Path pathOutline = new Path(outline);
        pathOutline.addPath(outline, -offset, -offset);
        pathOutline.addPath(outline, 0, -offset);
        pathOutline.addPath(outline, -offset, 0);
        pathOutline.addPath(outline, offset, offset);
        pathOutline.addPath(outline, 0, offset);
        pathOutline.addPath(outline, offset, 0);
        pathOutline.addPath(outline, offset, -offset);
        pathOutline.addPath(outline, -offset, offset);
        pathOutline.setFillType(Path.FillType.EVEN_ODD);

        return pathOutline;
    }

    /**
     * Compares squared distances, so no square root is needed. A point exactly moveRadius from
     * position falls in the ROTATE ring, and one exactly rotateRadius away gets NONE, although
     * containsPoint accepts it.
     */
    public Level.Action getActionAt(int x, int y) {
        float dx = position.x - x;
        float dy = position.y - y;
        float dist2 = dx * dx + dy * dy;
        float rotateRadius2 = (float) (rotateRadius * rotateRadius);
        float moveRadius2 = (float) (moveRadius * moveRadius);

        if (dist2 < moveRadius2) {
            return Level.Action.MOVE;
        } else if (dist2 < rotateRadius2) {
            return Level.Action.ROTATE;
        } else {
            return Level.Action.NONE;
        }
    }

    /**
     * Moves the origin to the plain average of the vertex list, not the area centroid, so every
     * rotation turns the piece about that point. Calling it again changes almost nothing, because
     * the average is then about zero.
     */
    public final void centerVertices() {
        float x0 = 0, y0 = 0;

        for (PointF v : vertices) {
            x0 += v.x;
            y0 += v.y;
        }
        x0 /= vertices.length;
        y0 /= vertices.length;

        for (PointF v : vertices) {
            v.set(v.x - x0, v.y - y0);
        }
    }

    public int getSnappedRotation() {
        return roundToSnapStep(rotation);
    }

    /**
     * Math.round on the float quotient rounds halves up. With step 45, 22 gives 0.49 and maps to
     * 0, 23 gives 0.51 and maps to 45, and -23 maps to -45.
     */
    public int roundToSnapStep(int rotation) {
        return this.snapStep * (int) Math.round(rotation / (float) this.snapStep);
    }

    /**
     * Called once per tick. It moves rotation and position halfway toward snapRotation and
     * targetPosition, closing the last small gap at once, and raises the level flags while motion
     * remains.
     */
    @Override
    public void onAction() {
        int targetRotation = snapRotation;

        // A target at most one degree above rotation, or any target below it, is taken at once.
        // Larger upward gaps are halved with truncation; from 10 toward 90: 50, 70, 80, 85, 87,
        // 88, 89, then 90.
        if (targetRotation - rotation < 2) {
            rotation = targetRotation;
        } else if (targetRotation - rotation > 0) {
            // Pieces other than the selected one set dirty; every moving piece sets changed.
            if (this != level.selected)
                level.dirty = true;
            level.changed = true;
            rotation = (int) (((float) targetRotation + (float) rotation) / 2F);
        }

        PointF targetVector = new PointF(targetPosition.x - position.x,
                targetPosition.y - position.y);
        float targetDistance = PointF.length(targetVector.x, targetVector.y);

        // Below one pixel the position jumps onto the target; otherwise it moves to the midpoint.
        // A 64-pixel gap shrinks to 32, 16, 8, 4, 2, 1, 0.5 and then closes.
        if (targetDistance < 1) {
            position.set(targetPosition);
        } else if (targetDistance > 0) {
            if (this != level.selected)
                level.dirty = true;
            level.changed = true;
            position.set(
                    (position.x + targetPosition.x) / 2,
                    (position.y + targetPosition.y) / 2);
        }

        // Cleared on every call, moving or not, so the next getTransformedPath rebuilds from the
        // current pose.
        cachedPath = null;

        if (level.selected == this) {
            Level.Action currentAction = level.action;
            Level.Action noAction = Level.Action.NONE;
        }
    }

    /**
     * Straight-edged closed path through the vertices in array order. The explicit lineTo back to
     * vertices[0] before close makes the closing edge a real segment.
     */
    public final void buildOutline() {
        Path path = new Path();
        path.moveTo(vertices[0].x, vertices[0].y);
        for (int i = 1; i < vertices.length; i++) {
            path.lineTo(vertices[i].x, vertices[i].y);
        }
        path.lineTo(vertices[0].x, vertices[0].y);
        path.close();
        outline = path;
    }

    /**
     * Tries every pair made of one goal-pose vertex of this piece and one goal-pose vertex of
     * another piece or a vertex of level.target, keeping the pair with the smallest squared gap.
     * It returns targetPosition shifted by that gap so the two vertices meet, or null when the
     * best gap is too large or nothing was compared.
     */
    public PointF findSnapPosition() {
        // Starts near 2.1e9, so with no other pieces and no target the limit check below fails and
        // null is returned.
        float minDist2 = Integer.MAX_VALUE;
        float x0 = 0, y0 = 0;
        PointF[] sourceVertices = getTargetVertices();

        for (TangramPiece s : level.pieces) {
            // Null slots and this piece itself are skipped, so a piece never snaps to its own
            // vertices.
            if (s == null || s == this)
                continue;

            PointF[] targetVertices = s.getTargetVertices();

            for (PointF sv : sourceVertices) {
                for (PointF tv : targetVertices) {
                    float dx = tv.x - sv.x;
                    float dy = tv.y - sv.y;
                    float dist2 = dx * dx + dy * dy;

                    if (dist2 < minDist2) {
                        minDist2 = dist2;
                        x0 = dx;
                        y0 = dy;
                    }
                }
            }
        }

        if (level.target != null) {
            // The target's vertices are used as stored, with no rotation or offset applied.
            PointF[] targetVertices = level.target.vertices;

            for (PointF sv : sourceVertices) {
                for (PointF tv : targetVertices) {
                    float dx = tv.x - sv.x;
                    float dy = tv.y - sv.y;
                    float dist2 = dx * dx + dy * dy;

                    if (dist2 < minDist2) {
                        minDist2 = dist2;
                        x0 = dx;
                        y0 = dy;
                    }
                }
            }
        }

        // The limit is compared with a squared distance, so a limit value of 500 would allow a
        // best gap of about 22.4 pixels.
        if (minDist2 > TangramApp.scaleInt(500))
            return null;
        // Example: a goal vertex at (100, 100) nearest a neighbor vertex at (103, 96) gives an
        // offset of (3, -4) and a squared gap of 25, and moves targetPosition by (3, -4).
        return new PointF(targetPosition.x + x0, targetPosition.y + y0);
    }

    /**
     * Circular hit test around position using rotateRadius, regardless of the piece's actual
     * shape; the boundary itself counts as inside.
     */
    public boolean containsPoint(int x, int y) {
        float dx = position.x - x;
        float dy = position.y - y;
        float d2 = dx * dx + dy * dy;

        return d2 <= (float) (rotateRadius * rotateRadius);
    }

    public float distanceSquaredTo(int x, int y) {
        float dx = position.x - x;
        float dy = position.y - y;

        return dx * dx + dy * dy;
    }

    public void flip() {
        flipShape(true);
    }

    /**
     * Mirrors the local shape across the vertical axis through the origin by scaling x by -1 for
     * both vertices and outline. Negating rotation keeps the drawn piece mirrored about the
     * vertical line through position, because mirroring a shape turned by θ equals turning the
     * mirrored shape by -θ.
     */
    public void flipShape(boolean userAction) {
        mirrored = !mirrored;
        Matrix m = new Matrix();
        m.reset();
        m.setScale(-1, 1);
        rotation = -rotation;

        // Vertices are packed as x, y pairs because Matrix.mapPoints transforms a flat float array
        // in place.
        float[] t = new float[vertices.length * 2];

        for (int i = 0; i < vertices.length; i++) {
            PointF v = vertices[i];
            int i0 = i * 2;
            t[i0] = v.x;
            t[i0 + 1] = v.y;
        }

        m.mapPoints(t);

        for (int i = 0; i < vertices.length; i++) {
            int i0 = i * 2;
            vertices[i].set(t[i0], t[i0 + 1]);
        }

        // The outline is mirrored in place; flipping twice restores both the vertices and the
        // outline.
        outline.transform(m);
        // Without userAction, snapRotation, cachedPath and targetPosition keep their old values.
        // With it, commitSnap recomputes snapRotation from the negated rotation and clears
        // cachedPath before snapping.
        if (userAction) {
            level.dirty = true;
            level.changed = true;
            commitSnap();
            snapToBoard();
        }
    }

    /**
     * Unlike resetTarget alone, this also jumps position and rotation to the start pose, so
     * onAction has no gap left to ease.
     */
    public void reset() {
        resetTarget();

        position.set(startPosition.x, startPosition.y);
        rotation = startRotation;
    }

    public Path getOutlinePath() {
        return getOutlinePath(1);
    }

    /**
     * Builds a thickened outline in local coordinates. For each vertex it unions two copies of the
     * outline shifted by border in opposite directions, plus a disc of radius 2 * border at the
     * vertex; the union is then rotated by rotation and offset by position.
     */
    public Path getOutlinePath(int border) {

        Region region = GeometryUtils.pathToRegion(outline);
        int n = vertices.length;
        Matrix matrix = new Matrix();
        for (int i = 0; i < n; i++) {
            PointF v0 = vertices[(i + n - 1) % n];
            PointF v1 = vertices[i];
            PointF v2 = vertices[(i + 1) % n];
            PointF v02 = new PointF((v2.x + v0.x) / 2, (v2.y + v0.y) / 2);
            // Direction from the vertex toward the midpoint of its two neighbors, as returned by
            // GeometryUtils.angleDegrees.
            float degrees = GeometryUtils.angleDegrees(v02.x - v1.x, v02.y - v1.y);

            matrix.reset();
            // Rotating about v02, shifting along y and rotating back amounts to a plain
            // translation of the outline by border, along a direction set by degrees.
            matrix.setRotate(degrees, v02.x, v02.y);
            Path path = new Path();
            outline.transform(matrix, path);

            Path path2 = new Path(path);
            path.offset(0, border);
            path2.offset(0, -border);

            Matrix m = new Matrix();
            m.reset();
            m.setRotate(-degrees, v02.x, v02.y);
            path.transform(m);
            path2.transform(m);

            Region r = GeometryUtils.pathToRegion(path);
            region.op(r, Region.Op.UNION);
            r = GeometryUtils.pathToRegion(path2);
            region.op(r, Region.Op.UNION);

            Path p2 = new Path();
            // Disc of radius 2 * border, twice the shift, covering the area around the vertex
            // itself.
            p2.addCircle(v1.x, v1.y, border * 2, Path.Direction.CW);
            p2.close();
            region.op(GeometryUtils.pathToRegion(p2), Region.Op.UNION);
        }

        Path path = new Path();
        region.getBoundaryPath(path);

        Matrix m = new Matrix();
        m.reset();
        // Rotation about the local origin, then translation: the same order as getTransformedPath,
        // so both paths line up on screen.
        m.preRotate(rotation);
        path.transform(m);
        path.offset(position.x, position.y);

        return path;
    }

    /**
     * Screen-space region of the outline thickened with a border of 1.
     */
    public Region getRegion() {
        return GeometryUtils.pathToRegion(getOutlinePath());
    }

    public Region getRegion(int border) {
        return GeometryUtils.pathToRegion(getOutlinePath(border));
    }

    /**
     * Returns the cached screen-space outline if there is one. Otherwise it rotates a copy of
     * outline about the local origin, offsets it by position and caches it. Callers share the
     * returned object, so changing it would change what later calls return.
     */
    public Path getTransformedPath() {
        TangramPiece p = level.selected;
        if (cachedPath != null)
            return cachedPath;
        Path path = new Path(outline);
        Matrix m = new Matrix();
        m.reset();
        m.preRotate(rotation);
        path.transform(m);
        path.offset(position.x, position.y);
        cachedPath = path;
        return path;
    }

    /**
     * Rasterizes the screen-space outline clipped to the screen rectangle, so any part off the
     * screen is absent from the result.
     */
    public Region getScreenRegion() {
        Region region = new Region();
        region.setPath(getTransformedPath(), new Region(0, 0, Engine.getScreenWidth(),
                Engine.getScreenHeight()));
        return region;
    }

    /**
     * Preview of where the piece would land. It uses the rounded current rotation, but the
     * position comes from findSnapPosition, which works from snapRotation and targetPosition; with
     * no snap in range it falls back to the current position.
     */
    public Path getPathAtSnap() {
        Path path = new Path(outline);
        Matrix m = new Matrix();
        m.preRotate(getSnappedRotation());
        path.transform(m);
        PointF pos = findSnapPosition();
        if (pos == null)
            pos = position;
        path.offset(pos.x, pos.y);
        return path;
    }

    @Override
    public void onRender() {
        // Created once, with black color, round joins and a 3-pixel stroke.
        if (paint == null) {
            paint = new Paint();
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(3);
        }

        paint.setStyle(Paint.Style.FILL);

        Path path = getTransformedPath();

        // First save: everything up to the matching restore is clipped to the piece's screen
        // outline.
        Engine.canvas.save();
        Engine.canvas.clipPath(path);

        Bitmap bitmap = flipIcon;

        int centerX = bitmap.getWidth() / 2;
        int centerY = bitmap.getHeight() / 2;

        Matrix m = new Matrix();
        m.reset();
        // Moves the bitmap's center to the origin, turns it with the piece, then places it at
        // position, so the image rotates about the same point as the outline.
        m.preTranslate(-centerX, -centerY);
        m.postRotate(rotation);
        m.postTranslate(position.x, position.y);
        Engine.drawBitmap(bitmap, m, paint);

        // part of the piece outside the target
        Region region = getScreenRegion();
        // level.target must be non-null here. The nested save and restore below limit flipOverlay
        // to this difference.
        region.op(level.target.outlineRegion, Region.Op.DIFFERENCE);
        Path p2 = region.getBoundaryPath();

        Engine.canvas.save();
        Engine.canvas.clipPath(p2);
        Engine.drawBitmap(flipOverlay, m, paint);
        Engine.canvas.restore();

        // part of the piece overlapped by pieces drawn before it
        Region p = getScreenRegion();

        // Only pieces listed before this one in level.pieces are subtracted; the loop stops when
        // it reaches this piece.
        for (TangramPiece s : level.pieces) {
            if (s == this)
                break;
            p.op(s.getScreenRegion(), Region.Op.DIFFERENCE);
        }

        // REVERSE_DIFFERENCE stores the piece region minus p, which is exactly the area that
        // earlier pieces removed from p. This clip stacks on the outline clip, and both end at the
        // restore below.
        p.op(getScreenRegion(), Region.Op.REVERSE_DIFFERENCE);
        Engine.canvas.clipPath(p.getBoundaryPath());

        Engine.drawBitmap(rotateOverlay, m, paint);

        Engine.canvas.restore();

        paint.setStyle(Paint.Style.STROKE);

        // The stroke is drawn after the restore, so the border is not clipped.
        Engine.canvas.drawPath(path, paint);

        // Only the selected piece gets the rotated icon, drawn at the piece's center.
        if (this == level.selected) {
            Bitmap icon = selectedIcon;
            Engine.drawBitmapRotated(icon, (int) position.x, (int) position.y, rotation, 1, AssetIndex.overlayAlpha(0));
        }
    }

    /**
     * Intersects the local outline region with copies shifted one step each way along a direction
     * per vertex, which can only remove pixels. The result is then placed on screen the same way
     * as in getTransformedPath.
     */
    public Path getInflatedPath() {
        int delta = 1;

        Path path = new Path(outline);
        Region region = GeometryUtils.pathToRegion(path);
        Region newRegion = new Region(region);

        int n = vertices.length;

        for (int i = 0; i < n; i++) {
            PointF v0 = vertices[(i + n - 1) % n];
            PointF v1 = vertices[i];
            PointF v2 = vertices[(i + 1) % n];
            // v02 - v1 equals (v0 - v1) + (v2 - v1), the sum of the two edge vectors leaving v1.
            PointF v02 = new PointF(v0.x + (v2.x - v1.x), v0.y + (v2.y - v1.y));
            float delta0 = v02.x - v1.x;
            float delta1 = v02.y - v1.y;
            // Dividing by this length scales the direction to length delta = 1. When the two edge
            // vectors cancel, the length is 0, the components become NaN, and the int casts below
            // turn them into 0.
            float lenV1V02 = (float) (Math.sqrt(delta0 * delta0 + delta1 * delta1) / delta);
            delta0 /= lenV1V02;
            delta1 /= lenV1V02;

            Region r = new Region(region);
            // The int casts truncate each component: a direction such as (0.71, 0.71) becomes (0,
            // 0) and removes nothing, while (1, 0) shifts by a full pixel.
            r.translate((int) delta0, (int) delta1);
            newRegion.op(r, Region.Op.INTERSECT);
            r = new Region(region);
            r.translate((int) -delta0, (int) -delta1);
            newRegion.op(r, Region.Op.INTERSECT);
        }

        Path path2 = new Path();
        newRegion.getBoundaryPath(path2);

        Matrix m = new Matrix();
        m.reset();
        m.preRotate(rotation);
        path2.transform(m);
        path2.offset(position.x, position.y);

        return path2;
    }

    public Region getInflatedRegion() {
        return GeometryUtils.pathToRegion(getInflatedPath());
    }

    /**
     * Goal-pose vertices: each local vertex is rotated by snapRotation about the origin, then
     * moved to targetPosition. The result is a new array of new points, so callers may keep it.
     */
    public PointF[] getTargetVertices() {
        float[] t = new float[vertices.length * 2];

        for (int i = 0; i < vertices.length; i++) {
            PointF v = vertices[i];
            int i0 = i * 2;
            t[i0] = v.x;
            t[i0 + 1] = v.y;
        }

        Matrix m = new Matrix();
        m.preRotate(snapRotation);
        m.postTranslate(targetPosition.x, targetPosition.y);
        m.mapPoints(t);

        PointF[] result = new PointF[vertices.length];

        for (int i = 0; i < result.length; i++) {
            int i0 = i * 2;
            result[i] = new PointF(t[i0], t[i0 + 1]);
        }

        return result;
    }

    /**
     * Same mapping as getTargetVertices, but using the current rotation and position.
     */
    public PointF[] getCurrentVertices() {
        float[] t = new float[vertices.length * 2];

        for (int i = 0; i < vertices.length; i++) {
            PointF v = vertices[i];
            int i0 = i * 2;
            t[i0] = v.x;
            t[i0 + 1] = v.y;
        }

        Matrix m = new Matrix();
        m.preRotate(rotation);
        m.postTranslate(position.x, position.y);
        m.mapPoints(t);

        PointF[] result = new PointF[vertices.length];

        for (int i = 0; i < result.length; i++) {
            int i0 = i * 2;
            result[i] = new PointF(t[i0], t[i0 + 1]);
        }

        return result;
    }

    /**
     * Sets the goal angle to the current rotation rounded to snapStep; onAction then eases toward
     * it.
     */
    public void commitSnap() {
        snapRotation = getSnappedRotation();
        cachedPath = null;
    }

    /**
     * Produces text shaped like a constructor call. For example, color -65536 at (120.0, 80.0)
     * with rotation 45 and kind Square gives new Shape(level, -65536, 120.0, 80.0, 45,
     * Kind.Square).
     */
    @Override
    public String toString() {
        String str = "";

        str += "new Shape(level, ";

        str += color + ", ";
        str += position.x + ", ";
        str += position.y + ", ";

        str += rotation + ", ";

        str += "Kind.";
        str += kind + ")";

        return str;
    }

    /**
     * Resets the goal to the current position, then replaces it with the snap position if one is
     * in range. With level.pieces null nothing changes.
     */
    public void snapToBoard() {
        if (level.pieces == null)
            return;

        targetPosition.set(position.x, position.y);

        PointF snapPosition = findSnapPosition();
        if (snapPosition != null) {
            targetPosition.set(snapPosition.x, snapPosition.y);
            cachedPath = null;
        }
    }

    /**
     * flip runs first because its snapToBoard and commitSnap overwrite targetPosition and
     * snapRotation. Setting both afterwards makes the start pose win.
     */
    public void resetTarget() {
        if (mirrored != initiallyMirrored)
            flip();

        targetPosition.set(startPosition.x, startPosition.y);
        snapRotation = startRotation;
    }

    /**
     * Keeps the red, green and blue of color and forces alpha to 150 out of 255, whatever alpha it
     * had; 0xFF336699 becomes 0x96336699.
     */
    public int withAlpha(int color) {
        return Color.argb(150, Color.red(color), Color.green(color),
                Color.blue(color));
    }
}
