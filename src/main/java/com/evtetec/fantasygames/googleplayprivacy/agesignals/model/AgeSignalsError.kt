/*
 * Wraps a Play age-signals status code and derives a readable name and a retry flag from that
 * code.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

import com.google.android.play.agesignals.AgeSignalsException

data class AgeSignalsError(
    val code: Int,
    val retryable: Boolean,
) {
    /** Human-readable name for [code]. */
    val name: String =
        when (code) {
            -100 -> "INTERNAL_ERROR"
            -10 -> "SDK_VERSION_OUTDATED"
            -9 -> "APP_NOT_OWNED"
            -8 -> "CLIENT_TRANSIENT_ERROR"
            -7 -> "PLAY_SERVICES_VERSION_OUTDATED"
            -6 -> "PLAY_STORE_VERSION_OUTDATED"
            -5 -> "CANNOT_BIND_TO_SERVICE"
            -4 -> "PLAY_SERVICES_NOT_FOUND"
            -3 -> "NETWORK_ERROR"
            -2 -> "PLAY_STORE_NOT_FOUND"
            // ERROR_API_NOT_AVAILABLE is -1 and is declared with the other error codes in this
            // package.
            ERROR_API_NOT_AVAILABLE -> "API_NOT_AVAILABLE"
            else -> "UNKNOWN($code)"
        }

    companion object {
        /**
         * Builds an error from any throwable. A throwable that is not an AgeSignalsException gives
         * code 0, so the name is UNKNOWN(0) and retryable is false. Status -3 gives NETWORK_ERROR
         * with retryable true.
         */
        fun fromThrowable(throwable: Throwable): AgeSignalsError {
            // 0 when the cause is not a Play API error
            val code = (throwable as? AgeSignalsException)?.statusCode ?: 0
            return AgeSignalsError(code, isAgeSignalsErrorRetryable(code))
        }
    }
}
