@file:JvmName("AgeSignalsErrorKt")

package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

/**
 * Only this constant is public, because AgeSignalsError refers to it by name.
 */
const val ERROR_API_NOT_AVAILABLE = -1
private const val ERROR_PLAY_STORE_NOT_FOUND = -2
private const val ERROR_NETWORK = -3
private const val ERROR_PLAY_SERVICES_NOT_FOUND = -4
private const val ERROR_CANNOT_BIND_TO_SERVICE = -5
private const val ERROR_PLAY_STORE_VERSION_OUTDATED = -6
private const val ERROR_PLAY_SERVICES_VERSION_OUTDATED = -7
private const val ERROR_CLIENT_TRANSIENT = -8
private const val ERROR_APP_NOT_OWNED = -9
private const val ERROR_SDK_VERSION_OUTDATED = -10
private const val ERROR_INTERNAL = -100

/** Used when the cause is not a Play API error. */
private const val NON_PLAY_ERROR_CODE = 0

/** Returns true for transient error codes that warrant retry, false otherwise. */
internal fun isAgeSignalsErrorRetryable(code: Int): Boolean =
    when (code) {
        // Only these four codes count as transient; codes such as APP_NOT_OWNED or outdated
        // versions are never retried.
        ERROR_INTERNAL,
        ERROR_CLIENT_TRANSIENT,
        ERROR_CANNOT_BIND_TO_SERVICE,
        ERROR_NETWORK,
        -> true

        else -> false
    }
