/*
 * Base stage with timed enter and leave transitions. onEnter or startEnter sets Enter, and
 * onAction then moves progress from 1 to 0 over 700 ms before switching to Active. onLeave starts
 * Leave, where progress climbs from 0 to 1; when it finishes, the state is cleared and any
 * pendingStage is selected. onRender rotates the canvas about a pivot far below the screen by an
 * angle derived from progress, and active2 is true only on ticks processed in the Active state.
 */
package com.renriren.tangram.ui;

import android.graphics.Matrix;
import android.os.SystemClock;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;

import app.game.Stage;

public abstract class MyGameStage extends Stage {
	public static final float transitionFactor = 0.7f;
	//transitions
	public long currentTime = 0;
	public float progress;
	public boolean mirrored = false;
	public State state;
	public Matrix transform;
	public long stateStartTime = 0;
	public int centerX, centerY;
	public boolean active2;
	public void applyEnterTransform() {
		if (state==State.Enter) {
			if (transform==null) {
				transform = new Matrix();
			}
			// factor = progress·(progress−0.45). At progress 1 it is 0.55, giving 27.5 degrees; it
			// turns slightly negative below 0.45, so the swing overshoots before settling at 0.
			float factor = progress*(progress-0.45f);
			if (mirrored) {
				factor = -factor;
			}
			transform.reset();
			transform.preRotate(factor*50);
			// With the translations on either side, the rotation turns about (centerX, centerY)
			// instead of the canvas origin.
			transform.preTranslate(-centerX, -centerY);
			transform.postTranslate(centerX, centerY);
			Engine.canvas.setMatrix(transform);
		}
	}
	public void applyLeaveTransform() {
		if (state==State.Leave) {
			if (transform==null) {
				transform = new Matrix();
			}
			float factor = progress*(progress-0.45f);
			if (mirrored) {
				factor = -factor;
			}
			transform.reset();
			// Leaving rotates in the opposite direction to entering for the same progress.
			transform.preRotate(factor*-50);
			transform.preTranslate(-centerX, -centerY);
			transform.postTranslate(centerX, centerY);
			Engine.canvas.setMatrix(transform);
		}
	}
	public boolean hasState() {
		return state!=null;
	}
	public void setMirrored(boolean mirrored) {
		this.mirrored = mirrored;
	}
	public void startEnter() {
		state = State.Enter;
		active2 = false;
		currentTime = stateStartTime = SystemClock.elapsedRealtime();
	}
	public TangramApp.Stage pendingStage = null;
	/**
	 * The target stage is only recorded here; it is selected when the Leave transition completes
	 * in onAction.
	 */
	public void switchTo(TangramApp.Stage stage, boolean mirrored) {
		if (stage==TangramApp.Stage.InGame || stage==TangramApp.Stage.ChooseLevel) {
			TangramApp.tangramUi.hideBanner();
		}
		this.mirrored = mirrored;
		onLeave();
		pendingStage = stage;
	}
	public void switchTo(TangramApp.Stage stage) {
		switchTo(stage, false);
	}
	public static enum State { Enter, Active, Leave};
	@Override
	public void onEnter() {
		state = State.Enter;
		centerX = Engine.getWidth()/2;
		// Placing the pivot at twice the screen height makes the rotation sweep the content
		// sideways in an arc.
		centerY = Engine.getHeight()*2;
		progress = 1;
		active2 = false;
		pendingStage = null;
		currentTime = stateStartTime = SystemClock.elapsedRealtime();
	}
	@Override
	public void onAction() {
		// Cleared on every tick so that only the Active branch can report true.
		active2 = false;
		if (state==null) {
			return;
		}
		currentTime = SystemClock.elapsedRealtime();
		switch (state) {
		case Enter:
			float elapsed = (currentTime-stateStartTime)/700.0f;
			progress = 1-elapsed;
			if (elapsed>=1) {
				state = State.Active;
				progress = 0f;
			}
			break;
		case Leave:
			progress = (currentTime-stateStartTime)/700.0f;
			if (progress>=1) {
				// After leaving, the state becomes null and onAction does nothing until the stage
				// is entered again.
				state = null;
				progress = 1;
				if (pendingStage != null)
					TangramApp.selectStage(pendingStage, mirrored);
			}
			break;
		case Active:
			active2 = true;
			break;
		}
	}
	@Override
	public void onLeave() {
		state = State.Leave;
		active2 = false;
		currentTime = stateStartTime = SystemClock.elapsedRealtime();
	}
	public void clearTransform() {
		Engine.canvas.setMatrix(null);
	}
	@Override
	public void onRender() {
		// Each apply method checks the state first, so at most one of them sets the canvas matrix;
		// clearTransform resets it.
		this.applyLeaveTransform();
		this.applyEnterTransform();
	}
	
}
