/*
 * Draws a level into an offscreen buffer and reuses that buffer until something forces a redraw.
 * It also detects when the puzzle is solved. onAction passes touches either to the flip button
 * (shown only while a piece is selected) or to the level. At the end of each drag, isSolved
 * subtracts the pieces' region from the target outline and checks that only tiny gaps remain.
 * onRender redraws the UI and level into the buffer when needed, then draws the buffer, the
 * selected piece and the button on top. The static button bitmaps are also read by HintAnimation
 * and TargetOutline for layout.
 */
package com.renriren.tangram.tangram;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.common.PlayStage;
import com.renriren.tangram.ui.BitmapUtils;

import app.game.GameObject;
import app.game.MathUtil;
import app.game.MenuButton;
import app.game.TouchState;
import app.screens.HudBar;

public class LevelScreen extends GameObject {
	/**
	 * True while the buffer holds an up-to-date picture; clearReady forces the next onRender to
	 * redraw it.
	 */
	public boolean ready;
	public Bitmap buffer;
	public Canvas bufferCanvas;
	public Level level;

	public MenuButton buttonPanel;
	public static final Bitmap buttonNormal;
	public static final Bitmap buttonPressed;
	public static final Bitmap buttonLocked;

	static {
		// Loaded once when the class is initialized, and shared by every instance.
		final int buttonW = TangramApp.scaleInt(155);
		final int buttonH = TangramApp.scaleInt(62);
		// button images by index: normal, pressed, locked
		buttonNormal = BitmapUtils.loadBitmapSized(14, buttonW, buttonH);
		buttonPressed = BitmapUtils.loadBitmapSized(15,
				buttonW, buttonH);
		buttonLocked = BitmapUtils.loadBitmapSized(13,
				buttonW, buttonH);
	}

	public LevelScreen() {
		// The buffer size is fixed from the engine canvas at construction time.
		buffer = Bitmap.createBitmap(Engine.canvas.getWidth(), Engine.canvas.getHeight(), Bitmap.Config.ARGB_8888);
		bufferCanvas = new Canvas(buffer);
		bufferCanvas.setDrawFilter(Engine.drawFilter);

		buttonPanel = new MenuButton();
		buttonPanel.setSound(TangramApp.tileSetD);
		buttonPanel.toggleable = false;
		buttonPanel.setBitmaps(buttonNormal, buttonPressed, buttonPressed, buttonLocked);

		// texture width and height
		buttonPanel.setHeight(buttonNormal.getHeight());
		buttonPanel.setWidth(buttonNormal.getWidth());

		// x and y position
		buttonPanel.setX((Engine.screenWidth() - buttonPanel.getWidth2()) / 2);
		// Placed above the HUD icon row and nudged down by a scaled 7 pixels.
		buttonPanel.setY(Engine.screenHeight() - HudBar.iconSize - buttonNormal.getHeight()
				+ TangramApp.scaleInt(7));
		buttonPanel.setEnabled(true);
		buttonPanel.setVisible(true);
	}

	public void clearReady() {
		ready = false;
	}

	public void loadPack() {
		try {
			// If nextLevel throws, the stage switches to EndPack and the previous level stays
			// assigned.
			level = PackManager.nextLevel(TangramApp.commonStage);
			clearReady();
		} catch (Exception e) {
			TangramApp.selectStageQuietly(TangramApp.Stage.EndPack);
		}
	}

	public boolean isSolved() {
		if (level.target == null) {
			return false;
		}

		final Region uncoveredRegion = getUncoveredRegion();
		return hasOnlySmallGaps(uncoveredRegion);
	}

	public Region getUncoveredRegion() {
		// Works on a copy so that the target's own outlineRegion is not altered.
		final Region uncoveredRegion = new Region(level.target.outlineRegion);
		uncoveredRegion.op(level.getRegion(TangramApp.scaleInt(5)),
				Region.Op.DIFFERENCE);
		return uncoveredRegion;
	}

	public boolean hasOnlySmallGaps(Region uncoveredRegion) {
		final Rect zoneRect = new Rect();
		final RegionIterator it = new RegionIterator(uncoveredRegion);
		// Any single rectangle of the uncovered region with an area above 5 square pixels counts
		// as a real gap. For example, 2x3 = 6 fails while 1x5 = 5 passes. An empty region returns
		// true.
		while (it.next(zoneRect)) {
			int area = zoneRect.height() * zoneRect.width();
			if (area > 5) {
				return false;
			}
		}
		return true;
	}

	public void resetLevel() {
		level.releaseSelected();
		level.target.offsetX = 0;
		level.target.offsetY = 0;
		level.scatterPieces();
		clearReady();
	}

	@Override
	public void onAction() {
		// Captured before level.onAction so that a drag which ends during this frame can still be
		// detected below.
		boolean prevPressed = level.dragging;

		final TangramPiece selected = level.selected;
		if (selected != null) {
			if (!buttonPanel.visible) {
				buttonPanel.setVisible(true);
			}
			buttonPanel.onAction();
			if (buttonPanel.clicked) {
				level.selected.flip();
				// A flip ends the frame early, skipping level input and the solve check.
				return;
			}
		} else if (selected == null) {
			buttonPanel.setVisible(false);
		}

		// Touches that land on the visible button are kept away from the level.
		if (!buttonPanel.visible || !buttonPanel.hitTestPoint(TouchState.touchX, TouchState.touchY)) {
			level.onAction();
		}

		// end of dragging
		if (TouchState.released || (prevPressed == true && level.dragging == false)) {

			// When the puzzle is solved or the timer has run out, the selected piece is settled at
			// its snapped rotation and target position, and it is deselected.
			TangramApp.commonStage.solutionRevealed = isSolved();
			if (TangramApp.commonStage.solutionRevealed
					|| PlayStage.timer2.finished) {
				PlayStage.timer2.stop();
				if (level.selected != null) {
					level.selected.rotation = level.selected.snapRotation;
					// After this line, position and targetPosition refer to the same PointF
					// object.
					level.selected.position = level.selected.targetPosition;
					level.selected = null;
					TangramApp.tileSetA.play();
				}
				clearReady();
			}
		}

	}

	@Override
	public void onRender() {
		if (level.dirty) {
			clearReady();
		}
		// The buffer is redrawn when it is stale, while the pulse animation runs (pulse below
		// 1.2), or once the hint board is almost fully shown.
		if (!ready
				|| TangramApp.commonStage.pulse < 1.2
				|| (TangramApp.commonStage.hint != null && TangramApp.commonStage.hint.boardProgress > 0.99f)) {

			final Canvas previousCanvas = Engine.canvas;
			// Swapping the engine canvas makes the UI and level draw into the buffer; the original
			// canvas is put back after the level has rendered.
			Engine.canvas = bufferCanvas;

			// render the ui
			TangramApp.tangramUi.onRender();

			if (TangramApp.commonStage.hint == null
					|| TangramApp.commonStage.hint.boardProgress < 0.99) {
				if (TangramApp.commonStage.pulse < 1) {
					// Rotates by 50*x*(x-0.45) degrees about (screenWidth/2, 2*screenHeight), a
					// pivot far below the screen, so the board swings. For example, pulse 0 gives
					// x = 1 and a rotation of 27.5 degrees, while pulse 0.5 gives 50*0.5*0.05 =
					// 1.25 degrees.
					float x = 1 - TangramApp.commonStage.pulse;
					Matrix m = new Matrix();
					m.reset();
					m.preRotate(50 * x * (x - .45f));
					m.preTranslate(-HudBar.screenWidth / 2, -2 * Engine.screenHeight());
					m.postTranslate(HudBar.screenWidth / 2, 2 * Engine.screenHeight());
					Engine.canvas.setMatrix(m);
				}
				this.level.onRender();
				if (TangramApp.commonStage.pulse < 1) {
					Engine.canvas.setMatrix(null);
				}
			}

			Engine.canvas = previousCanvas;
			ready = true;
		}


		// The buffer is drawn every frame, whether or not it was just refreshed.
		if (buffer != null) {
			Engine.drawFullscreen(buffer);
		}

		if (TangramApp.commonStage.hint == null) {
			float ratio = Engine.screenHeight() / Engine.baseHeight();
			int infoPanelHeight = (int) (Engine.scale(50) * ratio);
			// The bottom clip keeps the larger of a scaled 62 px and the scaled panel height, so
			// the selected piece never draws over the info panel.
			int clipHeight = MathUtil.maxInt(Engine.scalePx(62), infoPanelHeight);

			// clip the level to make room for the info panel
			Engine.canvas.save();
			Engine.canvas.clipRect(new Rect(Engine.scalePx(10), Engine.scalePx(30), Engine.screenWidth() - Engine.scalePx(10), Engine.screenHeight() - clipHeight));
			// The selected piece is drawn live on top of the cached buffer, so dragging does not
			// require a full redraw.
			level.renderSelected();
			Engine.canvas.restore();
		}

		// The flip button is hidden once the puzzle is solved or time is up.
		if (!PlayStage.timer2.finished && !TangramApp.commonStage.solutionRevealed) {
			buttonPanel.onRender();
		}

	}

}
