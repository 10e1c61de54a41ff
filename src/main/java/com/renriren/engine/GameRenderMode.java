package com.renriren.engine;

/**
 * How frames are produced: Realtime draws every frame of the loop.
 */
public enum GameRenderMode {
	Realtime
}
