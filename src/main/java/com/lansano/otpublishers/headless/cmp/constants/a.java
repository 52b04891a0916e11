/*
 * Logs a named null value under the SafeUnWrapUtil tag; non-null input does nothing, and nothing
 * is thrown.
 */
package com.lansano.otpublishers.headless.cmp.constants;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class a {
    public static void a(Object value, String name) {
        if (value == null) {
            OTLogger.h("SafeUnWrapUtil", "Null value detected: ".concat(name));
        }
    }
}
