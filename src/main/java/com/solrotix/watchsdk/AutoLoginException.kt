package com.solrotix.watchsdk

/**
 * The automatic provider login could not complete; the caller falls back to the provider picker
 * for a login by hand.
 */
class AutoLoginException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
