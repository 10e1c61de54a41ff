/*
 * Shows a vertical list that follows drags and keeps gliding after release. update, called once
 * per update, begins tracking on a press inside the list area and shifts offset as the finger
 * moves. On release it takes inertia from the VelocityTracker and treats a nearly still release as
 * a tap on the item under the finger. draw clamps offset and draws the items that fall near the
 * list area. Before and after the items, it copies and restores one item height of screen above
 * top and below top+margin, so item parts outside the area are painted over.
 */
package app.sprite;

import app.game.TouchState;
import app.game.VelocityTracker;

public abstract class ScrollView {

	public boolean pressed;
	public VelocityTracker scroller;
	public OffscreenBuffer lowerBuffer;
	public OffscreenBuffer upperBuffer;
	public float offset;
	/**
	 * Net upward drag since the press, in pixels; it is not divided by time.
	 */
	public float velocity;
	public float inertia;
	/**
	 * Last finger y seen, so each move adds only the change since the previous sample.
	 */
	public float lastY;
	
	public abstract int getLeft();
	public abstract int getTop();
	public abstract int getWidth();
	public abstract int getItemCount();
	public abstract int getItemHeight();
	public abstract void drawItem(int position, int x, int y);
	public abstract int getMargin();
	
	public ScrollView() {
		upperBuffer = new OffscreenBuffer(
				getLeft(), 
				getTop() + getMargin(), 
				getLeft() + getWidth(), 
				getTop() + getMargin() + getItemHeight());
		lowerBuffer = new OffscreenBuffer(
				getLeft(), 
				getTop() - getItemHeight(), 
				getLeft() + getWidth(), 
				getTop());
		scroller = VelocityTracker.obtain();
	}

	public void update() {
		if (TouchState.released) {
			if (pressed) {
				pressed = false;
				scroller.addSample( TouchState.touchX, TouchState.touchY );
				scroller.computeVelocity( 100 );
				inertia = scroller.getVelocityY();
				// hardly dragged: the release counts as a tap on an item
				if (Math.abs( velocity ) < 2) {
					// For example, touchY 250, top 40, offset -30 and itemHeight 40 give restPos 7
					// and item 6.
					int restPos = (int)((TouchState.touchY - getTop() - offset + getItemHeight()) / getItemHeight());
					// restPos counts one extra item, so the item index is one less; releases above
					// or below the list report nothing.
					int selected = restPos - 1;
					if (selected >= 0 && selected < getItemCount()) {
						onItemClick(selected);
					}
				}
			}
		} else if (TouchState.down) {
			if (TouchState.hitsRectFrom(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getMargin())) {
				scroller.addSample(TouchState.touchX, TouchState.touchY);
				lastY = TouchState.touchY;
				velocity = 0;
				inertia = 0;
				pressed = true;
			}
		} else if (TouchState.moved) {
			if (pressed) {
				scroller.addSample(TouchState.touchX, TouchState.touchY);
				offset += TouchState.touchY - lastY;
				// Accumulates the opposite sign of offset; back-and-forth drags cancel out.
				velocity += lastY - TouchState.touchY;
				lastY = TouchState.touchY;
			}
		}
		offset += inertia;
		if (inertia != 0) {
			// Decays by a tenth each update, e.g. 20, 18, 16.2, and stops once below 1.
			inertia *= 0.9f;
			if (Math.abs(inertia) < 1) {
				inertia = 0;
			}
		}
	}
	
	public void onItemClick(int position) {}
	
	public void draw() {
		int itemCount = getItemCount();
		if (itemCount == 0) return;
		lowerBuffer.drawTo();
		upperBuffer.drawTo();
		int itemTop = getTop() + getMargin();
		// Example: 10 items of 40 with margin 200 give listHeight 200, so offset stays between
		// -200 and 0.
		int listHeight = itemCount * getItemHeight() - getMargin();
		if (-offset > listHeight) {
			offset = -listHeight;
		}
		if (-offset < 0) {
			offset = 0;
		}
		int scrollY = getTop() + (int) offset;
		for (int i = 0; i < itemCount; i++) {
			// An item is drawn when its top lies within one item height above top, through
			// itemTop.
			if (scrollY > getTop() - getItemHeight() && scrollY <= itemTop) {
				drawItem(i, getLeft(), scrollY);
			}
			scrollY += getItemHeight();
		}
		// Restored after the items so the strips cover item parts outside the list area.
		lowerBuffer.drawFrom();
		upperBuffer.drawFrom();
	}

	public void reset() {
		pressed = false;
		offset = 0;
		velocity = 0;
		inertia = 0;
		lastY = 0;
	}
	
}
