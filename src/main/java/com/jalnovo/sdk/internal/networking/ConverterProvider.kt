package com.jalnovo.sdk.internal.networking

import com.jalvivik.core.networking.converters.Converter

/**
 * The converters the SDK's clients (de)serialize with.
 */
interface ConverterProvider {

    /**
     * Moshi, with field names as the models declare them.
     */
    val moshiIdentityConverter: Converter

    /**
     * Moshi, set up for the payloads of the Glimpse analytics events.
     */
    val moshiForGlimpseConverter: Converter

    /**
     * Plain text, as it is.
     */
    val string: Converter
}
