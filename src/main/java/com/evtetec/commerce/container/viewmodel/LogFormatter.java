/*
 * Appends a map and then three strings to a builder the caller supplies, changing that builder in
 * place.
 */
package com.evtetec.commerce.container.viewmodel;

import java.util.Map;

public final class LogFormatter {
    public static void appendParts(String str, String str2, String str3, StringBuilder sb, Map map) {
        // The map goes first even though it is the last parameter. For example, appendParts("a",
        // "b", "c", sb, {k=v}) adds {k=v}abc, and a null map adds the text null.
        sb.append(map);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }
}
