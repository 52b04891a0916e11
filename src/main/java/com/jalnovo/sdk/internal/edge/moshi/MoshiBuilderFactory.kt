/*
 * Builds a Moshi.Builder that registers the given type adapters before the adapter factories, so
 * Moshi consults the explicit adapters first when it resolves a type.
 */
package com.jalnovo.sdk.internal.edge.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import kotlin.Pair

internal object MoshiBuilderFactory {
    fun createNewMoshiBuilder(adapterFactories: List<JsonAdapter.Factory> = emptyList(), adapters: List<Pair<Type, JsonAdapter<*>>> = emptyList()): Moshi.Builder {
        return Moshi.Builder().apply {
            adapters.forEach {
                add(it.first, it.second)
            }
            adapterFactories.forEach {
                add(it)
            }
        }
    }
}
