/*
 * Concatenates prefix, the map's string form and suffix; a null map appears as the text null.
 */
package com.evtetec.commerce.container.view;

import java.util.Map;

public final class KeyFormatter {
    public static String formatTrustedArchData(String prefix, String suffix, Map map) {
        return new StringBuilder(prefix).append(map).append(suffix).toString();
    }
}
