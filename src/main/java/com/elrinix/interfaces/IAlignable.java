/*
 * Exposes integer horizontal and vertical alignment values, each readable and settable.
 */
package com.elrinix.interfaces;

public interface IAlignable {
	int getAlignH();
	int getAlignV();
	void setAlignH(int alignH);
	void setAlignV(int alignV);
}
