package com.fentatia.sdk4.internal.core

/**
 * Marks the storage used for session Cookies.
 */
annotation class CookieStorage
