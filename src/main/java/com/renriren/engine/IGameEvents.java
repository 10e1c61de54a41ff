/*
 * Two callbacks, onAction and onRender, which GameList forwards to each of its elements on every
 * pass.
 */
package com.renriren.engine;

public interface IGameEvents
{
	void onAction();
	void onRender();
}
