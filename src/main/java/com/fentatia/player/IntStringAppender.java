/*
 * Appends first, separator, second and suffix to builder in order; a null Integer is appended as
 * the text null.
 */
package com.fentatia.player;

public final class IntStringAppender {
   public static void append(StringBuilder builder, Integer first, String separator, Integer second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }
}
