/*
 * Appends prefix, value and suffix to the caller's builder and returns all of its text, so 5 with
 * "t=" and "ms" on an empty builder gives "t=5ms".
 */
package com.fentatia.player.delegates.debug;

public final class DebugLabelFormatter {
    public static String format(long value, String prefix, String suffix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
