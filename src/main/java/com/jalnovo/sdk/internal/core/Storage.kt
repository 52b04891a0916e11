/*
 * Key-based persistence contract with typed get and save; get returns a nullable T, and the
 * converter parameter defaults to null so callers can omit it.
 */
package com.jalnovo.sdk.internal.core

import com.jalvivik.core.networking.converters.Converter
import java.lang.reflect.Type
import kotlin.reflect.KClass

public interface Storage {
    public fun <T : Any, U : KClass<T>> get(
        key: String,
        kClass: U,
        type: Type,
        overrideConverter: Converter? = null
    ): T?

    public fun remove(key: String)

    public fun <T : Any> save(
        key: String,
        value: T,
        type: Type,
        overrideConverter: Converter? = null
    )
}
