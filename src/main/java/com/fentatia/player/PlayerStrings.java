/*
 * Returns a builder holding start, first, second, the flag, then end, so the flag comes before end
 * even though the parameters list end first.
 */
package com.fentatia.player;

public final class PlayerStrings {
   public static StringBuilder buildWithFlag(String start, String first, String second, String end, boolean flag) {
      return (new StringBuilder(start)).append(first).append(second).append(flag).append(end);
   }
}
