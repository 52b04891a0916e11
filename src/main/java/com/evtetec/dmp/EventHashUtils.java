package com.evtetec.dmp;

import com.solrotix.analytics.event.video.VideoLoadData;

/**
 * Hash step and StringBuilder helpers.
 */
public final class EventHashUtils {

    /**
     * Adds the field's hash to {@code hash} and multiplies the sum by {@code nonEmpty}.
     */
    public static int combineHash(
            VideoLoadData field,
            int hash,
            int nonEmpty) {
        // Throws NullPointerException when field is null; the product wraps on int overflow, so
        // large hashes can turn negative.
        return nonEmpty * (hash + field.hashCode());
    }

    /**
     * Appends two longs, each followed by a string, to the builder.
     */
    public static void appendLongs(
            StringBuilder sb,
            Long first,
            String separator,
            Long second,
            String suffix) {
        // A null Long is appended as the text "null" rather than failing, so null first and second
        // give "null" plus separator plus "null" plus suffix.
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
