/*
 * Builds Moshi-backed Converters for subscription payloads. Each function takes the provider's
 * moshiIdentityConverter, derives a new Moshi from it with extra adapters, and wraps the result in
 * a fresh MoshiConverter. The two functions differ only in which adapters they add, and every call
 * builds a new instance.
 */
package com.jalnovo.sdk.internal.subscription

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.subscriber.SourceSubTypeAdapter
import com.jalnovo.sdk.subscription.SubscriptionProviderAdapter
import com.jalnovo.sdk.subscription.SubscriptionSourceTypeAdapter

class SubscriptionConverterModule {
    /**
     * [Converter] with the subscription type adapters registered.
     */
    fun provideSubscriptionConverter(
        converterProvider: ConverterProvider
    ): Converter {
        // The cast throws ClassCastException if moshiIdentityConverter is not a MoshiConverter.
        val converter = converterProvider.moshiIdentityConverter as MoshiConverter
        val moshiBuilder = converter.moshi.newBuilder()
            .add(SubscriptionSourceSubTypeAdapter())
            .add(SubscriptionProviderAdapter())
            .add(SubscriptionSourceTypeAdapter())
            .add(SubscriptionCancellationReasonAdapter())
            .add(SubscriptionCancellationStatusAdapter())
            .add(SourceSubTypeAdapter())
            .add(OpenEndedEnumAdapterFactory())

        return MoshiConverter(moshiBuilder.build())
    }

    /**
     * [Converter] for subscription v2, with only the source sub type adapter registered.
     */
    fun subscriptionV2Converter(
        converterProvider: ConverterProvider
    ): Converter {
        // Same derivation as above, but only SourceSubTypeAdapter and OpenEndedEnumAdapterFactory
        // are added, so the other subscription adapters are not registered here.
        val converter = converterProvider.moshiIdentityConverter as MoshiConverter
        val moshiBuilder = converter.moshi.newBuilder()
            .add(SourceSubTypeAdapter())
            .add(OpenEndedEnumAdapterFactory())

        return MoshiConverter(moshiBuilder.build())
    }
}
