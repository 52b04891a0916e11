package com.evtetec.extension.collections

/**
 * Run a given pipeline of [Sequence] operators and then translate that Sequence
 * back into an Iterable
 */
fun <T, R> Iterable<T>.asIterable(
    block: Sequence<T>.() -> Sequence<R>
): Iterable<R> =
    asSequence()
        .block()
        .asIterable()

/**
 * Filter the sequence as the given predicate is true
 * and invoke the given function for any item filtered OUT.
 *
 * To be used as a part of "asSequence".
 */
fun <T> Sequence<T>.filter(
    predicate: (T) -> Boolean,
    onFilter: (T) -> Unit
): Sequence<T> =
    filter { item ->
        val result = predicate(item)
        // onFilter runs lazily, only when the sequence is consumed, and again on each iteration.
        if (!result) {
            onFilter(item)
        }
        result
    }

/**
 * Filter the iterable as the given predicate is true
 * and invoke the given function for any item filtered OUT.
 */
fun <T> Iterable<T>.filter(
    predicate: (T) -> Boolean,
    onFilter: (T) -> Unit
): List<T> =
    filter { item ->
        val result = predicate(item)
        // Runs eagerly here, once per rejected item, in list order.
        if (!result) {
            onFilter(item)
        }
        result
    }

/**
 * After converting this Iterable to a Sequence,
 * map the sequence and back to Iterable
 */
fun <T, R> Iterable<T>.mapAsIterable(
    block: (T) -> R
): Iterable<R> =
    asIterable {
        map(block)
    }
