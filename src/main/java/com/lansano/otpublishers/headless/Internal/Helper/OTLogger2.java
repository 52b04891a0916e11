package com.lansano.otpublishers.headless.Internal.Helper;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/**
 * Logs a caught exception after its message: the text, then the exception, at the given level under
 * the given tag.
 */
public final class OTLogger2 {
    private OTLogger2() {
    }

    public static void log(String message, Throwable e, int level, String tag) {
        OTLogger.c(level, tag, message + e);
    }

    public static void logException(String message, Throwable e, int level, String tag) {
        log(message, e, level, tag);
    }
}
