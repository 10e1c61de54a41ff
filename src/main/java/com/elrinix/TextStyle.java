/*
 * Contract for a text style tied to an owning TextBlock: colour, size and typeface settings,
 * drawing a string at a position on a Canvas, and measuring text into a Rect.
 */
package com.elrinix;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

public interface TextStyle
{
   public TextBlock getOwner();

   public void setColor(int color);

   public int getColor();

   public void draw(Canvas canvas, float startX, float startY, String text);

   public void setSize(float size);

   public Typeface getTypeface();

   public void measure(String text, int length, int width, Rect outSize);

   public void setOwner(TextBlock owner);

   public float getSize();

   public void setTypeface(Typeface typeface);
}
