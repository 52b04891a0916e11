/*
 * Removes by index from a copy, giving null or the original list when the index is out of range.
 */
package com.evtetec.extension.collections

fun <T> List<T>.safeRemoveAtOrNull(atIndex: Int): List<T>? =
    when (atIndex) {
        in indices ->
            toMutableList().apply {
                // Only the copy loses the element; the receiver is left as it was.
                removeAt(atIndex)
            }
        else -> null
    }

fun <T> List<T>.safeRemoveAtOrThis(atIndex: Int) =
    safeRemoveAtOrNull(atIndex) ?: this
