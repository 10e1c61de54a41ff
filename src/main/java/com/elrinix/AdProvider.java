/*
 * Lists the ad sources. valuesCustom returns a separately allocated array of the constants in
 * declaration order.
 */
package com.elrinix;

public enum AdProvider
{
   DEBUG,
   AUTOPROMO,
   ADMOBMEDIATION,
   MOPUB,
   AMAZON;

   public static AdProvider[] valuesCustom()
   {
      AdProvider[] providers = values();
      int length = providers.length;
      AdProvider[] copy = new AdProvider[length];
      System.arraycopy(providers, 0, copy, 0, length);
      return copy;
   }
}
