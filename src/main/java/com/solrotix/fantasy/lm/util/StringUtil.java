package com.solrotix.fantasy.lm.util;

import java.util.List;

public class StringUtil {
    /**
     * Joins the values in their order, with the separator between each two.
     */
    public static String join(List<String> values, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }
}
