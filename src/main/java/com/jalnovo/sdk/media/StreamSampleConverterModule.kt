/*
 * Supplies a Converter that keeps the adapters of an existing Moshi instance and adds stream
 * sample support.
 */
package com.jalnovo.sdk.media

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.internal.media.StreamSampleAdapterFactory
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.squareup.moshi.Moshi

/**
 * Provides a MoshiConverter built from the identity converter's Moshi with the
 * [StreamSampleAdapterFactory] added.
 */
class StreamSampleConverterModule {

    /**
     * The cast throws ClassCastException if moshiIdentityConverter is not a MoshiConverter;
     * newBuilder makes a separate Moshi, so the provider's own instance is unchanged and each call
     * builds a new converter.
     */
    fun provideStreamSampleConverter(converterProvider: ConverterProvider): Converter =
        (converterProvider.moshiIdentityConverter as MoshiConverter)
            .moshi
            .newBuilder()
            .add(StreamSampleAdapterFactory())
            .build()
            .let { moshi: Moshi -> MoshiConverter(moshi) }
}
