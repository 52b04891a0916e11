/*
 * Builds the converter for edge messages. It takes the Moshi instance behind the provider's
 * identity converter and derives a new builder from it. Enum, data-pair and envelope adapters are
 * added to that builder, so the provider's own Moshi is left unchanged.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.internal.eventedge.adapters.MessageEnvelopeAdapterFactory
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.squareup.moshi.Moshi

class EdgeConverterModule {

    fun edgeConverter(converterProvider: ConverterProvider, internalUrnTypeMappings: InternalUrnTypeMappings): Converter {
        // The cast throws ClassCastException if the identity converter is any other Converter
        // type.
        val passThroughConverter = converterProvider.moshiIdentityConverter as MoshiConverter
        val moshi = passThroughConverter.moshi

        val builder = moshi.newBuilder().apply {
            add(OpenEndedEnumAdapterFactory())
            add(DataPairAdapter())
            // Envelope decoding relies on the URN type mappings supplied by the caller.
            add(MessageEnvelopeAdapterFactory(internalUrnTypeMappings))
        }

        return MoshiConverter(builder.build())
    }
}
