/*
 * Exposes one float rotation value through a getter and a setter.
 */
package com.elrinix.interfaces;

public interface IRotable {
	float getRotation();
	void setRotation(float rotation);
}
