/*
 * Fills a raw URL template with string arguments by mapping the %@ and %u placeholders to Java's
 * %s before calling String.format; when there are no arguments or the template is empty, the
 * template is returned unchanged.
 */
package com.solrotix.utilities;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.IllegalFormatConversionException;
import java.util.UnknownFormatConversionException;

public class NetworkUtils {
    /**
     * Replaces placeholders {@code %@}  or {@code %u} with {@code %s} then calls {@code String.format()} with the arguments
     * @param URLString
     * @param params
     */
    public static String formatRawURL(String URLString, String ... params) {
        if (params != null && params.length > 0 && !TextUtils.isEmpty(URLString)) {
            String format = URLString.replaceAll("%@", "%s").replaceAll("%u", "%s");

            try {
                URLString = String.format(format, (Object[]) params);
            } catch (IllegalFormatConversionException | UnknownFormatConversionException e) {
                try {
                    // Percent-escapes in a URL can break Formatter, so %s is first shielded as
                    // %25s; decoding then turns the escapes into plain characters and %25s back
                    // into %s. For example, a%2Fb/%s with x gives a/b/x. Any further failure
                    // returns null.
                    URLString = String.format(URLDecoder.decode(format.replace("%s", "%25s"), "UTF-8"), (Object[]) params);
                } catch (Exception e1) {
                    return null;
                }
            }
        }
        return URLString;
    }
}
