package com.evtetec.extension.collections

/**
 * A drop-in replacement for [Collection.asSequence]
 * which can also handle (flatten) null.
 *
 * Nice for cases where a function returns a [Collection] of entries
 * but in some situations, it returns nothing (null)
 *
 * If you use this when working with a method that returns multiple entries
 * you do NOT need to "null check" the returned entity before chaining
 * sequence operators/tests.
 */
fun <T, C : Collection<T>> C?.asSequenceOrEmpty(): Sequence<T> =
    this?.asSequence() ?: emptySequence()

/**
 * A drop-in replacement for [Collection.asSequence]
 * which can also handle (flatten) null.
 *
 * Nice for cases where a function returns a SINGLE entity
 * but in some situations, it returns nothing (null)
 *
 * If you use this when working with a method that returns a single entry,
 * you do NOT need to "null check" the returned entity before chaining
 * sequence("items") operators/tests.
 */
fun <T : Any> T?.asSequenceSingleItem(): Sequence<T> =
    this?.let(::sequenceOf) ?: emptySequence()

/**
 * A drop-in replacement for [Map.asSequence]
 * which can also handle (flatten) null.
 *
 * Nice for cases where a function returns a [Map] of entries
 * but in some situations, it returns nothing (null)
 *
 * If you use this when working with a method that returns a map,
 * you do NOT need to "null check" the returned entity before chaining
 * sequence("items") operators/tests.
 */
fun <K, V> Map<K, V>?.asSequenceOrEmpty(): Sequence<Map.Entry<K, V>> =
    this?.entries.asSequenceOrEmpty()
