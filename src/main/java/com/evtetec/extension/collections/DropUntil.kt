package com.evtetec.extension.collections

/**
 * `dropUntil(item)` returns a new list starting at the first occurrence
 * of the given [item] (inclusive).
 * ie, it removes all entries before the given [item].
 * If [item] is not in the list, an empty list is returned.
 */
fun <T> List<T>.dropUntil(item: T): List<T> {
    var isStillDropping = true
    // The flag is set before dropWhile tests it, so the matching entry itself ends the drop and is
    // kept.
    return asSequence()
        .onEach { entry ->
            isStillDropping = entry != item
        }
        .dropWhile { isStillDropping }
        .toList()
}
