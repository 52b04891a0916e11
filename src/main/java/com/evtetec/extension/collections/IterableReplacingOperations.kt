package com.evtetec.extension.collections

/**
 * Map each element of the given [Iterable] to a [Sequence] keeping it the same
 * if the predicate returns false and replacing it if it returns true
 */
fun <T> Iterable<T>.replacingAll(
    replacement: T,
    predicate: (T) -> Boolean
): Sequence<T> =
    asSequence()
        .replacingAll(
            replacement = replacement,
            predicate = predicate
        )

/**
 * Map each element of the given [Sequence] keeping it the same
 * if the predicate returns false and replacing it if it returns true
 */
fun <T> Sequence<T>.replacingAll(
    replacement: T,
    predicate: (T) -> Boolean
): Sequence<T> =
    map { item ->
        if (predicate(item)) replacement else item
    }

/**
 * Map each element of the given collection to a sequence.
 * Only replacing the first entry that matches the predicate.
 * You will receive all the elements in the same order
 */
fun <T> Iterable<T>.replacingFirst(
    replacement: T,
    predicate: (T) -> Boolean
): Sequence<T> {
    // Shared state makes the returned sequence one-shot: iterating it again replaces nothing,
    // since replaced stays true.
    var replaced = false

    return asSequence()
        .map { item ->
            if (!replaced && predicate(item)) {
                replaced = true
                replacement
            } else {
                item
            }
        }
}
