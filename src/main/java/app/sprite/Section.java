/*
 * A named run of frames that AnimPlayer plays in order.
 */
package app.sprite;

public final class Section {

	public String name;
	public Frame[] frames;
	
}
