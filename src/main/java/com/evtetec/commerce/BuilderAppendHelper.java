/*
 * Appends a boolean and then three strings, in that order, to a StringBuilder supplied by the
 * caller.
 */
package com.evtetec.commerce;

public final class BuilderAppendHelper {
   public static void appendParts(String first, String second, String third, StringBuilder builder, boolean flag) {
      // The flag goes first, so true with "a", "b", "c" appends "trueabc"; a null string appends
      // "null".
      builder.append(flag);
      builder.append(first);
      builder.append(second);
      builder.append(third);
   }
}
