/*
 * Two-method contract for objects that hold a selected flag, which callers can set and read.
 */
package com.renriren.engine;

public interface Selectable
{
	void setSelected(boolean value);
	
	boolean isSelected();
}
