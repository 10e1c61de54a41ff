package com.elrinix.interfaces;

/** Receives the touches Engine.processTouches reads off TouchState; true when handled. */
public interface ITouchable {
	boolean onTouchDown(int x, int y);
	boolean onTouchMove(int x, int y);
	boolean onTouchUp(int x, int y);
}
