/*
 * Declares a logger interface whose logNonFatal does nothing unless overridden.
 */
package com.evtetec.dmp

interface AppLogger {
    fun logNonFatal(message: String, exception: Throwable? = null, attributes: () -> Map<String, String?> = { emptyMap() }) {
    }
}
