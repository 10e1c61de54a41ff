/*
 * A base for game screens that the engine drives through IGameStage; subclasses override the empty
 * callbacks. entered is true from onStart to onLeave, paused from onStop to onEnter, and active
 * follows setFocus. status is reset to 0 on start, and markRunning and markFinished set it to 1
 * and 2. When needsMessages is true, onStart and onLeave post handler messages 5 and 6 carrying
 * this stage; postCommand posts message 3 with the command number.
 */
package app.game;

import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import com.renriren.engine.Engine;
import com.renriren.engine.GameRate;
import com.renriren.engine.IGameStage;

public abstract class Stage implements IGameStage {
    public static int MODE_FULL = 0x2;
    public static int MODE_HALF = 0x1;
    
    
    /**
     * Static, so one count is shared by every stage.
     */
    public static  int     frameCount = 0x0; 
    public         boolean active;
    public         boolean entered;
    public         boolean paused;
    public         int     phase;
    
    
    public int    layer;
    public int    status;
    public View   view;
    

    public Object tag;
    public Carousel timer = new Carousel();
    

    public void setLayer(int param) {
        layer = param;
    }

 @Override
	public boolean isPaused() {
		return paused;
	}


    public void applyRate(GameRate param) {
        Engine.setRate(param);
    }


	public void setStatus(int n) {
		this.status = n;
	}

    public void setTag(Object param) {
        tag = param;
    }
    
    
    /**
     * Does nothing without a view. A null listener leaves any listener already on the animation in
     * place, and the game view is invalidated so the animation is drawn.
     */
    public void playAnimation(Animation animation, Animation.AnimationListener animationListener) {
        if (view != null) {
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            view.setAnimation(animation);
            animation.startNow();
            Engine.gameView.invalidate();
        }
    }


    /**
     * Subclasses return true to have onStart and onLeave notify the engine handler.
     */
    public boolean needsMessages() {
        return false;
    }


	@Override
	public void onClose() {
	}

	@Override
	public void onEnter() {
		this.paused = false;
	}

	@Override
	public void onKey(final int n) {
	}

	@Override
	public void onLeave() {
		this.entered = false;
		if (this.needsMessages()) {
			Engine.handler.sendMessage(Engine.handler.obtainMessage(6, 0, 0, this));
		}
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onSensorChanged(final SensorEvent sensorEvent) {
	}

	@Override
	public void onStart() {
		// The engine is prepared before the flags are reset and before the start message is sent.
		Engine.prepareStage();
		this.status = 0;
		this.entered = true;
		this.phase = 0;
		if (this.needsMessages()) {
			Engine.handler.sendMessage(Engine.handler.obtainMessage(5, 0, 0, this));
		}
	}

	@Override
	public void onStop() {
		this.paused = true;
	}

	@Override
	public void onTimer(final int n, final int n2, final int n3) {
	}

	@Override
	public boolean onTouch(MotionEvent me) {
		return false;
	}

	public void postCommand(final int n) {
		Engine.handler.sendMessage(Engine.handler.obtainMessage(3, n, 0, this));
	}

	public void markFinished() {
		this.status = 2;
	}

	public void markRunning() {
		this.status = 1;
	}

	@Override
	public boolean isActive() {
		return this.active;
	}
	
	@Override
	public View getView() {
		return this.view;
	}
	

	@Override
	public View getContentView() {
		return null;
	}
	
	@Override
	public void setFocus(final boolean active) {
		this.active = active;
	}
    

	@Override
	public void setContentView(final View view) {
		this.view = view;
	}


		public int getPhase() {
		return phase;
	}


	public int getLayer() {
		return layer;
	}


	public int getStatus() {
		return status;
	}


	public Object getTag() {
		return tag;
	}


	public boolean isEntered() {
		return entered;
	}


	/**
	 * Returns the same flag as isPaused.
	 */
	public boolean isPaused2() {
		return paused;
	}
	
	public void setPhase(int newPhase) {
		this.phase = newPhase;
	}
}
