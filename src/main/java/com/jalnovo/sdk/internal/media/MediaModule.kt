/*
 * Builds the converter used to decode playlist responses: a Moshi instance from the shared default
 * builder, extended with adapters for Joda time, UUID, void, big-decimal, error-reason,
 * insertion-point and open-ended enum values, then wrapped as a MoshiConverter. The companion
 * function needs no instance of the abstract class, and each call builds a fresh Moshi and
 * converter.
 */
package com.jalnovo.sdk.internal.media

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.internal.media.adapters.InsertionPointAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SgaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SsaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory

abstract class MediaModule {
    companion object {
        fun providesPlaylistResponseConverter(): Converter {
            // Moshi tries registered adapters in the order added, so the insertion-point factories
            // get first claim on their types, and the open-ended enum factory, added last, only
            // handles types no earlier adapter took.
            val builder =
                DefaultMoshiBuilderFactory.newBuilderInstance()
                    .add(JodaTimeAdapter())
                    .add(UUIDAdapter())
                    .add(MoshiVoidAdapter())
                    .add(MoshiBigDecimalAdapter())
                    .add(ErrorReasonAdapterFactory())
                    .add(InsertionPointAdapterFactory())
                    .add(SgaiVodInsertionPointContentAdapterFactory())
                    .add(SsaiVodInsertionPointContentAdapterFactory())
                    .add(OpenEndedEnumAdapterFactory())
                    .build()
                    .let {
                        MoshiConverter(it)
                    }
            return builder
        }
    }
}
