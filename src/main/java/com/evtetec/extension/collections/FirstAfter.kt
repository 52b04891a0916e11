package com.evtetec.extension.collections

/**
 * Returns the first element after meeting the predicate.
 * If the element is last in the list, NULL is returned was the next element is
 * thus out of bounds.
 */
fun <T> List<T>.firstAfter(predicate: (element: T) -> Boolean): T? {
    val index = indexOfFirst(predicate) + 1

    // When nothing matches, indexOfFirst gives -1, so index is 0 and null is returned; a match at
    // the last element also yields null.
    if (index !in 1 until count()) return null

    return get(index)
}

/**
 * Returns the element right before the first element meeting the predicate.
 * If the element is first in the list, NULL is returned as the previous element is
 * thus out of bounds.
 */
fun <T> List<T>.firstBefore(predicate: (element: T) -> Boolean): T? {
    val index = indexOfFirst(predicate) - 1

    // No match gives -2 and a match at position 0 gives -1, both returning null.
    if (index < 0) return null

    return get(index)
}

/**
 * Returns the first element after meeting the equality test
 * If the element is last in the list, NULL is returned was the next element is
 * thus out of bounds.
 */
fun <T> List<T>.firstAfter(item: T): T? =
    firstAfter { element -> element == item }
