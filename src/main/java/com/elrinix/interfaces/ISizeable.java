/*
 * Exposes float width, height and pivot coordinates, each readable and settable on its own.
 */
package com.elrinix.interfaces;

public interface ISizeable {
	float getWidth();
	float getHeight();
	void setWidth(float width);
	void setHeight(float height);
	float getPivotX();
	float getPivotY();
	void setPivotX(float pivotX);
	void setPivotY(float pivotY);
}
