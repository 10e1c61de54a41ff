/*
 * Declares a single argument-free hook, onRender, with no result.
 */
package com.elrinix.interfaces;

public interface IRenderable {
	void onRender();
}
