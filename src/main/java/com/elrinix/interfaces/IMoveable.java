/*
 * Exposes two float coordinate pairs, of which only the Pos pair is settable.
 */
package com.elrinix.interfaces;

public interface IMoveable {
	float getX();
	float getY();
	float getPosX();
	float getPosY();
	void setPosX(float x);
	void setPosY(float y);
}
