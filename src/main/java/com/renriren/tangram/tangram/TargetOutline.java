/*
 * Builds and draws the target silhouette that the pieces must cover. The constructor shifts the
 * given outline, its vertices and each piece's transformed path by one offset that centres the
 * shape between the HUD row and the button panel. The vertex array and the outline path passed in
 * are changed in place. From the outline it derives a pixel region, which is used for solve
 * checks, a boundary path used as a clip, and a shadow path covering everything outside the shape.
 * onRender draws the piece strokes, then the backdrop clipped to the shape, then the blurred
 * shadow.
 */
package com.renriren.tangram.tangram;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.renriren.engine.Engine;
import com.renriren.tangram.ui.BitmapUtils;

import app.game.GameObject;
import app.screens.HudBar;

public class TargetOutline extends GameObject {
	// backdrop image by index
	public static final Bitmap backdrop = BitmapUtils.loadBitmapSized(3,
			Engine.screenWidth(), Engine.screenHeight());
	
	public PointF[] vertices;
	public Path outline;
	public Region outlineRegion;
	public Path boundaryPath;
	public Paint strokePaint;
	public Path pieceOutlines[];
	public Region clipRegion;
	public Region holeRegion;
	public Path shadowPath;
	public Paint shadowPaint;
	public float offsetX;
	public float offsetY;

	public int doubleWidth;
	public int doubleHeight;

	public TargetOutline(TangramPiece[] pieces, PointF[] vertices2, Path outline2) {
		pieceOutlines = new Path[pieces.length];
		for (int i = 0; i < pieceOutlines.length; i++) {
			pieceOutlines[i] = pieces[i].getTransformedPath();
		}

		// boundaries from source shape
		final RectF targetRect = new RectF();
		outline2.computeBounds(targetRect, true);

		// For example, with a screen width of 1080, a shape width of 400 and a left edge of 100,
		// the offset is 340 - 100 = 240, so the shape's left edge moves to 340 and it is centred.
		offsetX = (HudBar.screenWidth - targetRect.width()) / 2 - targetRect.left;
		// Vertically, the shape is centred in the text span below the HUD row, with the button
		// height taken off that span.
		offsetY = HudBar.rowHeight + (HudBar.textSpan - targetRect.height() - LevelScreen.buttonNormal.getHeight()) / 2
				- targetRect.top;

		vertices = vertices2;
		for (PointF p : vertices) {
			// These points are the caller's own objects, so they end up shifted as well.
			p.set(p.x + offsetX, p.y + offsetY);
		}
		outline2.offset(offsetX, offsetY);

		for (Path pieceOutline : pieceOutlines) {
			pieceOutline.offset(offsetX, offsetY);
		}

		outline = outline2;

		final RectF rectF = new RectF();
		outline.computeBounds(rectF, true);
		// Casting to int truncates, so the clip can trim up to a pixel from fractional edges.
		final Region bounds = new Region((int) rectF.left, (int) rectF.top,
				(int) rectF.right, (int) rectF.bottom);
		outlineRegion = new Region();
		outlineRegion.setPath(outline, bounds);

		// The boundary follows the pixel region, so it is stair-stepped rather than the exact
		// path.
		boundaryPath = outlineRegion.getBoundaryPath();

		// setup black stroke paint
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeWidth(7);
		strokePaint.setColor(Color.BLACK);

		doubleWidth = Engine.screenWidth() * 2;
		doubleHeight = Engine.screenHeight() * 2;
		
		// take twice the screen size around the origin
		clipRegion = new Region(-doubleWidth, -doubleHeight, doubleWidth, doubleHeight);
		// take the outline 
		holeRegion = new Region();
		holeRegion.setPath(boundaryPath, clipRegion);
		// keep everything outside the outline
		clipRegion.op(holeRegion, Region.Op.DIFFERENCE);
		// shadow only goes to outside 
		shadowPath = clipRegion.getBoundaryPath();
		
		// blurred black shadow
		shadowPaint = new Paint();
		shadowPaint.setColor(Color.BLACK);
		shadowPaint.setStyle(Paint.Style.FILL);
		// With OUTER, only the blur beyond the path's edges is drawn and not its fill, so the
		// visible result is a soft dark band just inside the shape's edge.
		shadowPaint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
	}

	@Override
	public void onAction() {
		// nothing
	}

	@Override
	public void onRender() { 
		// The strokes are drawn first so that the backdrop, painted afterwards inside the shape,
		// lies over them.
		for (Path pieceOutline: pieceOutlines) {
			Engine.canvas.drawPath(pieceOutline, strokePaint);
		}
		
		// save/restore keeps the outline clip limited to the backdrop draw.
		Engine.canvas.save();
		Engine.canvas.clipPath(boundaryPath); 
		Engine.drawBitmap(backdrop, 20, 20);
		Engine.canvas.restore();
		
		Engine.canvas.drawPath(shadowPath, shadowPaint);
	}
}
