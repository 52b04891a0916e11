/*
 * Appends four pieces to a caller's StringBuilder in fixed order.
 */
package com.fentatia.player.conviva;

public final class DelimitedTextAppender {
    /**
     * For "x", "on=", ";" and true, appends "xon=true;".
     */
    public static void appendDelimited(String previousSuffix, String prefix, String suffix, StringBuilder stringBuilder, boolean condition) {
        stringBuilder.append(previousSuffix);
        stringBuilder.append(prefix);
        stringBuilder.append(condition);
        stringBuilder.append(suffix);
    }
}
