/*
 * Draws a clipped, vertically scrolling list of GameObject rows supplied by a UIAdapter, and turns
 * per-frame TouchState input into dragging, flinging and row selection. onAction handles input and
 * motion. A press inside the list becomes a drag after 10 px of movement, or a tap on release that
 * is hit-tested against the rows, and releasing a drag starts a fling that decays by friction.
 * onRender lays out and draws the rows from scrollOffset, then draws the scroll bar. Rows are
 * cached per index in itemViews, and tap hit-testing uses the positions that rendering gave them.
 */
package com.renriren.engine.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.util.SparseArray;

import com.renriren.engine.Engine;

import app.game.VelocityTracker;
import app.game.GameObject;
import app.game.TouchState;

public class UIList extends GameObject{
	
	/**
	 * getTotalSize sets the scroll range and the scroll bar scale, getItemSize drives row layout
	 * and the offsets scrollToItem computes, and getView receives the cached row for a position or
	 * null.
	 */
	public static interface UIAdapter {
	    GameObject getView(int position, GameObject object, UIList parent);
	    int getCount();
	    int getTotalSize();
	    int getItemMargin(int index);
	    int getItemSize(int index);
	    Object getItem(int position);
	    long getItemId(int position);
	}
	
	public static interface OnItemClickListener{
		void onItemSelected(int index, UIList parent);
	}
	
	/**
	 * onAction passes 1 when a tap selects a row, and 0 when scrolling stops, hits either end, or
	 * a drag is released with zero speed.
	 */
	public static interface OnScrollListener{
		void onScrolled(UIList parent, int totalScrolled);
	}
	
	/**
	 * Multiplier applied to velocity on each pass; with 0.9, a fling of 20 px per pass drops below
	 * 1 and stops on the 29th decay.
	 */
	public float friction;

	public float velocity;	
	/**
	 * Distance scrolled from the top; while the list is scrollable, onAction keeps it between 0
	 * and getTotalSize() minus the list height.
	 */
	public float scrollOffset;
	public GameObject scrollBar;
	public int flingLimit;

	/**
	 * touching is set only by a press inside the list and gates the move and release handling;
	 * dragging decides whether a release is a tap or a fling.
	 */
	public boolean touching;
	public boolean dragging;
	public float lastTouchY;

	public UIAdapter adapter;
	public OnItemClickListener itemClickListener;
	public OnScrollListener scrollListener;
	/**
	 * Row views keyed by adapter position and reused across frames by passing them back to
	 * getView.
	 */
	public SparseArray<GameObject> itemViews;

    public VelocityTracker scroller;
    
    public GameObject selectedItem;

	/**
	 * Starts with a white 10 by 50 ColorBox as the scroll bar and a friction of 0.9.
	 */
	public UIList(){
		itemViews = new SparseArray<GameObject>();
		
		scrollBar = new ColorBox();
		scrollBar.setWidth(10);
		scrollBar.setHeight(50);
		
		scroller = VelocityTracker.obtain();
		friction = 0.9f;
		flingLimit = 25;
		
		active = visible = true;
	}
	
	public void reset() {
		dragging = false;
		scrollOffset = 0;
		velocity = 0;
		lastTouchY = 0;
	}
	
	public float getFriction() {
		return friction;
	}
	
	public UIAdapter getAdapter() {
		return adapter;
	}
    
	public OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	public OnScrollListener getScrollListener() {
		return scrollListener;
	}
	
	public float getScrollOffset() {
		return scrollOffset;
	}
 
	public GameObject getScrollBar() {
		return scrollBar;
	}
	
	public int getFlingLimit() {
		return flingLimit;
	}
	
	public void setFriction(float friction) {
		this.friction = friction;
	}

	public void setAdapter(UIAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Selects the row at index and scrolls it to the top: the offset is the sum of the sizes of
	 * the rows before it, so sizes 50, 50, 80 and index 2 give 100. The offset isn't clamped here;
	 * onAction clamps it if the list is scrollable. An out-of-range index only deselects.
	 */
	public void scrollToItem(int index) {
		if(selectedItem != null) selectedItem.selected = false;
		
		if (adapter != null) {
			GameObject temp;
			int virtualPosition = 0;
			for (int i = 0, size = adapter.getCount(); i < size; i++) {
				temp = itemViews.get(i);
				if(i == index){
			        if (temp == null) {
			        	temp = adapter.getView(i, null, this);
			            itemViews.put(i, temp);
			        } else {
			            // getView may return an object other than the cached one, and the cache
			            // entry is then replaced in place.
			            GameObject newView = adapter.getView(i, temp, this);
			            if (newView != temp) {
			                int position = itemViews.indexOfKey(i);
			                itemViews.setValueAt(position, newView);
			            }
			            temp = newView;
			        }
			        temp.selected = true;
			        selectedItem = temp;
					scrollOffset = virtualPosition;
				}
				else if(temp != null){
					temp.selected = false;
				}
		        virtualPosition += adapter.getItemSize(i);
			}
		}
	}
	
	/**
	 * Uses the same walk and scroll as scrollToItem, but the row's selected flag takes state,
	 * every other cached row is deselected, and selectedItem is left unchanged.
	 */
	public void setItemActive(int index, boolean state) {
		if (adapter != null) {
			GameObject temp;
			int virtualPosition = 0;
			for (int i = 0, size = adapter.getCount(); i < size; i++) {
				temp = itemViews.get(i);
				if(i == index){
			        if (temp == null) {
			        	temp = adapter.getView(i, null, this);
			            itemViews.put(i, temp);
			        } else {
			            GameObject newView = adapter.getView(i, temp, this);
			            if (newView != temp) {
			                int position = itemViews.indexOfKey(i);
			                itemViews.setValueAt(position, newView);
			            }
			            temp = newView;
			        }
			        if(state) temp.selected = true;
			        else temp.selected = false;
					scrollOffset = virtualPosition;
				}
				else if(temp != null){
					if(state) temp.selected = false;
					else temp.selected = false;
				}
		        virtualPosition += adapter.getItemSize(i);
			}
		}
	}

	/**
	 * Zeroing velocity stops a running fling from carrying the list away from the new offset.
	 */
	public void setScrollOffset(float scrollOffset) {
		this.velocity = 0;
		this.scrollOffset = scrollOffset;
	}

	public void setScrollBar(GameObject scrollBar) {
		this.scrollBar = scrollBar;
	}

	public void setFlingLimit(int flingLimit) {
		this.flingLimit = flingLimit;
	}
	
	public void stopFling() {
		this.dragging = false;
		this.velocity = 0;
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	@Override
	public void onAction() {
		if (visible && adapter != null) {
			int totalSize = adapter.getTotalSize();
			int height = getHeightValue();
			boolean scrollable = totalSize > height;
            // A press counts only when it lands inside the list, and it cancels any running fling.
            if (TouchState.down) {
                if (TouchState.hitsRectFrom((int)getX(), (int)getY(), getWidthValue(), getHeightValue())) {
                    scroller.addSample(TouchState.touchX, TouchState.touchY);
                    lastTouchY = TouchState.touchY;
                    dragging = false;
                    touching = true;
                    velocity = 0;
                }
            }
            else if (TouchState.released) {
                if (touching) {
                    scroller.addSample(TouchState.touchX, TouchState.touchY);
                    scroller.computeVelocity(flingLimit);
                    touching = false;
                    // No drag happened, so this is a tap: the rows are hit-tested against the
                    // positions they currently hold, and the first match is selected.
                    if (!dragging) {
            	    	if(selectedItem != null) selectedItem.selected = false;

                    	GameObject tempObj;
                    	for(int i = 0, count = adapter.getCount(); i<count; i++) {
                    		tempObj = adapter.getView(i, itemViews.get(i), this);
                    		if(TouchState.hitsRectFrom((int)tempObj.getX(), (int)tempObj.getY(),
                    				tempObj.getWidthValue(), tempObj.getHeightValue()-1)) {
                            	tempObj.selected = true;
                            	selectedItem = tempObj;
                                if (scrollListener != null) scrollListener.onScrolled(this, 1);
                                if (itemClickListener != null) itemClickListener.onItemSelected(i, this);
                                break;
                            }
                        }
                    } else {
                        dragging = false;
                        // Negated to match the drag step, where a lower touch Y raises
                        // scrollOffset.
                        velocity = -scroller.getVelocityY();
                        if (scrollListener != null && velocity == 0)
                        	scrollListener.onScrolled(this, 0);
                    }
                }
            }
            else if (TouchState.moved && touching) {
                scroller.addSample(TouchState.touchX, TouchState.touchY);
                // Start dragging only after the finger has moved more than 10 pixels
                if (Math.abs(lastTouchY - TouchState.touchY) > 10 && !dragging) {
                    // Resetting lastTouchY here keeps the 10 px threshold from being applied as a
                    // jump.
                    lastTouchY = TouchState.touchY;
                    dragging = true;
                }
                if (dragging && scrollable) {
                    scrollOffset += lastTouchY - TouchState.touchY;
                    lastTouchY = TouchState.touchY;
                }
            }
            // The offset moves by velocity and is then clamped, so a total of 1000 and a height of
            // 400 allow 0 to 600; after that, velocity decays.
            if (scrollable) {
                if (scrollBar != null) scrollBar.setActive(true);
                scrollOffset += velocity;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    if (scrollListener != null) scrollListener.onScrolled(this, 0);
                    
                } else if (scrollOffset > totalSize - height) {
                    scrollOffset = totalSize - height;
                    if (scrollListener != null) scrollListener.onScrolled(this, 0);
                }
                if (velocity != 0) {
                    velocity *= friction;
                    // Below one pixel per pass the fling ends, and listeners are told that
                    // scrolling stopped.
                    if (Math.abs(velocity) < 1) {
                        velocity = 0;
                        if (scrollListener != null)
                        	scrollListener.onScrolled(this, 0);
                        
                    }
                }
            }
            else {
            	if(scrollBar != null)
            		scrollBar.setActive(false);
            }
		}
	}
	
	@Override
	public void onRender() {
		if (active) {
			// save and restore sit under the same API check, so the canvas stack stays balanced
			// around the clip.
			if (Engine.apiLevel >= Build.VERSION_CODES.O) {
				Engine.canvas.save();
			}
			float x = this.x, y = this.y;
			Engine.setClip((int)x, (int)y, (int)x + this.width, (int)y + this.height);
			if (adapter != null) {
				GameObject temp;
				int size = adapter.getCount();
				
				// leftPosition holds the list's bottom edge and startingIndex the pixel Y of the
				// first row: y 100 with offset 150 puts the first row at -50, which the clip
				// hides.
				int leftPosition = (int) this.y + getHeightValue();

				int startingIndex = (int) (this.y - scrollOffset);
				int nextIndex = startingIndex;
	
				// Rows scrolled above the top are still laid out and drawn; only the clip hides
				// them.
				for (int i = 0; i < size; i++) {
					temp = itemViews.get(i);
			        if (temp == null) {
			        	temp = adapter.getView(i, null, this);
			            itemViews.put(i, temp);
			        } else {
			            GameObject newView = adapter.getView(i, temp, this);
			            if (newView != temp) {
			                int position = itemViews.indexOfKey(i);
			                itemViews.setValueAt(position, newView);
			            }
			            temp = newView;
			        }
			        
					temp.setX(this.x);
					temp.setY(nextIndex);
					temp.setMargin(adapter.getItemMargin(i));
					// Rows span the list's width: they are drawn and hit-tested with it.
					temp.setHalfWidth(getWidthValue());
					temp.setHalfHeight(adapter.getItemSize(i));
					
					temp.onRender();
					
					nextIndex += adapter.getItemSize(i);
					
					// Items below the visible area are not drawn
					if(nextIndex > leftPosition)
						break;
				}
	
				if (scrollBar != null) {
					// The bar travels from the top down to the height minus its own height, in
					// proportion to the offset: offset 300, total 1000, height 400 and a bar of 50
					// give 300 / 600 × 350 = 175.
					int scrollSlideOffset = (int) (scrollOffset / (adapter.getTotalSize() - getHeightValue()) * (getHeightValue() - scrollBar.getHeightValue()));
					scrollBar.setX((int)this.x + getWidthValue() - scrollBar.getWidthValue());
					scrollBar.setY((int)this.y + scrollSlideOffset);
					scrollBar.onRender();
				}
			}
			Engine.clearClip();
			if (Engine.apiLevel >= Build.VERSION_CODES.O) {
				Engine.canvas.restore();
			}
		}
	}

	/**
	 * Filled rectangle used as the default scroll bar; mode 0 draws a plain rectangle, and any
	 * other mode goes to fillStyledRect.
	 */
	public static class ColorBox extends GameObject{
		public int mode = 0;
		public Paint paint;
		
		public ColorBox(){
			paint = new Paint();
			paint.setColor(0xFFFFFFFF);
		}
		
		public ColorBox(int color){
			paint = new Paint();
			paint.setColor(color);
		}
		
		public int getColor() {
			return paint.getColor();
		}
		
		public int getMode() {
			return mode;
		}
		
		public void setColor(int color) {
			paint.setColor(color);
		}
		
		public void setMode(int mode) {
			this.mode = mode;
		}
		
		@Override
		public void onAction() {
		}
		
		@Override
		public void onRender() {
			if(!active)	return;
			// fillStyledRect takes a width and height, while fillRect takes the right and bottom
			// edges.
			if(mode != 0) 
				Engine.fillStyledRect((int)this.x, (int)this.y,
					this.width, this.height, mode, paint);
			else
				Engine.fillRect((int)this.x, (int)this.y,
					(int)this.x + this.width, (int)this.y + this.height, paint);
		}
	}

	public static class ImageBox extends GameObject{
		public Bitmap bitmap;
		
		public ImageBox(){
			bitmap = null;
		}
		
		/**
		 * Takes its size from the bitmap when one loads; otherwise width and height keep their
		 * defaults.
		 */
		public ImageBox(int res){
			bitmap = Engine.loadBitmap(res);
			if(bitmap != null){
				width = bitmap.getWidth();
				height = bitmap.getHeight();
			}
		}

		public ImageBox(Bitmap bitmap){
			this.bitmap = bitmap;
			if(bitmap != null){
				width = bitmap.getWidth();
				height = bitmap.getHeight();
			}
		}
		
		public Bitmap getBitmap() {
			return bitmap;
		}

		/**
		 * Unlike the constructors, this leaves width and height unchanged.
		 */
		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public void onAction() {
		}
		
		@Override
		public void onRender() {
			if(!active || bitmap == null)	return;
			Engine.drawBitmap(bitmap, x, y);
		}
	}
}
