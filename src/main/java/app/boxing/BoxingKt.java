/*
 * Wraps each Java primitive type in its boxed object for callers that need an object rather than a
 * primitive. Each method only converts its argument and returns the result.
 */
package app.boxing;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class BoxingKt {

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Boolean boxBoolean(boolean value) {
      // Autoboxing here goes through Boolean.valueOf, so only the two shared Boolean instances are
      // ever returned.
      return value;
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Byte boxByte(byte value) {
      return value;
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Character boxChar(char value) {
      // Unlike the Boolean and Byte methods, this method and the ones below construct a new object
      // on every call. Two results for the same value are therefore equal but not identical.
      return new Character(value);
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Double boxDouble(double value) {
      return new Double(value);
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Float boxFloat(float value) {
      return new Float(value);
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Integer boxInt(int value) {
      return new Integer(value);
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Long boxLong(long value) {
      return new Long(value);
   }

   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   @NotNull
   public static final Short boxShort(short value) {
      return new Short(value);
   }
}
