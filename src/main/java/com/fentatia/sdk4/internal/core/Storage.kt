package com.fentatia.sdk4.internal.core

import kotlin.reflect.KClass

/**
 * Generic storage provider for storing and retrieving values
 *
 */
interface Storage {
    fun <T> save(key: String, value: T)
    /**
     * The type token lets implementations decode the stored value; null means absent or not
     * readable as that type.
     */
    operator fun <T, U : KClass<T>> get(key: String, type: U): T?

    fun remove(key: String)
    fun clear()
}
