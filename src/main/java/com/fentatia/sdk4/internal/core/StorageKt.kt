@file:JvmName("StorageKt")

package com.fentatia.sdk4.internal.core

/**
 * Reified function that provides an inferred type for the storage.
 *
 */
inline fun <reified T : Any> Storage.get(key: String): T? = this[key, T::class]
