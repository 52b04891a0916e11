/*
 * Appends first, separator, second and suffix to builder in that order, with each boolean written
 * as true or false.
 */
package com.fentatia.player;

public final class BooleanStringAppender {
   public static void append(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }
}
