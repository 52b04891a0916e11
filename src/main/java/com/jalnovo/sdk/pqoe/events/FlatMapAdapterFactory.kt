/*
 * Moshi factory that hands every type implementing BasePqoeEvent to a FlatMapJsonAdapter. It
 * returns null for all other types, so Moshi falls through to its other factories.
 */
package com.jalnovo.sdk.pqoe.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class FlatMapAdapterFactory(
    private val moshiInstance: Moshi
) : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        return if (BasePqoeEvent::class.java.isAssignableFrom(Types.getRawType(type))) {
            // Passes the constructor's Moshi, not the one given to create, so the inner adapter
            // lookup uses that instance.
            FlatMapJsonAdapter(moshiInstance, type)
        } else {
            null
        }
    }
}
