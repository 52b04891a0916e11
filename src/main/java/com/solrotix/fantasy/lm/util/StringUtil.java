package com.solrotix.fantasy.lm.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {
    /**
     * Joins the values in their order, with the separator between each two.
     */
    public static String join(List<String> values, String separator) {
        return TextUtils.join(separator, values);
    }
}
