/*
 * Walks the cause chain starting from the receiver itself and returns the nearest throwable of
 * type T, or null.
 */
package com.evtetec.dmp.media3.util

inline fun <reified T : Throwable> Throwable.findCause(): T? {
    var current: Throwable? = this
    while (current != null) {
        if (current is T) return current
        current = current.cause
    }
    return null
}
