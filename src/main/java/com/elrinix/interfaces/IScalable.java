/*
 * Exposes separate float scale factors for x and y, each settable.
 */
package com.elrinix.interfaces;

public interface IScalable {
	float getScaleX();
	float getScaleY();
	void setScaleX(float scaleX);
	void setScaleY(float scaleY);
}
