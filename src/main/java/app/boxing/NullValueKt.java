/*
 * Offers one helper that discards its argument and always returns null.
 */
package app.boxing;

import kotlin.PublishedApi;

import org.jetbrains.annotations.Nullable;

public final class NullValueKt {

   @PublishedApi
   @Nullable
   public static final Object nullify(@Nullable Object value) {
      return null;
   }
}
