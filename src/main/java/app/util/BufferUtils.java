package app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public final class BufferUtils {

	/**
	 * Allocates a direct FloatBuffer in native byte order.
	 */
	public final static FloatBuffer createFloatBuffer(int size)
	{
		// Four bytes per float. Direct, native-order buffers are the form Android's OpenGL ES
		// array calls expect.
		return ByteBuffer.allocateDirect(size * 4)
			.order(ByteOrder.nativeOrder())
			.asFloatBuffer();
	}

	/**
	 * Allocates a direct IntBuffer in native byte order.
	 */
	public final static IntBuffer createIntBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size * 4)
			.order(ByteOrder.nativeOrder())
			.asIntBuffer();
	}
	
	/**
	 * Allocates a direct ShortBuffer in native byte order.
	 */
	public final static ShortBuffer createShortBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size * 2)
			.order(ByteOrder.nativeOrder())
			.asShortBuffer();
	}
	
	/**
	 * Returns true if the platform's native byte order is little endian
	 */
	public final static boolean isNativeLittleEndian()
	{
		return ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	}

	// Scale factor for converting coordinates to fixed-point values.
	public final static int fixedScale = 65536;
	
	// Creates an IntBuffer in order to hold a quad.
	public final static IntBuffer createRectIndices(int x1, int y1, int x2, int y2)
	{
		// Eight ints: an x,y pair for each corner, in the order (x1,y1), (x2,y1), (x1,y2),
		// (x2,y2).
		IntBuffer result = ByteBuffer.allocateDirect(8 * 4)
			.order(ByteOrder.nativeOrder())
			.asIntBuffer();
			
		// The int product overflows once a coordinate's magnitude exceeds 32767.
		int i1 = x1 * fixedScale;
		int i2 = y1 * fixedScale;
		int i3 = x2 * fixedScale;
		int i4 = y2 * fixedScale;
		
		result.position(0);
		result.put(i1).put(i2);
		result.put(i3).put(i2);
		result.put(i1).put(i4);
		result.put(i3).put(i4);
		// Rewinds so the buffer is read from the first coordinate.
		result.position(0);
		
		return result;
	}
	
	// Puts the floating point coordinates of a rectangle into a user-supplied IntBuffer.
	public final static void putRectFloat(IntBuffer buf, float x, float y, float width, float height)
	{
		// Float-to-int conversion truncates toward zero.
		int i1 = (int)(x * fixedScale);
		int i2 = (int)(y * fixedScale);
		int i3 = (int)((x + width) * fixedScale);
		int i4 = (int)((y + height) * fixedScale);
		
		// buf needs room for at least eight ints. Writing starts at index 0 whatever its position
		// was, and the buffer is rewound afterwards.
		buf.position(0);
		buf.put(i1).put(i2);
		buf.put(i3).put(i2);
		buf.put(i1).put(i4);
		buf.put(i3).put(i4);
		buf.position(0);
	}

	// Puts the integer coordinates of a rectangle into a user-supplied IntBuffer.
	public final static void putRectInt(IntBuffer buf, int x, int y, int width, int height)
	{
		int i1 = x * fixedScale;
		int i2 = y * fixedScale;
		int i3 = (x + width) * fixedScale;
		int i4 = (y + height) * fixedScale;
		
		buf.position(0);
		buf.put(i1).put(i2);
		buf.put(i3).put(i2);
		buf.put(i1).put(i4);
		buf.put(i3).put(i4);
		buf.position(0);
	}
}
