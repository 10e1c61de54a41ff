/*
 * Tracks single-pointer touch state in static fields fed by handleEvent, with coordinates
 * multiplied by Engine.scaleX and Engine.scaleY. pressed, moved and released are one-shot flags
 * that events set and clear() drops together; reset() zeroes everything.
 */
package com.elrinix;

import android.view.MotionEvent;

public final class TouchState
{
	public static long downTime;

	public static boolean active;
	public static boolean pressed;
	public static boolean moved;
	public static boolean released;

	public static int touchX;
	public static int touchY;

	public static int downX;
	public static int downY;

	public static void clear() {
		moved = pressed = released = false;
	}

	public static void reset()
	{
		touchX = 0;
		touchY = 0;
		downX  = 0;
		downY  = 0;

		active = false;

		downTime = 0;

		moved = false;
		pressed = false;
		released = false;
	}

	public static boolean handleEvent(MotionEvent event)
	{
		// Other actions, such as multi-touch pointer events, change nothing but are still reported
		// as handled.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			active = true;
			pressed = true;
			touchX = (int)( event.getX() * Engine.scaleX );
			touchY = (int)( event.getY() * Engine.scaleY );
			downX = touchX;
			downY = touchY;
			// The press time comes from Engine.eventTime, not from the event itself.
			downTime = Engine.eventTime;
			break;
		case MotionEvent.ACTION_MOVE:
			active = true;
			moved = true;
			touchX = (int)( event.getX() * Engine.scaleX );
			touchY = (int)( event.getY() * Engine.scaleY );
			break;
		// Ending a touch leaves touchX and touchY at the last position seen.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_CANCEL:
			active = false;
			pressed = false;
			moved = false;
			released = true;
			break;
		}

		return(true);
	}
}
