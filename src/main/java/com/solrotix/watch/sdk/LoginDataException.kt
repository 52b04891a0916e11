package com.solrotix.watch.sdk

/**
 * The login flow's stored login data is missing or unusable; the caller falls back to the manual
 * login page.
 */
class LoginDataException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
