/*
 * Stands in for the consent SDK's (com.lansano.otpublishers) colour helper that a minified build named
 * androidx.compose.material.r: a(fallback, colour) is the colour that the string gives ("#RRGGBB", "#AARRGGBB"
 * or a colour name), or the fallback when the string is empty or no colour.
 */
package androidx.compose.material;

import android.graphics.Color;

public final class r {
    private r() {
    }

    public static int a(int fallback, String color) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
