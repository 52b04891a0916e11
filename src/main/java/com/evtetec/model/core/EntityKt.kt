/*
 * Branches on whether an Entity is a reference or a loaded instance; withReferenceOrInstance does
 * the dispatch, and the other helpers supply a branch returning null, so a non-matching case
 * yields null.
 */
@file:JvmName("EntityKt")

package com.evtetec.model.core

fun <T : Any, R> Entity<T>.withReference(
    withReference: (Entity.Reference<T>) -> R
): R? = withReferenceOrInstance(withReference) { null }

fun <T : Any, R> Entity<T>.withInstance(
    withInstance: (T) -> R?
): R? = withReferenceOrInstance({ null }, withInstance)

fun <T : Any> Entity<T>.instanceOrNull(): T? = withInstance { it }

fun <T : Any, R> Entity<T>.withReferenceOrInstance(
    withReference: (Entity.Reference<T>) -> R,
    withInstance: (T) -> R
): R = when (this) {
    is Entity.Reference -> withReference(this)
    is Entity.Instance -> withInstance(value)
}
