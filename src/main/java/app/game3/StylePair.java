/*
 * Draws each string twice at the same origin through two text styles, outline first and fill on
 * top. Setters for color, size, typeface and owner go to both styles, while the getters and
 * measure read the outline alone.
 */
package app.game3;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

/**
 * Two styles drawn one over the other, the outline first and the fill on top; sizes are measured
 * with the outline, which is the wider.
 */
public class StylePair<A extends TextStyle, B extends TextStyle> implements TextStyle
{
   public A outline;
   public B fill;

   public StylePair(A outline, B fill)
   {
      this.outline = outline;
      this.fill = fill;
   }

   public TextBlock getOwner()                 { return outline.getOwner(); }
   /**
    * Both styles take the same color here, so an outline of a different color has to be set
    * afterwards through the public outline field.
    */
   public void setColor(int color)             { outline.setColor(color); fill.setColor(color); }
   public int getColor()                       { return outline.getColor(); }
   public void setSize(float size)             { outline.setSize(size); fill.setSize(size); }
   public float getSize()                      { return outline.getSize(); }
   public Typeface getTypeface()               { return outline.getTypeface(); }
   public void setTypeface(Typeface typeface)  { outline.setTypeface(typeface); fill.setTypeface(typeface); }
   public void setOwner(TextBlock owner)       { outline.setOwner(owner); fill.setOwner(owner); }

   public void draw(Canvas canvas, float startX, float startY, String text)
   {
      outline.draw(canvas, startX, startY, text);
      fill.draw(canvas, startX, startY, text);
   }

   public void measure(String text, int length, int width, Rect outSize)
   {
      outline.measure(text, length, width, outSize);
   }
}
