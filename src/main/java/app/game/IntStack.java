/*
 * Fixed global stack of up to 16 ints in static fields; push ignores values when full and pop
 * returns 0 when empty.
 */
package app.game;

public final class IntStack {
	public static int size = 0;
	
	public static int CAPACITY = 16;
	
	public static int[] items = new int[16];

	public static boolean hasItems() {
		return size > 0;
	}

	public static int pop() {
		if (size <= 0) {
			return 0;
		}
		size--;
		return items[size];
	}
	
	public static void push(int value) {
		if (size < 16) {
			items[size] = value;
			size++;
		}
	}
}
