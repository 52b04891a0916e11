/*
 * Builds a Moshi builder that wraps every resolved adapter as lenient and can serialize DeviceType
 * values.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.Moshi

object DefaultMoshiBuilderFactory {
    fun newBuilderInstance(): Moshi.Builder {
        return Moshi.Builder().apply {
            add(LenientAdapterFactory()) // must be first
            add(DeviceTypeAdapter())
        }
    }
}
