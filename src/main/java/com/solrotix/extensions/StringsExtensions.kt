package com.solrotix.extensions

import com.solrotix.utilities.CrashlyticsHelper

/**
 * Formats with this pattern; if that throws, retries with [pString] as a fallback pattern, and
 * returns "" when that is null or also fails.
 */
fun String.formatOrException(pString: String?, vararg args: Any?): String {
    return try {
        String.format(this, *args)
    } catch (e: Exception) {
        (throws {
            pString?.let { String.format(pString, *args) }
        } ?: "")
    }
}

/** Runs [block], reporting any exception and returning null in that case. */
fun <R> throws(block: () -> R) =
    try {
        block()
    } catch (e: Exception) {
        CrashlyticsHelper.logAndReportException(e)
        null
    }
