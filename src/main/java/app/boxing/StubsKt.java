/*
 * Groups six public static methods with empty bodies, so a call to any of them does nothing and
 * returns nothing.
 */
package app.boxing;

import kotlin.PublishedApi;

public final class StubsKt {

   @PublishedApi
   public static final void noOpA() {
   }

   @PublishedApi
   public static final void noOpB() {
   }

   @PublishedApi
   public static final void noOpC() {
   }

   @PublishedApi
   public static final void noOpD() {
   }

   @PublishedApi
   public static final void noOpE() {
   }

   @PublishedApi
   public static final void noOpF() {
   }
}
