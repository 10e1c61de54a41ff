package com.renriren.engine;

/**
 * Frame pace of the game loop: the time one frame takes, in ms.
 */
public enum GameRate {
	normal(40),
	fast(33),
	faster(25);

	public final int frameMillis;

	GameRate(int frameMillis) {
		this.frameMillis = frameMillis;
	}
}
