package com.solrotix.utilities;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.solrotix.sharedcomponents.R;

/**
 * Parsing helpers return -1 on empty or bad input, so -1 cannot be told apart from a real -1.
 */
public class NumberFormatUtils {

    /**
     * Convenience method to get a long form a String
     *
     * @param idString the string to convert to a long
     * @return the long that the string represents or -1 if it could not be converted
     */
    public static long getLong(String idString) {
        if (!TextUtils.isEmpty(idString)) {
            try {
                // Leading or trailing spaces make this throw; the error is logged without
                // crashing.
                return Long.valueOf(idString);
            } catch (NumberFormatException nfe) {
                CrashlyticsHelper.logException(nfe);
            }
        }
        return -1;
    }

    /**
     * Convenience method to get a int form a String
     *
     * @param intString the string to convert to a int
     * @return the int that the string represents or -1 if it could not be converted
     */
    public static int getInteger(String intString) {
        if (!TextUtils.isEmpty(intString)) {
            try {
                return Integer.parseInt(intString);
            } catch (NumberFormatException nfe) {
                CrashlyticsHelper.logException(nfe);
            }
        }
        return -1;
    }

    /**
     * Convenience method to get a color int form a String
     *
     * @param colorStr the string to convert to a int
     * @return the color int that the string represents, or the espn_red color if the string is empty
     */
    public static int getColorInteger(Context context, String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            // Accepts "ff0000" as well as "#ff0000".
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            // An invalid color string throws IllegalArgumentException out of this method, unlike
            // the number helpers.
            return Color.parseColor(colorStr);
        } else {
            // The color int is turned back into "#aarrggbb" hex, for example 0xFFCC0000 gives
            // "#ffcc0000".
            return Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(context, R.color.espn_red)));
        }
    }
}
