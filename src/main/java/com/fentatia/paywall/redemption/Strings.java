/*
 * Copies text into a StringBuilder presized to capacity and returns the result; a negative
 * capacity throws.
 */
package com.fentatia.paywall.redemption;

public final class Strings {
   public static String buildString(int capacity, String text) {
      return (new StringBuilder(capacity)).append(text).toString();
   }
}
