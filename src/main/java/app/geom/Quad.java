package app.geom;

import game.core.Vector2;

/**
 * Four corners, in order top left, top right, bottom right, bottom left, moved, scaled and rotated
 * together; contains tells whether a point lies inside (a convex quad).
 */
public final class Quad
{
   public final Vector2[] corners = { new Vector2(), new Vector2(), new Vector2(), new Vector2() };

   public Vector2 getTopLeft()     { return corners[0]; }
   public Vector2 getTopRight()    { return corners[1]; }
   public Vector2 getBottomRight() { return corners[2]; }
   public Vector2 getBottomLeft()  { return corners[3]; }

   public void translate(float dx, float dy)
   {
      for (Vector2 c : corners)
         c.set(c.x + dx, c.y + dy);
   }

   public void scale(float sx, float sy)
   {
      for (Vector2 c : corners)
         c.set(c.x * sx, c.y * sy);
   }

   /** Rotates about the origin, by an angle in radians. */
   public void rotate(float angle)
   {
      float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
      for (Vector2 c : corners)
         c.set(c.x * cos - c.y * sin, c.x * sin + c.y * cos);
   }

   public boolean contains(Vector2 p)
   {
      boolean positive = false, negative = false;
      for (int i = 0; i < 4; i++)
      {
         Vector2 a = corners[i], b = corners[(i + 1) % 4];
         float cross = (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
         if (cross > 0) positive = true;
         if (cross < 0) negative = true;
      }
      return !(positive && negative);
   }
}
