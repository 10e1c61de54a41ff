/*
 * Implements GraphicsApi on OpenGL ES 1.x through EGL, keeping all EGL/GL handles and scratch
 * buffers in static fields shared by every instance. init() picks a config and creates the
 * context. onResizeAlt() runs init if needed, then creates and binds the window surface, sets
 * fixed-function state and a y-down orthographic projection, and sets ready. onPause() drops the
 * surface and clears ready, and release() destroys the context. Most drawing and transform calls
 * do nothing while ready is false. Image loaders decode Android Bitmaps into GlBitmapRenderable
 * objects with a centred pivot before createLayer. Untextured fills turn texturing off and back
 * on, then reset the colour to white.
 */
package com.elrinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import app.util.BufferUtils;
import utils.ColorState;
import app.util.MathUtils2;

public final class GlRenderer extends GraphicsApi
{
	public static final int BYTES_PER_PIXEL = 4;
	public static final int BLEND_SRC = GL10.GL_SRC_ALPHA;
	public static final int BLEND_DST = GL10.GL_ONE_MINUS_SRC_ALPHA;
	
	/**
	 * True only between a successful onResizeAlt and the next onPause or release.
	 */
	public static boolean ready = false;
	/**
	 * Pass index given to flushBatch by present when clearOnPresent is set.
	 */
	public static int clearValue = 0;
	public static boolean clearOnPresent = false;
	public static boolean initialized = false;
	
	public static EGL10 egl;
	public static EGLConfig eglConfig;
	public static EGLContext eglContext;
	public static EGLDisplay eglDisplay;
	public static EGLSurface eglSurface;

	public static GL gl;
	public static GL10 gl10;
	public static GL11 gl11;

	public static ColorState.Color2 currentColor;
	/**
	 * Last id passed to bindTexture. It lets repeated binds of the same texture skip the GL call,
	 * and init resets it to 0.
	 */
	public static int boundTexture;
	/**
	 * Holds 16.16 fixed-point coordinates for the GL_FIXED vertex pointer. init allocates 12 ints
	 * for it.
	 */
	public static IntBuffer vertexBuffer;
	public static IntBuffer texCoordBuffer;
	
	/**
	 * Read once at class load. The batch and fillBuffer below are sized from these values and do
	 * not follow later display changes.
	 */
	public static int screenWidth = Engine.getDisplay().getWidth();
	public static int screenHeight = Engine.getDisplay().getHeight();
	
	public static RenderBatch batch = new RenderBatch(screenWidth, screenHeight);
	public static int fillValue = 0;
	/**
	 * One int per pixel, so a 480 by 800 screen gives 384000 entries.
	 */
	public static int bufferSize = screenWidth * screenHeight;
	public static IntBuffer fillBuffer = IntBuffer.allocate(bufferSize);

	public static int[] tmpInts = new int[1];
	
	static
	{
		// IntBuffer.allocate already yields zeros, so filling is only needed for a nonzero value.
		// The position is rewound afterwards so readers start at the first pixel.
		if(fillValue != 0)
		{
			fillBuffer.position(0);
			
			for(int i = 0; i < bufferSize; ++i)
			{
				fillBuffer.put(fillValue);
			}
			
			fillBuffer.position(0);
		}
	}
	
	/**
	 * Works only if every bind goes through here. A bind made directly on gl10 would leave the
	 * cache stale, and a later bind of the cached id would be skipped.
	 */
	public static void bindTexture(int id)
	{
		if(boundTexture != id)
		{
			boundTexture = id;
			gl10.glBindTexture(GL10.GL_TEXTURE_2D, id);
		}
	}

	/**
	 * Needs the context to be current, which onResizeAlt arranges.
	 */
	public static int genTexture()
	{
		int[] textures = new int[1];
		gl10.glGenTextures(1, textures, 0);
		return textures[0];
	}

	/**
	 * Clears the colour buffer, then draws one pass. RenderBatch.drawPass clamps the value into
	 * the range of existing passes.
	 */
	public static void flushBatch(int value)
	{
		gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		batch.drawPass(gl10, value);
	}

	/**
	 * Tries configs in this order: 5-6-5 non-native, 8-8-8 non-native, 5-6-5 any, 8-8-8 any. All
	 * four require zero alpha, and the first match wins. Engine.glConfigFound is set only on
	 * success. A null result makes init throw.
	 */
	public static EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
	{
		EGLConfig result = null;
		result = findConfig(egl, display, configs, 5, 6, 5, 0, true);
		
		if(result != null)
		{
			Engine.glConfigFound = 1;
			return result;
		}

		result = findConfig(egl, display, configs, 8, 8, 8, 0, true);
		
		if(result != null)
		{
			Engine.glConfigFound = 1;
			return result;
		}

		result = findConfig(egl, display, configs, 5, 6, 5, 0, false);

		if(result != null)
		{
			Engine.glConfigFound = 1;
			return result;
		}

		result = findConfig(egl, display, configs, 8, 8, 8, 0, false);

		if(result != null)
		{
			Engine.glConfigFound = 1;
			return result;
		}

		return null;
	}
	
	public static EGLConfig findConfig(EGL10 egl,
									   EGLDisplay display,
									   EGLConfig[] configs,
									   int redSize,
									   int greenSize,
									   int blueSize,
									   int alphaSize,
									   boolean requireNotNative)
	{
		// Returns the first match in the order the driver listed the configs.
		for(int i = 0, l = configs.length; i < l; ++i)
		{
			if(configMatches(egl, display, configs[i], redSize, greenSize, blueSize, alphaSize, requireNotNative))
			{
				return configs[i];
			}
		}
		
		return null;
	}
	
	public static boolean configMatches(EGL10 egl,
										EGLDisplay display,
										EGLConfig config,
										int redSize,
										int greenSize,
										int blueSize,
										int alphaSize,
										boolean requireNotNative)
	{
		// The ternary chain acts as a short-circuit AND. A failed attribute query yields the
		// default 0, so it can only match a requested size of 0. With requireNotNative set, any
		// config reporting EGL_NATIVE_RENDERABLE is rejected.
		return (requireNotNative && getConfigAttrib(egl, display, config, EGL10.EGL_NATIVE_RENDERABLE, 0) != 0) ? false :
			(getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0) != redSize) ? false :
			(getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0) != greenSize) ? false :
			(getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0) != blueSize) ? false :
			(getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0)	!= alphaSize) ? false : true;
	}
	
	public static int getConfigAttrib(EGL10 egl,
									  EGLDisplay display,
									  EGLConfig config,
									  int attribute,
									  int defaultValue)
	{
		// Writes into the shared one-element tmpInts array, so the value is read back at once,
		// before any other query.
		return egl.eglGetConfigAttrib(display, config, attribute, tmpInts) ? tmpInts[0] : defaultValue;
	}

	@Override
	public void scale(float x, float y)
	{
		if(ready)
		{
			// Composes with the current modelview matrix, which beginFrame resets to identity.
			gl10.glMatrixMode(GL10.GL_MODELVIEW);
			gl10.glScalef(x, y, 1.0f);
		}
	}

	@Override
	public void translate(float x, float y)
	{
		if(ready)
		{
			gl10.glMatrixMode(GL10.GL_MODELVIEW);
			gl10.glTranslatef(x, y, 0);
		}
	}
	
	public static int getScreenHeight()
	{
		return screenHeight;
	}
	
	public static int getScreenWidth()
	{
		return screenWidth;
	}

	@Override
	public void prepare()
	{
		if(batch != null)
			batch.clear();
	}

	@Override
	public void resetClip()
	{
		if(ready)
		{
			gl10.glScissor(0, 0, Engine.surfaceWidth, Engine.surfaceHeight);
			gl10.glDisable(GL10.GL_SCISSOR_TEST);
		}
	}

	@Override
	public void clipRect(int x, int y, int width, int height)
	{
		// glScissor measures from the bottom of the surface, while drawing coordinates run from the
		// top because of the flipped projection, so y is mirrored before it is passed on.
		if(ready)
		{
			gl10.glEnable(GL10.GL_SCISSOR_TEST);
			// With surfaceHeight 800, y 100 and height 50, the scissor box starts 650 pixels from
			// the bottom.
			gl10.glScissor(x, Engine.surfaceHeight - y - height, width, height);
		}
	}

	@Override
	public Renderable createBitmap(int width, int height)
	{
		GlBitmapRenderable result = new GlBitmapRenderable();
		result.bitmap = null;
		result.width = width;
		result.height = height;
		// Pivots use integer halves, so a width of 101 gives 50.
		result.pivotX = width >> 1;
		result.pivotY = height >> 1;
		result.createLayer();
		return result;
	}

	@Override
	public Renderable loadBitmapFromAsset(String filename)
	{
		try
		{
			GlBitmapRenderable result = new GlBitmapRenderable();
			InputStream stream = Engine.getContext().getAssets().open(filename);
			try
			{
				// The stream is closed in finally even when decoding throws. A null decode result
				// fails at getWidth and, like any other exception here, is rethrown wrapped in
				// RuntimeException.
				result.bitmap = BitmapFactory.decodeStream(stream, null, Engine.getBitmapOptions());
			}
			finally
			{
				stream.close();
			}
			result.width = result.bitmap.getWidth();
			result.height = result.bitmap.getHeight();
			result.pivotX = result.width >> 1;
			result.pivotY = result.height >> 1;
			result.createLayer();
			return result;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public Renderable wrapBitmap(Bitmap bitmap)
	{
		GlBitmapRenderable result = new GlBitmapRenderable();
		result.bitmap = bitmap;
		result.width = result.bitmap.getWidth();
		result.height = result.bitmap.getHeight();
		result.pivotX = result.width >> 1;
		result.pivotY = result.height >> 1;
		result.createLayer();
		return result;
	}

	@Override
	public Renderable loadImage(int imageIndex)
	{
		GlBitmapRenderable result = new GlBitmapRenderable();
		result.bitmap = Engine.assetTable.getEntry(imageIndex).decodeBitmapWithOptions(Engine.getBitmapOptions());
		result.width = result.bitmap.getWidth();
		result.height = result.bitmap.getHeight();
		result.pivotX = result.width >> 1;
		result.pivotY = result.height >> 1;
		// Kept so reloadImage can decode the same entry again.
		result.cacheIndex = imageIndex;
		result.createLayer();
		return result;
	}

	@Override
	public Renderable createEmptyImage(int resourceId)
	{
		GlBitmapRenderable result = new GlBitmapRenderable();
		result.bitmap = BitmapFactory.decodeResource(Engine.getContext().getResources(), resourceId, Engine.getBitmapOptions());
		result.width = result.bitmap.getWidth();
		result.height = result.bitmap.getHeight();
		result.pivotX = result.width >> 1;
		result.pivotY = result.height >> 1;
		result.createLayer();
		return result;
	}

	@Override
	public TextBlock createTextRenderer()
	{
		return new BitmapTextBlock();
	}

	@Override
	public Renderable loadResource(int resourceIndex)
	{
		GlBitmapRenderable result = new GlBitmapRenderable();
		result.bitmap = Engine.assetTable.getEntry(resourceIndex).decodeBitmapWithOptions(Engine.getBitmapOptions());
		result.width = result.bitmap.getWidth();
		result.height = result.bitmap.getHeight();
		result.pivotX = result.width >> 1;
		result.pivotY = result.height >> 1;

		// Both sides must be powers of two. Failures throw before cacheIndex, standalone or
		// createLayer are set.
		if(!MathUtils2.isPowerOfTwo(result.width))
		{
			throw new RuntimeException("Layer width must be Power of 2");
		}
		else if(!MathUtils2.isPowerOfTwo(result.height))
		{
			throw new RuntimeException("Layer height must be Power of 2");
		}
		else
		{
			result.cacheIndex = resourceIndex;
			result.standalone = true;
			result.createLayer();
			return result;
		}
	}

	@Override
	public void fillCircle(int x, int y, int width, int height)
	{
		throw new RuntimeException("Not implemented");
	}

	@Override
	public void clearScreen(int color)
	{
		// Draws a full-surface quad rather than calling glClear, so with GL_BLEND enabled a
		// translucent colour blends over the existing content.
		if(ready)
		{
			BufferUtils.putRectInt(vertexBuffer, 0, 0, Engine.surfaceWidth, Engine.surfaceHeight);
			ColorState.setColor(currentColor, color);
			gl10.glColor4f(currentColor.red, currentColor.green, currentColor.blue, currentColor.alpha);
			// Texturing and the texture-coordinate array are switched off for the untextured quad
			// and restored afterwards. The colour is reset to white so later textured draws are
			// not tinted.
			gl10.glDisable(GL10.GL_TEXTURE_2D);
			gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
			gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glEnable(GL10.GL_TEXTURE_2D);
			gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void drawLine(int startX, int startY, int endX, int endY, int color)
	{
		if(ready)
		{
			// coordinates are passed as GL_FIXED values
			vertexBuffer.position(0);
			// Multiplying by 65536 makes 16.16 fixed point, so 3 becomes 196608. Coordinates of
			// 32768 or more overflow int.
			vertexBuffer.put(startX * 65536);
			vertexBuffer.put(startY * 65536);
			vertexBuffer.put(endX * 65536);
			vertexBuffer.put(endY * 65536);
			vertexBuffer.position(0);
			ColorState.setColor(currentColor, color);
			gl10.glColor4f(currentColor.red, currentColor.green, currentColor.blue, currentColor.alpha);
			gl10.glDisable(GL10.GL_TEXTURE_2D);
			gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
			// A loop through two vertices draws the single segment between them.
			gl10.glDrawArrays(GL10.GL_LINE_LOOP, 0, 2);
			gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glEnable(GL10.GL_TEXTURE_2D);
			gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void fillRect(int x, int y, int width, int height, int color)
	{
		if(ready)
		{
			// Same untextured-quad sequence as clearScreen, limited to the given rectangle.
			BufferUtils.putRectInt(vertexBuffer, x, y, width, height);
			ColorState.setColor(currentColor, color);
			gl10.glColor4f(currentColor.red, currentColor.green, currentColor.blue, currentColor.alpha);
			gl10.glDisable(GL10.GL_TEXTURE_2D);
			gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
			gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl10.glEnable(GL10.GL_TEXTURE_2D);
			gl10.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void fillPolygon(Renderable image, Triangulator polygon)
	{
		// Returns without drawing for a null image or a polygon with fewer than 3 points. Any
		// image passed here must be a GlBitmapRenderable.
		if(image == null)
			return;
		
		if(polygon.polygon == null || polygon.polygon.size() < 3)
			return;

		GlBitmapRenderable bmp = ((GlBitmapRenderable) image);
		bmp.removeFromCache();
		bmp.upload();

		IntBuffer va = BufferUtils.createIntBuffer(6);
		IntBuffer ua = BufferUtils.createIntBuffer(6);
		
		bmp.layer.tile.upload();
		// GL keeps these buffers and reads them at each draw, so the two 6-int arrays are refilled
		// for every triangle with their positions rewound to 0.
		gl10.glVertexPointer(2, GL10.GL_FIXED, 0, va);
		gl10.glTexCoordPointer(2, GL10.GL_FIXED, 0, ua);

		// Triangulation runs only once. Later calls reuse the stored triangles.
		if(polygon.triangulated == false)
			polygon.triangulate();

		final int l = polygon.triangles.size();
		
		for(int i = 0; i < l; ++i)
		{
			Triangulator.Triangle t = polygon.triangles.get(i);
			va.position(0);
			va.put((int) (t.vertex1.posX * 65536.0f));
			va.put((int) (t.vertex1.posY * 65536.0f));
			va.put((int) (t.vertex2.posX * 65536.0f));
			va.put((int) (t.vertex2.posY * 65536.0f));
			va.put((int) (t.vertex3.posX * 65536.0f));
			va.put((int) (t.vertex3.posY * 65536.0f));
			va.position(0);
			// texture coordinates are derived from the vertex positions
			ua.position(0);
			// In 16.16 fixed point, multiplying by 1024 gives a texture coordinate of position/64.
			// For example, x of 32 maps to 0.5.
			ua.put((int) (t.vertex1.posX * 1024.0f));
			ua.put((int) (t.vertex1.posY * 1024.0f));
			ua.put((int) (t.vertex2.posX * 1024.0f));
			ua.put((int) (t.vertex2.posY * 1024.0f));
			ua.put((int) (t.vertex3.posX * 1024.0f));
			ua.put((int) (t.vertex3.posY * 1024.0f));
			ua.position(0);
			// Three vertices in a strip make exactly one triangle.
			gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
		}
	}

	@Override
	public void onResize()
	{
		if(gl10 != null)
		{
			gl10.glMatrixMode(GL10.GL_PROJECTION);
			gl10.glLoadIdentity();
			// Top 0 and bottom equal to the viewport height put the origin at the top-left with y
			// growing downward. This leaves the matrix mode at projection, and the transform
			// methods switch back to modelview themselves.
			gl10.glOrthof(0, Engine.getViewportWidth(), Engine.getViewportHeight(), 0, -1, 1);
		}
	}

	@Override
	public void onResizeAlt()
	{
		if(!initialized)
		{
			this.init();
		}

		// A new window surface is created on every call, since onPause destroys the previous one
		// while keeping the context.
		eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, Engine.getSurfaceHolder(), null);
		
		if(eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE)
		{
			throw new RuntimeException("[GL] eglCreateWindowSurface");
		}

		if(!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext))
		{
			throw new RuntimeException("[GL] eglMakeCurrent");
		}

		gl = eglContext.getGL();
		gl10 = (GL10) gl;
		gl11 = (GL11) gl;

		gl10.glClearColor(0, 0, 0, 0);
		gl10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl10.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl10.glShadeModel(GL10.GL_FLAT);
		gl10.glBlendFunc(BLEND_SRC, BLEND_DST);
		gl10.glDisable(GL10.GL_DEPTH_TEST);
		gl10.glDisable(GL10.GL_CULL_FACE);
		gl10.glDisable(GL10.GL_LIGHTING);
	
		// Multisampling is disabled only when the engine flag is off. Otherwise the driver default
		// is kept.
		if(Engine.multisample == false)
		{
			gl10.glDisable(GL10.GL_MULTISAMPLE);
		}

		gl10.glEnable(GL10.GL_DITHER);
		gl10.glEnable(GL10.GL_BLEND);
		// Vertex and texture-coordinate arrays stay enabled as the default state. The untextured
		// fills turn the second one off only for the length of their draw.
		gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl10.glMatrixMode(GL10.GL_PROJECTION);
		gl10.glLoadIdentity();
		gl10.glOrthof(0, Engine.getViewportWidth(), Engine.getViewportHeight(), 0, -1, 1);
		gl10.glMatrixMode(GL10.GL_MODELVIEW);
		gl10.glLoadIdentity();
		ready = true;
	}

	@Override
	public void onPause()
	{
		if(ready)
		{
			ready = false;
			// The surface is unbound from the context before it is destroyed. The context itself
			// and its textures stay alive until release.
			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(eglDisplay, eglSurface);
			eglSurface = null;
		}
	}

	@Override
	public void present()
	{
		if(ready)
		{
			if(clearOnPresent)
				flushBatch(clearValue);
			
			egl.eglSwapBuffers(eglDisplay, eglSurface);
			
			// eglGetError reports the most recent EGL error, so a lost context during the swap
			// surfaces here as an exception.
			if(egl.eglGetError() == EGL11.EGL_CONTEXT_LOST)
			{
				throw new RuntimeException("EGL_CONTEXT_LOST");
			}
		}
	}

	@Override
	public void release()
	{
		// Afterwards, initialized is false, so the next onResizeAlt runs init again and builds a
		// new batch.
		egl.eglDestroyContext(eglDisplay, eglContext);
		egl.eglTerminate(eglDisplay);

		if(batch != null)
		{
			batch.clear();
			batch = null;
		}
		
		initialized = false;
		ready = false;
	}

	public static void deleteTextureHandle(int id)
	{
		// Needs a current context. boundTexture is not changed here.
		int[] textureId = new int[]{id};
		
		gl10.glDeleteTextures(1, textureId, 0);
	}

	public static GL getGl()
	{
		return gl;
	}

	public static GL10 getGl10()
	{
		return gl10;
	}

	public static GL11 getGl11()
	{
		return gl11;
	}

	public static GL11Ext getGl11Ext()
	{
		// The cast assumes the context implements GL11Ext and throws ClassCastException otherwise.
		return (GL11Ext) gl;
	}

	@Override
	public void reloadImage(Renderable image)
	{
		// Only images that carry an asset index (cacheIndex of zero or more) are rebuilt. The
		// bitmap, size and pivot are refreshed before createLayer runs again.
		if(image != null && image.cacheIndex >= 0)
		{
			GlBitmapRenderable bmp = ((GlBitmapRenderable) image);
			bmp.bitmap = Engine.assetTable.getEntry(image.cacheIndex).decodeBitmapWithOptions(Engine.getBitmapOptions());
			bmp.width = bmp.bitmap.getWidth();
			bmp.height = bmp.bitmap.getHeight();
			bmp.pivotX = bmp.width >> 1;
			bmp.pivotY = bmp.height >> 1;
			bmp.released = false;
			bmp.cacheIndex = image.cacheIndex;
			bmp.createLayer();
		}
	}

	@Override
	public void beginFrame()
	{
		// Unlike the other transform methods, this does not check ready, so gl10 must already
		// exist.
		gl10.glMatrixMode(GL10.GL_MODELVIEW);
		gl10.glLoadIdentity();
	}

	@Override
	public void rotate(float radians)
	{
		if(ready)
		{
			gl10.glMatrixMode(GL10.GL_MODELVIEW);
			// 57.29578 is 180/π, converting radians to the degrees glRotatef expects. For example,
			// π/2 becomes 90.
			gl10.glRotatef(radians * 57.29578f, 0, 0, 1);
		}
	}

	@Override
	public void restoreState()
	{
		if(ready)
			gl10.glPopMatrix();
	}
	
	/**
	 * Pushes the stack of the current matrix mode, which the transform methods leave at modelview.
	 * Each call must be matched by restoreState.
	 */
	@Override
	public void saveState()
	{
		if(ready)
			gl10.glPushMatrix();
	}

	@Override
	public void init()
	{
		egl = (EGL10) EGLContext.getEGL();

		if(egl == null)
		{
			throw new RuntimeException("[GL] Null EGL Object");
		}
		
		eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		if(eglDisplay == null)
		{
			throw new RuntimeException("[GL] Null Display Object");
		}

		int[] version = new int[2];
		
		if(!egl.eglInitialize(eglDisplay, version))
		{
			throw new RuntimeException("[GL] Initialize");
		}

		int[] numConfigs = new int[1];
		// The first call only reports the number of configs. The second fills an array of that
		// size.
		egl.eglGetConfigs(eglDisplay, null, 0, numConfigs);
		int numConfigs2 = numConfigs[0];
		EGLConfig[] configs = new EGLConfig[numConfigs2];
		egl.eglGetConfigs(eglDisplay, configs, numConfigs2, null);
		eglConfig = chooseConfig(egl, eglDisplay, configs);
		
		if(eglConfig == null)
		{
			throw new RuntimeException("[GL] eglGetConfigs");
		}
		
		eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
		
		if(eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT)
		{
			throw new RuntimeException("[GL] eglCreateContext");
		}
		
		// Resets the bind cache and scratch state, and replaces the static batch with a fresh one.
		boundTexture = 0;
		currentColor = new ColorState.Color2();
		vertexBuffer = BufferUtils.createIntBuffer(12);
		texCoordBuffer = BufferUtils.createIntBuffer(12);
		batch = new RenderBatch(screenWidth, screenHeight);
		initialized = true;
	}
}
