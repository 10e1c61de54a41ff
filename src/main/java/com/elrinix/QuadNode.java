/*
 * Packs bitmaps into rectangular regions of one shared texture by keeping a binary tree of nodes
 * over the texture area. insert walks down the tree, splits a free leaf into two children along
 * the axis with more spare room, and marks a leaf loaded once the request fills it exactly,
 * storing texture coordinates for it in vertexBuffer. Every node shares its parent's tile, so
 * coordinates and uploads go to the same TileTexture. release frees a loaded node, and removeChild
 * then collapses parents whose children are both empty, walking back up toward the root.
 */
package com.elrinix;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import util.BitmapUtil;
import app.util.BufferUtils;

/**
 * A node of a binary tree that packs bitmaps into regions of one shared
 * texture.
 */
public final class QuadNode {

  /**
   * firstChild and secondChild are set together in insert and cleared together in removeChild, so
   * a non-leaf always has both, which insert relies on when it descends.
   */
  public QuadNode firstChild;
  public QuadNode parent;
  /**
   * Eight ints giving the corners in the order top-left, top-right, bottom-left, bottom-right,
   * each scaled so 65536 spans the whole texture; null until the node is loaded and again after
   * release.
   */
  public IntBuffer vertexBuffer;
  public QuadNode secondChild;

  /**
   * True only for a leaf that holds a bitmap; such a leaf refuses further inserts.
   */
  public boolean loaded;
  public Rect2 bounds;
  public TileTexture tile;

  public QuadNode(QuadNode parent, int left, int top, int right, int bottom) {
    bounds = new Rect2(left, top, right, bottom);
    if (parent != null) {
      // Children inherit the tile; the root gets its tile from TileTexture after construction.
      tile = parent.tile;
    }
    this.parent = parent;
    loaded = false;
  }

  /**
   * Uploads bitmap to texture.
   * 
   * @param clampMode
   *          0 uploads the bitmap as the whole texture, 1 clears the node
   *          region and copies the bitmap inside a 4 pixel margin, 2 also
   *          repeats the edge pixels into the margin to avoid edge pixels
   *          bleeding.
   */
  public void uploadBitmap(Bitmap bitmap, int clampMode) {
    GL10 gl = GlRenderer.getGl10();
    // Binds the tile's texture, creating its storage first when dirty, so the calls below write
    // into it.
    tile.upload();
    if (clampMode == 0) {
      // Replaces level 0 of the bound texture with the bitmap itself, ignoring this node's bounds.
      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    } else if (clampMode == 1) {
      // Clears the node's whole region with the fill buffer first, so leftovers from an earlier
      // bitmap don't show in the margin.
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left, bounds.top,
          bounds.width, bounds.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
          GlRenderer.fillBuffer);
      // The bitmap goes 4 pixels in from the node's corner, matching the margin that insert
      // reserves when the tile clamps edges.
      GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 4, bounds.top
          + 4, bitmap);
    } else if (clampMode == 2) {
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left, bounds.top,
          bounds.width, bounds.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
          GlRenderer.fillBuffer);

      int[] pixels = BitmapUtil.getPixels(bitmap);

      // converts ARGB pixels to the RGBA byte order expected by GL
      boolean littleEndian = BufferUtils.isNativeLittleEndian();
      // GL reads GL_RGBA with GL_UNSIGNED_BYTE as the bytes R, G, B, A in memory; on a
      // little-endian machine the lowest byte of an int comes first, so red goes into the low byte
      // there and into the high byte otherwise. The conversion is in place, so the edge arrays
      // built later from pixels already have this order.
      for (int i = pixels.length - 1; i >= 0; --i) {
        int r = (pixels[i] >> 16) & 0xFF;
        int g = (pixels[i] >> 8) & 0xFF;
        int b = (pixels[i]) & 0xFF;
        int a = (pixels[i] >> 24) & 0xFF;
        if (littleEndian) {
          pixels[i] = (a << 24) | (b << 16) | (g << 8) | (r);
        } else {
          pixels[i] = r << 24 | g << 16 | b << 8 | a;
        }
      }

      IntBuffer buff = IntBuffer.wrap(pixels);
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 4, bounds.top + 4,
          bitmap.getWidth(), bitmap.getHeight(), GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      // A row of width plus 6: three copies of the first pixel, the bitmap's top row, then three
      // copies of its last pixel. For width 10 that is 16 entries written from x = left+1 to
      // left+16, covering the three-pixel border on both sides including the corners.
      int[] edge = new int[bitmap.getWidth() + 6];
      edge[0] = pixels[0];
      edge[1] = edge[0];
      edge[2] = edge[0];
      for (int i = 3; i < bitmap.getWidth() + 3; ++i) {
        edge[i] = pixels[i - 3];
      }
      edge[bitmap.getWidth() + 3] = pixels[bitmap.getWidth() - 1];
      edge[bitmap.getWidth() + 4] = pixels[bitmap.getWidth() - 1];
      edge[bitmap.getWidth() + 5] = pixels[bitmap.getWidth() - 1];
      buff = IntBuffer.wrap(edge);

      // The same row goes to the three rows just above the bitmap, at top+3, top+2 and top+1; the
      // outermost margin row at top keeps the cleared fill.
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 3,
          bitmap.getWidth() + 6, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 2,
          bitmap.getWidth() + 6, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 1,
          bitmap.getWidth() + 6, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);

      // Rebuilds the row from the bitmap's last row, whose first pixel is at index
      // width*(height-1) and last at width*height-1, for the three rows below the bitmap.
      edge[0] = pixels[bitmap.getWidth() * (bitmap.getHeight() - 1)];
      edge[1] = pixels[bitmap.getWidth() * (bitmap.getHeight() - 1)];
      edge[2] = pixels[bitmap.getWidth() * (bitmap.getHeight() - 1)];
      for (int i = 3; i < bitmap.getWidth() + 3; ++i) {
        edge[i] = pixels[bitmap.getWidth() * (bitmap.getHeight() - 1) + i - 3];
      }
      edge[bitmap.getWidth() + 3] = pixels[bitmap.getWidth() * bitmap.getHeight() - 1];
      edge[bitmap.getWidth() + 4] = pixels[bitmap.getWidth() * bitmap.getHeight() - 1];
      edge[bitmap.getWidth() + 5] = pixels[bitmap.getWidth() * bitmap.getHeight() - 1];
      buff = IntBuffer.wrap(edge);

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 4
          + bitmap.getHeight(), bitmap.getWidth() + 6, 1, GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 4
          + bitmap.getHeight() + 1, bitmap.getWidth() + 6, 1, GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 4
          + bitmap.getHeight() + 2, bitmap.getWidth() + 6, 1, GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);

      // The bitmap's left column, index width*i for row i, is copied into columns left+3, left+2
      // and left+1; it spans the height only because the corners already came from the rows.
      edge = new int[bitmap.getHeight()];
      for (int i = 0; i < bitmap.getHeight(); ++i) {
        edge[i] = pixels[bitmap.getWidth() * i];
      }
      buff = IntBuffer.wrap(edge);
      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 3, bounds.top + 4,
          1, bitmap.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 2, bounds.top + 4,
          1, bitmap.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 1, bounds.top + 4,
          1, bitmap.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      // Index width*(i+1)-1 is the last pixel of row i; this right column fills the three columns
      // after the bitmap, from left+4+width on.
      for (int i = 0; i < bitmap.getHeight(); ++i) {
        edge[i] = pixels[bitmap.getWidth() * (i + 1) - 1];
      }
      buff = IntBuffer.wrap(edge);

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 4
          + bitmap.getWidth(), bounds.top + 4, 1, bitmap.getHeight(),
          GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 4
          + bitmap.getWidth() + 1,
          bounds.top + 4, 1, bitmap.getHeight(), GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);
      buff.rewind();

      gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, bounds.left + 4
          + bitmap.getWidth() + 2,
          bounds.top + 4, 1, bitmap.getHeight(), GL10.GL_RGBA,
          GL10.GL_UNSIGNED_BYTE, buff);
    }
  }

  /**
   * Frees this node and lets the parent drop its children once both are empty.
   */
  public void release() {
    // The root is never released.
    if (parent == null) {
      return;
    }
    // Only a loaded node is cleared; releasing an unloaded node does nothing.
    if (loaded) {
      vertexBuffer = null;
      loaded = false;
      GlRenderer.getGl10();
      parent.removeChild(this);
    }
  }

  /**
   * Inserts a bitmap into the tree. Returns the node that holds it, or null
   * when it does not fit.
   */
  public QuadNode insert(GlBitmapRenderable g) {
    QuadNode ret;
    // Inner nodes try the first child and fall back to the second, so the top or left part fills
    // before the rest.
    if (!isLeaf()) {
      ret = firstChild.insert(g);
      return ret == null ? secondChild.insert(g) : ret;
    }
    if (loaded) {
      return null;
    }
    int gwidth;
    int gheight;
    // With clamped edges the request grows by 8 to hold a 4 pixel margin on every side; a 32x16
    // bitmap needs a 40x24 region.
    if (tile.clampEdges) {
      gwidth = g.width + 8;
      gheight = g.height + 8;
    } else {
      gwidth = g.width;
      gheight = g.height;
    }
    // Too big gives null, an exact match takes this leaf, and the remaining result, room to spare,
    // falls through to the split below.
    switch (bounds.classify(gwidth, gheight)) {
    case 0:
      return null;
    case 1:
      loaded = true;
      g.layer = this;
      vertexBuffer = BufferUtils.createIntBuffer(8);
      int left;
      int right;
      int top;
      int bottom;
      // Coordinates point at the bitmap inside the margin, so a 40x24 node at 0,0 maps pixels 4 to
      // 36 across and 4 to 20 down.
      if (tile.clampEdges) {
        left = tile.scaleX(bounds.left + 4);
        top = tile.scaleY(bounds.top + 4);
        right = tile.scaleX(bounds.right - 4);
        bottom = tile.scaleY(bounds.bottom - 4);
      } else {
        left = tile.scaleX(bounds.left);
        top = tile.scaleY(bounds.top);
        right = tile.scaleX(bounds.right);
        bottom = tile.scaleY(bounds.bottom);
      }
      vertexBuffer.position(0);
      vertexBuffer.put(left);
      vertexBuffer.put(top);
      vertexBuffer.put(right);
      vertexBuffer.put(top);
      vertexBuffer.put(left);
      vertexBuffer.put(bottom);
      vertexBuffer.put(right);
      vertexBuffer.put(bottom);
      // Rewinds so readers start at the first coordinate.
      vertexBuffer.position(0);
      return this;
    }
    // Cuts a child exactly as wide or as tall as the request, along the axis with more spare room.
    // For a 256x256 leaf and a 64x32 request without clamping, the spare is 192 wide and 224 high,
    // so a 256x32 strip is cut on top; inserting there splits it into 64x32 and 192x32, and the
    // 64x32 node fits exactly and is returned.
    if (bounds.width - gwidth > bounds.height - gheight) {
      firstChild = new QuadNode(this, bounds.left, bounds.top, bounds.left
          + gwidth,
          bounds.bottom);
      secondChild = new QuadNode(this, bounds.left + gwidth, bounds.top,
          bounds.right, bounds.bottom);
    } else {
      firstChild = new QuadNode(this, bounds.left, bounds.top, bounds.right,
          bounds.top + gheight);
      secondChild = new QuadNode(this, bounds.left, bounds.top + gheight,
          bounds.right, bounds.bottom);
    }
    return firstChild.insert(g);
  }

  // include loaded check
  public boolean isEmpty() {
    // An inner node is never empty, even when all its leaves are free.
    return firstChild == null && secondChild == null && !loaded;
  }

  /**
   * A missing child counts as empty.
   */
  public final boolean isFirstChildEmpty() {
    return firstChild == null ? true : firstChild.isEmpty();
  }

  public boolean isLeaf() {
    return firstChild == null && secondChild == null;
  }

  public final boolean isSecondChildEmpty() {
    return secondChild == null ? true : secondChild.isEmpty();
  }

  public void removeChild(QuadNode child) {
    // Ignores nodes that are not children of this one.
    if ((child == null) || (firstChild != child && secondChild != child)) {
      return;
    }
    // Collapses only when both children are empty leaves; this node then becomes a free leaf again
    // and asks its own parent to check in turn. At the root the children are kept.
    if (isFirstChildEmpty() && isSecondChildEmpty()) {
      if (parent == null) {
        return;
      }
      GlRenderer.getGl10();
      firstChild = null;
      secondChild = null;
      parent.removeChild(this);
    }
  }

}
