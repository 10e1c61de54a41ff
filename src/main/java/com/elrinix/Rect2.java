/*
 * Axis-aligned integer rectangle used as a node's region in the texture packer.
 */
package com.elrinix;

public final class Rect2 {
  public int left;
  public int right;
  public int width;
  public int height;
  public int top;
  public int bottom;

  public Rect2(int l, int t, int r, int b) {
    left = l;
    top = t;
    right = r;
    bottom = b;
    // width and height are computed once here and don't follow later changes to the edge fields.
    width = r - l;
    height = b - t;
  }

  // 0 - does not fit, 1 - fits exactly, -1 - fits with space left
  public int classify(int width, int height) {
    if (width > this.width || height > this.height) {
      return 0;
    }
    if (this.width == width && this.height == height) {
      return 1;
    }
    return -1;
  }
}
