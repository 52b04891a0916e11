/*
 * Registers EdgeEnvelopeAdapter with Moshi for MessageEnvelope, comparing raw types so
 * parameterized forms also match. Any other type gets null, so Moshi asks its next factory. Each
 * match builds a new adapter.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class MessageEnvelopeAdapterFactory(
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) != MessageEnvelope::class.java) return null
        return EdgeEnvelopeAdapter(moshi, internalUrnTypeMappings)
    }
}
