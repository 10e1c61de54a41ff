/*
 * Pages a grid of items left and right by swiping. update, called once per update, reads
 * TouchState. A press on the grid area starts a drag, and moving more than the padding turns it
 * into a swipe. A swipe shifts scrollX and recomputes the selected page. On release the grid snaps
 * to that page, or a tap reports the item under the finger through onItemClick. Between drags
 * scrollX eases from anchor to fieldY. drawItems places the pages side by side, offset by scrollX,
 * and draws one page marker per page.
 */
package app.sprite;

import app.game.MathUtil;
import app.game.TouchState;
import com.renriren.engine.Engine;

public abstract class GridPicker {
	
	/**
	 * Top y of the grid; drawing and tap hit-testing start here.
	 */
	public int itemSize;
	
	public int spacing = 10;
	public int scrollX;
	/**
	 * Scroll position the easing starts from.
	 */
	public int anchor;
	/**
	 * Target scroll x of the snapped page, -selected * contentWidth.
	 */
	public int fieldY;
	public int touchStart;
	public boolean dragging;
	public boolean flinging;
	public int selected;
	/**
	 * Easing fraction, raised by 0.1 each idle update, not a speed.
	 */
	public float velocity;
	
	public abstract int getColumns();
	public abstract int getItemCount();
	public abstract int getCellHeight();
	public abstract int getCellWidth();
	public abstract int getRows();
	public abstract int getPageStep();
	public abstract void drawCell(int position, int x, int y, boolean selected);
	public abstract void drawPage(int position, int x, int y, boolean selected);
	public abstract void onItemClick(int position);
	
	public int getPageSize() {
		return getColumns() * getRows();
	}
	
	public int getPageCount() {
		// Rounds up: 13 items on 12-cell pages give 12/12 + 1 = 2 pages; zero items give (-1)/12 =
		// 0, so 1 page.
		return MathUtil.maxInt((getItemCount() - 1) / getPageSize(), 0) + 1;
	}
	
	public int getContentHeight() {
		return getRows() * getCellHeight();
	}
	public int getContentWidth() {
		return getColumns() * getCellWidth();
	}
	
	public int getSpacing() {
		return spacing;
	}
	public int getPadding() {
		return 16;
	}
	public int getSelected() {
		return selected;
	}
	public int getItemSize() {
		return itemSize;
	}

	public void update() {
		if (TouchState.down) {
			if (TouchState.hitsRectFrom(0, getItemSize(), Engine.screenWidth, getContentHeight() + getSpacing())) {
				dragging = true;
				// touchStart records the press x so movement can be measured against it.
				touchStart = TouchState.touchX;
			}
		} else if (TouchState.moved) {
			if (dragging) {
				if (flinging) {
					int delta = TouchState.touchX - touchStart;
					scrollX += delta;
					// Example: contentWidth 240 and scrollX -360 give (-360 + 120) / 240 = -1, so
					// page 1; the result is clamped to the existing pages.
					selected = MathUtil.clampInt( -MathUtil.floor( (float)(scrollX + (getContentWidth() >> 1)) / getContentWidth() ), 0, getPageCount() - 1 );
					touchStart = TouchState.touchX;
					// Follows the finger, so the ease after release starts where the swipe left
					// off.
					anchor = scrollX;
				} else if (Math.abs( TouchState.touchX - touchStart ) > getPadding()) {
					flinging = true;
				}
			}
		} else if (TouchState.released) {
			if (dragging) {
				fieldY = -selected * getContentWidth();
				dragging = false;
				velocity = 0;
				// A swipe only snaps; the tap branch runs when the finger never moved past the
				// padding.
				if (flinging) {
					flinging = false;
				} else {
					// a tap inside the grid selects the cell under the touch on the current page
					if (Math.abs( fieldY - anchor ) < 10 && TouchState.hitsRect( 160, getItemSize() + (getContentHeight() >> 1), getContentWidth() >> 1, getContentHeight() >> 1 )) {
						// The grid is centred across 320 and starts at getItemSize() vertically. For example, contentWidth 240 puts it
						// at x 40, so touchX 130 with 60-wide cells is column 1. Clamping keeps
						// edge touches inside the grid.
						int posX = (320 - getContentWidth()) / 2;
						int tappedX = (TouchState.touchX - posX) / getCellWidth();
						posX = MathUtil.clampInt( tappedX, 0, getColumns() - 1 );
						int posY = getItemSize();
						int tappedY = (TouchState.touchY - posY) / getCellHeight();
						posY = MathUtil.clampInt( tappedY, 0, getRows() - 1 );
						// nth is the cell within the page; adding earlier pages and clamping makes
						// a tap on an empty cell of the last page report the last item.
						int nth = (posY * getColumns()) + posX;
						onItemClick(MathUtil.clampInt( nth + (selected * getPageSize()), 0, getItemCount() - 1 ));
					}
					// Easing from fieldY to fieldY puts scrollX straight on the snapped page.
					anchor = fieldY;
				}
			}
		}
		if (!dragging && velocity < 1) {
			// After about ten idle updates velocity passes 1 and easing stops until a release or
			// reset sets it to 0.
			scrollX = (int) MathUtil.lerpEaseOut( anchor, fieldY, velocity += 0.1f );
		}
	}

	public void drawItems() {
		int item = 0;
		int pageCount = getPageCount();
		int posX = (320 - getContentWidth()) / 2;
		int posY = getItemSize();
		int labelY = getItemSize() + getContentHeight() + getSpacing();
		for (int p = 0; p < pageCount; p++) {
			for (int y = 0; y < getRows(); y++) {
				for (int x = 0; x < getColumns(); x++) {
					if (item < getItemCount()) {
						// Page p lies one contentWidth further right; x and y are cell centres,
						// and item keeps counting through empty cells.
						drawCell(item, posX + scrollX + getContentWidth() * p + (getCellWidth() * x) + (getCellWidth() >> 1), posY + (getCellHeight() * y) + (getCellHeight() >> 1), false);
					}
					item++;
				}
			}
			// Markers sit pageStep apart, centred on x 160.
			drawPage(p, (160 - ((pageCount * getPageStep()) / 2) + (getPageStep() * p)), labelY, p == selected);
		}
	}

	public void reset() {
		dragging = false;
		velocity = 0;
		fieldY = 0;
		selected = 0;
		touchStart = 0;
		anchor = 0;
		scrollX = 0;
	}
	
	public void setSpacing(int space) {
		this.spacing = space;
	}
	
	public void setItemSize(int size) {
		this.itemSize = size;
	}
}
