/*
 * A Moshi adapter factory whose delegates are registered while the program runs. It asks each
 * registered factory in insertion order and returns the first adapter that is not null.
 */
package com.jalnovo.sdk.internal.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal object DynamicAdapterFactory : JsonAdapter.Factory {
    private val factories = mutableSetOf<JsonAdapter.Factory>()
    private val adapters = mutableMapOf<Type, JsonAdapter<*>>()

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        factories.forEach { factory ->
            return factory.create(type, annotations, moshi) ?: return@forEach
        }

        if (adapters.containsKey(type)) {
            return adapters[type]
        }

        return null
    }

    /**
     * The backing set keeps insertion order and stores an equal factory only once.
     */
    fun registerFactory(factory: JsonAdapter.Factory) {
        factories.add(factory)
    }
}
