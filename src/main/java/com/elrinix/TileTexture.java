/*
 * Owns one OpenGL texture used as an atlas and the QuadNode tree that divides it. find places a
 * bitmap by inserting it into the tree. upload creates the texture when it is dirty, allocating
 * empty storage of the full size, and then binds it, so nodes can write their bitmaps into it with
 * sub-image uploads. scaleX and scaleY turn pixel positions into texture coordinates where 65536
 * spans the whole texture.
 */
package com.elrinix;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import app.util.BufferUtils;

public final class TileTexture {

  // keeps a 4 pixel margin around each bitmap and clamps texture wrapping
  public boolean clampEdges;

  public boolean dirty;
  public QuadNode root;

  public int textureId;

  public int textureWidth;
  public int textureHeight;

  public TileTexture(int w, int h, boolean clamp) {
    // The root has no parent to inherit a tile from, so it is set here.
    root = new QuadNode(null, 0, 0, w, h);
    root.tile = this;
    clampEdges = clamp;
    textureWidth = w;
    textureHeight = h;
    // Starting dirty makes the first upload create the texture.
    dirty = true;
  }

  /**
   * Draws the whole texture over the screen.
   */
  public void draw(GL10 gl) {
    IntBuffer indices = BufferUtils.createRectIndices(0, 0, Engine.getScreenWidth(),
        Engine.getScreenHeight());
    IntBuffer texCoords = BufferUtils.createRectIndices(0, 0, 1, 1);
    // Binds the texture, creating it if needed, before drawing.
    upload();
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
    gl.glVertexPointer(2, GL10.GL_FIXED, 0, indices);
    gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, texCoords);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }

  public QuadNode find(GlBitmapRenderable g) {
    return root.insert(g);
  }

  public void upload() {
    if (dirty) {
      GL10 gl = GlRenderer.getGl10();
      textureId = GlRenderer.genTexture();
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
      gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
          GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
          GL10.GL_LINEAR);
      if (clampEdges) {
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
            GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
            GL10.GL_CLAMP_TO_EDGE);
      } else {
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
            GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
            GL10.GL_REPEAT);
      }
      // Null data allocates the full texture with undefined contents; bitmaps arrive later through
      // sub-image uploads.
      gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, textureWidth,
          textureHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
      // Later calls only bind the existing texture.
      dirty = false;
    }

    GlRenderer.bindTexture(textureId);
  }

  /**
   * The float division runs first. For textureWidth 256 and x 64 this gives 16384.0, truncated
   * toward zero to 16384.
   */
  public int scaleX(float x) {
    return (int) (65536f / textureWidth * x);
  }

  /**
   * Same as scaleX along the height: for textureHeight 512 and y 128, 65536/512 is 128.0, times
   * 128 gives 16384.
   */
  public int scaleY(float y) {
    return (int) (65536f / textureHeight * y);
  }
}
