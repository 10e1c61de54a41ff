/*
 * A one-row carousel with the same touch handling as a paged grid, one item per step. update,
 * called once per update, drags on a press and turns movement past the padding into a swipe. A
 * swipe shifts scrollX and recomputes selected. A release sets pending to the selected item's
 * position, and a tap reports the selected item through onSnap. Idle updates ease scrollX from
 * anchor to pending. scrollTo sets a new target. drawItems centres items around x 160 and draws a
 * row of labels below them.
 */
package app.sprite;

import app.game.MathUtil;
import app.game.TouchState;
import com.renriren.engine.Engine;

public abstract class HorizontalPicker {
	
	public int itemSize;
	public int spacing = 10;
	public int scrollX;
	public int anchor;
	/**
	 * Target scroll x, -selected * itemWidth.
	 */
	public int pending;
	public int touchStart;
	public boolean dragging;
	public boolean flinging;
	public int selected;
	public float velocity;
	
	public abstract int getItemCount();
	public abstract int getItemWidth();
	public abstract int getPickerHeight();
	public abstract int getRowStep();
	public abstract void drawItem(int position, int x, int y, boolean selecting);
	public abstract void drawLabel(int position, int x, int y, boolean selecting);
	public abstract void onSnap(int position);
	
	public int getPadding() {
		return 16;
	}
	public int getSelected() {
		return selected;
	}
	public int getSpacing() {
		return spacing;
	}
	public int getItemSize() {
		return itemSize;
	}

	public void update() {
		if (TouchState.down) {
			if (TouchState.hitsRectFrom(0, getItemSize(), Engine.screenWidth, getPickerHeight() + getSpacing())) {
				dragging = true;
				touchStart = TouchState.touchX;
			}
		} else if (TouchState.moved) {
			if (dragging) {
				if (flinging) {
					int selDelta = TouchState.touchX - touchStart;
					scrollX += selDelta;
					// Example: itemWidth 100 and scrollX -150 give (-150 + 50) / 100 = -1, so item
					// 1, clamped to the item range.
					selected = MathUtil.clampInt( -MathUtil.floor( (float)(scrollX + (getItemWidth() >> 1)) / getItemWidth() ), 0, getItemCount() - 1 );
					touchStart = TouchState.touchX;
					anchor = scrollX;
				} else if (Math.abs( TouchState.touchX - touchStart ) > getPadding()) {
					flinging = true;
				}
			}
		} else if (TouchState.released) {
			if (dragging) {
				pending = -selected * getItemWidth();
				dragging = false;
				velocity = 0;
				if (flinging) {
					flinging = false;
				} else {
					// A tap reports the current selection, not the item under the finger; setting
					// anchor to pending puts scrollX straight on it.
					onSnap(selected);
					anchor = pending;
				}
			}
		}
		// ease the scroll position from anchor towards the snapped position
		if (!dragging && velocity < 1) {
			scrollX = (int) MathUtil.lerpEaseOut( anchor, pending, velocity += 0.1f );
		}
	}

	public void drawItems() {
		int y = getItemSize();
		int vlabel = y + getPickerHeight() + getSpacing();
		for (int i = 0; i < getItemCount(); i++) {
			// Item i sits i widths right of centre, shifted by scrollX; at scrollX -selected *
			// itemWidth the selected item is centred at 160.
			drawItem(i, scrollX + (160 - (getItemWidth() / 2) + (getItemWidth() * i)), y, i == selected);
			// Labels do not scroll; they sit rowStep apart, centred on 160.
			drawLabel(i, (160 - ((getItemCount() * getRowStep()) / 2) + (getRowStep() * i)), vlabel, i == selected);
		}
	}

	public void reset() {
		dragging = false;
		velocity = 0;
		pending = 0;
		selected = 0;
		touchStart = 0;
		anchor = 0;
		scrollX = 0;
	}

	public void scrollTo(int position) {
		anchor = 0;
		velocity = 0;
		// Example: position 5 with 3 items clamps to 2, so the target is -2 * itemWidth; anchor 0
		// makes the ease start from scroll 0.
		pending = -MathUtil.clampInt( position, 0, getItemCount() - 1 ) * getItemWidth();
	}
	
	public void setSpacing(int space) {
		this.spacing = space;
	}
	
	public void setItemSize(int size) {
		this.itemSize = size;
	}
}
