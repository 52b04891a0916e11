/*
 * Appends the two strings, then the long, to the caller's builder, in that order.
 */
package com.fentatia.player.subtitle;

public final class SubtitleTextAppender {

    public static void appendParts(long hrs, String min, String s, StringBuilder bitrateText) {
        bitrateText.append(min);
        bitrateText.append(s);
        bitrateText.append(hrs);
    }
}
