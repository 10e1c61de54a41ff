/*
 * Holds one static method that accepts an AdConfig and does nothing.
 */
package com.elrinix;

public final class NoOp
{
	public static final void ignore(@SuppressWarnings("unused") AdConfig config)
	{
	}
}
