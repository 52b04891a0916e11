package com.fentatia.player.util

/**
 * Wraps a value that may be null.
 */
data class RxOptional<T>(val value: T)
