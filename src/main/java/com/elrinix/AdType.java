/*
 * Ad format choices. valuesCustom returns a newly allocated array of the constants in declaration
 * order.
 */
package com.elrinix;

public enum AdType
{
   BANNER,
   SQUARE,
   SMARTBANNER;

   public static AdType[] valuesCustom()
   {
      AdType[] types = values();
      int length = types.length;
      AdType[] copy = new AdType[length];
      System.arraycopy(types, 0, copy, 0, length);
      return copy;
   }
}
