/*
 * Replaces one element by index in a new list, falling back to null or the original list when the
 * index is out of range.
 */
package com.evtetec.extension.collections

/**
 * Every element is mapped; for [a, b, c] and index 1 the result is [a, newItem, c].
 */
fun <T : Any> List<T>.safeReplaceAtOrNull(atIndex: Int, newItem: T): List<T>? =
    when (atIndex) {
        in indices ->
            mapIndexed { index, entry ->
                if (index == atIndex) newItem else entry
            }
        else -> null
    }

fun <T : Any> List<T>.safeReplaceAtOrThis(atIndex: Int, newItem: T) =
    safeReplaceAtOrNull(atIndex, newItem) ?: this
