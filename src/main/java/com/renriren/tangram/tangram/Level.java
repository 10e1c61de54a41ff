/*
 * Holds the tangram pieces of one puzzle together with the target outline, and turns touch input
 * into selecting, dragging and rotating one piece at a time. scatterPieces records each piece's
 * solved placement, then uses placePiece to put every piece at a random spot and pushes it outward
 * from the centre. Each frame, onAction picks the nearest piece on touch down, select moves it to
 * the end of the array, handlePointer decides between move and rotate, and release snaps it into
 * place. Path and region helpers merge all piece outlines, and snapshotPuzzle captures the current
 * layout as a TargetOutline.
 */
package com.renriren.tangram.tangram;

import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.Region;

import app.game.GameObject;
import app.game.TouchState;
import app.progress2.RandomSource;
import app.screens.HudBar;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.common.PlayStage;

import java.util.HashSet;

public class Level extends GameObject {
    public Picture snapshot;
    public TangramPiece[] pieces;
    /**
     * Per-frame flags; onAction clears dragging and hovering at the start of every frame.
     */
    public boolean hovering, dragging, changed;
    public TangramPiece selected;
    /**
     * Offset from the piece's position to the touch point, kept during a drag so the piece does
     * not jump under the finger.
     */
    public float dragOffsetX, dragOffsetY;
    /**
     * Difference between the touch angle and the piece rotation, taken when a rotation starts.
     */
    public int rotationOffset;
    public Action action;
    public TargetOutline target;
    public PlayStage game;

    public Level(PlayStage game) {
        this.game = game;
        snapshot = null;
        selected = null;
    }

    public Level(PlayStage game, TargetOutline target) {
        this(game);
        this.target = target;
    }

    /**
     * Returns the direction of (dx, dy) in whole degrees, with dy growing downward so straight
     * down is 270. Off the axes it uses atan and adds 180 when dx is negative: (1, 1) gives 45 and
     * (-1, 1) gives -45 + 180 = 135, so results run from -89 to 269. (0, 0) falls into the first
     * branch and returns 180.
     */
    public static int angleDegrees(double dx, double dy) {
        int angle;
        if (dy == 0) {
            if (dx > 0) {
                return 0;
            } else {
                return 180;
            }
        } else if (dx == 0) {
            if (dy > 0) {
                return 270;
            } else {
                return 90;
            }
        } else {
            angle = (int) (Math.atan(dy / dx) * 180 / Math.PI);
            if (dx < 0) {
                angle += 180;
            }
        }
        return angle;
    }

    public void updateAll() {
        for (TangramPiece piece : pieces) {
            piece.reset();
        }
    }

    public void setPieces(TangramPiece[] shapes) {
        pieces = shapes;
    }

    public void scatterPieces() {
        for (TangramPiece piece : pieces) {
            // The current layout plus the target offset is stored as the piece's start placement
            // before the piece is moved away.
            piece.startPosition.set(new PointF(
                    piece.position.x + target.offsetX,
                    piece.position.y + target.offsetY));
            piece.startRotation = piece.rotation;
            piece.initiallyMirrored = piece.mirrored;
            piece.position = new PointF(50.0f, 50.0f);
            piece.cachedPath = null;
            // Concave pieces are randomly mirrored, except on the first level of the first pack.
            if (piece.concave && RandomSource.random.nextBoolean()) {
                if (PackManager.levelIndex != 0 || PackManager.packIndex != 0)
                    piece.flipShape(false);
            }
        }
        // This runs as a separate loop so every piece already sits at (50, 50) before any piece
        // checks for overlaps.
        for (TangramPiece piece : pieces) {
            placePiece(piece);
        }

        float cx = HudBar.screenWidth / 2.0f;
        float cy = HudBar.rowHeight + HudBar.textSpan / 2.0f;
        // move away from center
        for (TangramPiece piece : pieces) {
            float dx = piece.position.x - cx;
            float dy = piece.position.y - cy;
            // Each piece is pushed outward along its offset from the centre, so the larger axis
            // offset grows by cx. For example, with cx = 400, dx = 100 and dy = -50, the factor is
            // min(4, 8) = 4 and the piece moves by (400, -200).
            float factor = Math.min(cx / Math.abs(dx), cx / Math.abs(dy));
            piece.position.set(piece.position.x + factor * dx, piece.position.y + factor * dy);
        }
    }

    // Tries random positions and rotations until all vertices lie in the play area;
    // an overlap with another piece causes a retry, at most 50 times.
    public final void placePiece(TangramPiece piece) {
        int rotation;
        PointF pos;
        int tries = 0;
        String kind = piece.kind.name();
        Region pieceRegion;
        boolean overlap;
        pollCandidates:
        while (true) {
            // x falls in [50, width - 50] and y in [rowHeight + 50, rowHeight + textSpan - 50].
            pos = new PointF((float) 50 + (HudBar.screenWidth - 100) * RandomSource.random.nextFloat(),
                    (HudBar.rowHeight + 50) + (HudBar.textSpan - 100) * RandomSource.random.nextFloat()
            );
            // nextInt(360 / snapStep + 1) includes both 0 and 360. For example, a snapStep of 45
            // gives one of the 9 angles 0, 45, …, 360.
            rotation = RandomSource.random.nextInt(360 / piece.snapStep + 1) * piece.snapStep;
            piece.position.set(pos);
            piece.targetPosition.set(pos);
            piece.rotation = rotation;
            piece.snapRotation = rotation;
            piece.snapToBoard();
            pieceRegion = piece.getRegion(5);
            PointF[] vertices = piece.getCurrentVertices();
            for (PointF pt : vertices) {
                if (pt.x < 0 || pt.x > HudBar.screenWidth || pt.y < HudBar.rowHeight || pt.y > Engine.getScreenHeight() - HudBar.iconSize) {
                    // A candidate that falls out of bounds is retried without counting against the
                    // 50-try limit.
                    continue pollCandidates;
                }
            }
            overlap = false;
            for (TangramPiece otherPiece : pieces) {
                if (piece == otherPiece) {
                    continue;
                }
                // quickReject is true when the other region can be ruled out, typically because
                // the bounds do not meet. Because of that, overlap here is a coarse test.
                overlap = !pieceRegion.quickReject(otherPiece.getRegion(5));
                if (overlap) {
                    break;
                }
            }
            if (overlap && tries < 50) {
                tries++;
            } else {
                break;
            }
        }
    }

    public void resetAll() {
        for (TangramPiece piece : pieces) {
            piece.resetTarget();
        }
    }

    public Path getPath() {
        return getPath(1);
    }

    public Path getPath(int delta) {
        // Adds each piece's outline grown by delta and closes it, so the pieces stay as separate
        // closed shapes in one path.
        Path outline = new Path();
        for (TangramPiece shape : pieces) {
            outline.addPath(shape.getOutlinePath(delta));
            outline.close();
        }
        return outline;
    }

    public Region getRegion() {
        return GeometryUtils.pathToRegion(getPath());
    }

    public Region getRegion(int delta) {
        return GeometryUtils.pathToRegion(getPath(delta));
    }

    public Path getOutlinePath() {
        Path outline = new Path();
        for (TangramPiece piece : pieces) {
            outline.addPath(piece.getTransformedPath());
            outline.close();
        }
        return outline;
    }

    public TargetOutline snapshotPuzzle() {
        // Vertices go into a set, so a point equal to one already added is kept once.
        HashSet<PointF> pointsSet = new HashSet<PointF>();
        Path pathSet = new Path();
        for (TangramPiece piece : pieces) {
            PointF[] points = piece.getCurrentVertices();
            for (PointF pt : points) {
                pointsSet.add(pt);
            }
            pathSet.addPath(piece.getOutlinePath(1));
            pathSet.close();
        }
        PointF[] points = new PointF[pointsSet.size()];
        pointsSet.toArray(points);
        return new TargetOutline(pieces, points, pathSet);
    }

    public Region getBoundary() {
        Path outline = new Path();
        for (TangramPiece piece : pieces) {
            outline.addPath(piece.getTransformedPath());
            outline.close();
        }
        Region ret = new Region();
        // Turning the union into a region and back through its boundary path merges touching piece
        // outlines into one shape clipped to the screen.
        Region clip = new Region(0, 0, Engine.getScreenWidth(), Engine.getScreenHeight());
        ret.setPath(outline, clip);
        Path boundaryPath = ret.getBoundaryPath();
        ret.setEmpty();
        ret.setPath(boundaryPath, clip);
        return ret;
    }

    public enum Action {NONE, MOVE, ROTATE}

    public void handlePointer() {
        // handlePointer is called on every frame while the touch is down, so the action and
        // offsets follow the current touch point.
        action = selected.getActionAt(TouchState.touchX, TouchState.touchY);
        switch (action) {
            case NONE:
                releaseSelected();
                break;
            case MOVE:
                // For example, with the piece at (100, 100) and the touch at (110, 95), the offset
                // is (10, -5), and later moves subtract it again.
                dragOffsetX = TouchState.touchX - selected.position.x;
                dragOffsetY = TouchState.touchY - selected.position.y;
                break;
            case ROTATE:
                // For example, with rotation 30 and a touch at 120 degrees, the offset is 90;
                // dragging to 150 degrees then gives rotation 60.
                int delta = -selected.rotation + angleDegrees(
                        TouchState.touchX - selected.position.x,
                        TouchState.touchY - selected.position.y);
                rotationOffset = delta;
                break;
        }
    }

    public void releaseSelected() {
        try {
            if (selected != null) {
                // Snapping commits the rotation first, then the position, and refreshes the board
                // so it sees the new layout.
                TangramApp.tileSetA.play();
                selected.commitSnap();
                selected.snapToBoard();
                selected = null;
                snapshot = null;
                game.board.refresh();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onAction() {
        dragging = false;
        hovering = false;
        // Pieces only update once the stage pulse reaches 1.2; onRender uses the same threshold.
        if (game.pulse >= 1.2f) {
            for (TangramPiece piece : pieces) {
                piece.onAction();
            }
        }
        if (TouchState.down && selected != null) {
            handlePointer();
        }
        // New selection is blocked after the timer finishes, once the solution is shown, or during
        // the tutorial.
        if (TouchState.down && selected == null && !PlayStage.timer2.finished && !TangramApp.commonStage.solutionRevealed && !PlayStage.tutorialActive) {
            TangramPiece closest = null;
            float distance = Float.MAX_VALUE;
            for (TangramPiece piece : pieces) {
                float newDistance = piece.distanceSquaredTo(TouchState.touchX, TouchState.touchY);
                // With <=, a tie goes to the later piece, which is the one drawn on top.
                if (newDistance <= distance) {
                    closest = piece;
                    distance = newDistance;
                }
            }
            // The squared distance is compared with moveRadius squared, which avoids a square
            // root.
            if (distance < (double) TangramPiece.moveRadius * TangramPiece.moveRadius) {
                select(closest);
                handlePointer();
            }
        }
        if (TouchState.moved && selected != null) {
            switch (action) {
                case MOVE:
                    float x = TouchState.touchX - dragOffsetX;
                    float y = TouchState.touchY - dragOffsetY;
                    selected.position.set(x, y);
                    selected.targetPosition.set(x, y);
                    selected.cachedPath = null;
                    break;
                case ROTATE:
                    selected.rotation = angleDegrees(TouchState.touchX - selected.position.x, TouchState.touchY - selected.position.y) - rotationOffset;
                    selected.snapRotation = selected.rotation;
                    selected.cachedPath = null;
                    break;
            }
        }
        // A rotate release commits the snapped angle before snapping position, while a move
        // release only snaps position. The piece stays selected in both cases.
        if (TouchState.released && selected != null && action == Action.ROTATE) {
            selected.commitSnap();
            selected.snapToBoard();
            action = Action.NONE;
        }
        if (TouchState.released && selected != null && action == Action.MOVE) {
            selected.snapToBoard();
            action = Action.NONE;
        }
    }

    // Moves the chosen piece to the end of the array so it is drawn on top.
    public void select(TangramPiece newSelected) {
        // This is a one-pass shift. For example, selecting B in [A, B, C, D] gives [A, C, D, B]:
        // the index skips past B while copying, and B is written to the last slot.
        final int kept = pieces.length - 1;
        int keptStart;
        for (int i = keptStart = 0; i < kept; i++) {
            if (pieces[i] == newSelected) {
                keptStart++;
            }
            pieces[i] = pieces[keptStart++];
        }
        pieces[kept] = newSelected;
        selected = newSelected;
        // The cached snapshot is dropped and the board refreshed because the drawing order has
        // changed.
        snapshot = null;
        game.board.refresh();
        TangramApp.tileSetE.play();
    }

    public void renderSelected() {
        if (selected != null) {
            selected.onRender();
        }
    }

    @Override
    public void onRender() {
        // The target outline is drawn first so pieces cover it. The selected piece is skipped here
        // and drawn through renderSelected, which lets the caller draw it above other layers.
        if (target != null)
            target.onRender();
        if (game.pulse >= 1.2f) {
            for (TangramPiece piece : pieces) {
                if (piece != selected)
                    piece.onRender();
            }
        }
    }
}
