/*
 * Inserts into a copy of the list, giving null or the unchanged list instead of throwing for a bad
 * index.
 */
package com.evtetec.extension.collections

fun <T : Any> List<T>.safeInsertAtOrNull(atIndex: Int, newItem: T): List<T>? =
    if (atIndex !in indices && atIndex != size)
        null
    else
        toMutableList().apply {
            add(atIndex, newItem)
        }

fun <T : Any> List<T>.safeInsertAtOrThis(atIndex: Int, newItem: T) =
    safeInsertAtOrNull(atIndex, newItem) ?: this
