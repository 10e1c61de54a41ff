/*
 * OpenGL ES renderable that places its bitmap in a texture region (a QuadNode) and draws it from
 * fixed-point vertex arrays. createLayer picks the region, its own TileTexture when standalone or
 * a shared pass from GlRenderer.batch otherwise, builds the quad buffers and marks the pixels for
 * upload. Each draw method but drawPolygon returns early unless GlRenderer.ready and not released,
 * then calls unload(), whose upload() step copies pending pixels into the layer and recycles the
 * Java bitmap. It then asks the layer's tile to upload and issues a triangle strip.
 */
package com.elrinix;

import android.graphics.Bitmap;

import app.util.BufferUtils;

import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An OpenGL ES Image renderable.
 * This uploads the image on GPU Memory on demand.
 */

public final class GlBitmapRenderable extends Renderable
{
	/** Scratch buffers for textured triangles. **/

	public static final IntBuffer vertexBuffer   = BufferUtils.createIntBuffer(6);
	/**
	 * Static six-int buffer holding three texture coordinate pairs, shared by all instances and
	 * refilled on every drawTriangleTextured call.
	 */
	public static final IntBuffer texCoordBuffer = BufferUtils.createIntBuffer(6);
	/**
	 * Quad offset by the pivot, built in createLayer; the rotating and tinting draws use it so
	 * transforms act about the pivot.
	 */
	public IntBuffer centeredVertices;
	/**
	 * Quad at the origin covering width by height, built in createLayer and used by draw().
	 */
	public IntBuffer fullQuadVertices;

	/**
	 * Bitmap from which the texture layer is created.
	 * This can be null after upload on GPU Memory.
	 */

	public Bitmap bitmap;

	/**
	 * The texture layer in which this renderable resides.
	 */

	public QuadNode layer;

	/**
	 * Set by createLayer and cleared once the pixels are in the layer.
	 */
	public boolean needsUpload;
	/**
	 * Chooses an own TileTexture over a shared batch pass in createLayer, and the mode passed to
	 * uploadBitmap in upload.
	 */
	public boolean standalone;

	/**
	 * Releases the texture layer, if any.
	 */

	public void releaseLayer()
	{
		// Clearing the field keeps a second call from releasing the layer again.
		if (layer != null) {
			layer.release();
			layer = null;
		}
	}

	/**
	 * Runs release at collection, which also drops the cache entry and recycles any remaining
	 * bitmap.
	 */
	@Override
	public void finalize() throws Throwable
	{
		release();
		super.finalize();
	}

	/**
	 * Order: a released cached entry is handed back to the renderer first, then pending pixels are
	 * uploaded; upload does nothing until createLayer has set a layer and needsUpload.
	 */
	@Override
	public void unload()
	{
		removeFromCache();
		upload();
	}

	@Override
	public void draw()
	{
		// When the renderer isn't ready the call draws nothing and nothing is queued.
		if (GlRenderer.ready)
		{
			if (released) return;

			// createLayer must have run before any draw, because layer is dereferenced right after
			// this.
			unload();

			GL10 gl = GlRenderer.getGl10();

			// The tile holding this region is uploaded before the draw call reads its texture
			// coordinates from layer.vertexBuffer.
			layer.tile.upload();

			// Two GL_FIXED coordinates per vertex, tightly packed; four strip vertices make the
			// quad.
			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, fullQuadVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawTinted(int x, int y, float r, float s, float a, float b, float c, float alpha)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			layer.tile.upload();

			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0.0f);
			// Radians become degrees (×180/π) about the z axis; with translate, rotate, scale
			// pushed in that order, vertices are scaled, then rotated, then moved to (x, y).
			gl.glRotatef(r * 57.29578f, 0.0f, 0.0f, 1.0f);

			gl.glScalef(s, s, s);

			gl.glVertexPointer(2, GL10.GL_FIXED, 0, centeredVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glColor4f(a, b, c, alpha);
			// GL_MODULATE multiplies each texel by the current colour, giving the tint; the env
			// mode is left set afterwards.
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
			// Colour goes back to opaque white so later draws aren't tinted.
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void drawTriangleTextured(int sx, int sy, int dx, int dy, int ex, int ey, int cx, int cy)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			IntBuffer vbo = vertexBuffer;
			((Buffer) vbo).position(0);
			// Positions are 16.16 fixed point for GL_FIXED: pixel 3 becomes 196608.
			vbo.put(sx * 65536);
			vbo.put(sy * 65536);
			vbo.put(dx * 65536);
			vbo.put(dy * 65536);
			vbo.put(ex * 65536);
			vbo.put(ey * 65536);
			((Buffer) vbo).position(0);

			// After negation, sx - cx equals sx plus the original cx, so each screen vertex
			// samples the texel shifted by (cx, cy) inside the region: bounds.left 64, sx 10, cx 5
			// gives tile x 79.
			cx = -cx;
			cy = -cy;

			final TileTexture tile = layer.tile;
			IntBuffer tbo = texCoordBuffer;
			((Buffer) tbo).position(0);
			// scaleX and scaleY turn a pixel position in the tile into the int value the GL_FIXED
			// texture pointer reads.
			tbo.put(tile.scaleX(layer.bounds.left + (sx - cx)));
			tbo.put(tile.scaleY(layer.bounds.top  + (sy - cy)));
			tbo.put(tile.scaleX(layer.bounds.left + (dx - cx)));
			tbo.put(tile.scaleY(layer.bounds.top  + (dy - cy)));
			tbo.put(tile.scaleX(layer.bounds.left + (ex - cx)));
			tbo.put(tile.scaleY(layer.bounds.top  + (ey - cy)));
			((Buffer) tbo).position(0);

			layer.tile.upload();

			GL10 gl = GlRenderer.getGl10();
			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, vbo);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, tbo);
			// Three strip vertices draw exactly one triangle.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
		}
	}

	@Override
	public void drawRotatedScaledAlpha(int x, int y, float r, float s, float a)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			layer.tile.upload();

			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0.0f);
			gl.glRotatef(r * 57.29578f, 0.0f, 0.0f, 1.0f);

			gl.glScalef(s, s, s);

			gl.glVertexPointer(2, GL10.GL_FIXED, 0, centeredVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			// Opacity rides on the colour's alpha, applied through GL_MODULATE, and is reset to 1
			// after the draw.
			gl.glColor4f(1.0f, 1.0f, 1.0f, a);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawRotatedScaled(int x, int y, float r, float s)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			layer.tile.upload();

			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0.0f);
			gl.glRotatef(r * 57.29578f, 0.0f, 0.0f, 1.0f);

			gl.glScalef(s, s, s);

			gl.glVertexPointer(2, GL10.GL_FIXED, 0, centeredVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawRotated(int x, int y, float r)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			layer.tile.upload();

			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0.0f);
			gl.glRotatef(r * 57.29578f, 0.0f, 0.0f, 1.0f);

			gl.glVertexPointer(2, GL10.GL_FIXED, 0, centeredVertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
		}
	}

	@Override
	public void drawAt(int x, int y)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			// drawAt and the drawRect variants write their quad into the static
			// GlRenderer.texCoordBuffer, used here as vertex positions; drawAt sizes it to this
			// renderable's own width and height.
			IntBuffer vertices = GlRenderer.texCoordBuffer;
			BufferUtils.putRectInt(vertices, x, y, width, height);

			layer.tile.upload();

			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, vertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawPolygon(VertexData data)
	{
		throw new RuntimeException("Not Implemented");
	}

	@Override
	public void drawRect(int x, int y, int width, int height)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			IntBuffer vertices = GlRenderer.texCoordBuffer;
			// Here the quad takes the given width and height, so the whole region is stretched to
			// that size.
			BufferUtils.putRectInt(vertices, x, y, width, height);

			layer.tile.upload();

			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, vertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		}
	}

	@Override
	public void drawRectAlpha(int x, int y, int width, int height, float alpha)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			IntBuffer vertices = GlRenderer.texCoordBuffer;
			BufferUtils.putRectInt(vertices, x, y, width, height);

			layer.tile.upload();

			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, vertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glColor4f(1.0f, 1.0f, 1.0f, alpha);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	@Override
	public void drawRectTinted(int x, int y, int width, int height, float r, float s, float a, float b)
	{
		if (GlRenderer.ready)
		{
			if (released) return;

			unload();

			GL10 gl = GlRenderer.getGl10();

			IntBuffer vertices = GlRenderer.texCoordBuffer;
			BufferUtils.putRectInt(vertices, x, y, width, height);

			layer.tile.upload();

			gl.glVertexPointer  (2, GL10.GL_FIXED, 0, vertices);
			gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, layer.vertexBuffer);
			gl.glColor4f(r, s, a, b);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}

	public void recycleBitmap()
	{
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	/**
	 * Order: cache entry, layer, then bitmap; with released set, every later draw returns early.
	 */
	@Override
	public void release()
	{
		RenderableCache.removeAt(cacheIndex);
		releaseLayer();
		recycleBitmap();
		released = true;
	}

	public void upload()
	{
		// If the bitmap or layer is still null, the upload stays pending and is tried again on the
		// next unload.
		if (needsUpload)
		{
			Bitmap b = bitmap;
			if (b != null)
			{
				QuadNode l = layer;
				if (l != null)
				{
					l.uploadBitmap(b, standalone ? 0 : 2);
					// Recycling after the copy frees the Java pixels, so upload happens once per
					// createLayer.
					recycleBitmap();
					needsUpload = false;
				}
			}
		}
	}

	public void createLayer()
	{
		if (standalone) {
			// Standalone renderables get a TileTexture sized to themselves, and find returns their
			// region in it.
			layer = new TileTexture(width, height, false).find(this);
		} else {
			layer = GlRenderer.batch.obtainPass(this);
		}

		// Fails loudly when no region fits, naming the size, e.g. "Can't insert layer : 512x512".
		if (layer == null) {
			throw new RuntimeException("Can't insert layer : " + width + "x" + height);
		}

		fullQuadVertices = BufferUtils.createRectIndices(0, 0, getWidth(), getHeight());

		final int pivotX = this.pivotX;
		final int pivotY = this.pivotY;

		centeredVertices = BufferUtils.createRectIndices(-pivotX, -pivotY, pivotX, pivotY);

		/** Mark the bitmap for upload on the next unload(). **/

		needsUpload = true;

		// In render mode 1 the pixels go up at once; otherwise they wait for the first draw.
		if (Engine.getRenderMode() == 1)
		{
			unload();
		}
	}
}
