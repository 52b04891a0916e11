package com.jalnovo.sdk.internal.networking

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.StringConverter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.SerializeNullAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.ThrowableAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider

/**
 * The SDK's converters. Both Moshi converters start from [DefaultMoshiBuilderFactory] (lenient
 * reading, device types) and read and write Joda dates, UUIDs, void bodies, big decimals, service
 * error reasons, throwables (through the [ErrorManager]) and open-ended enums; the modules of the
 * plugins build their own converters on top of [moshiIdentityConverter]'s Moshi. The Glimpse
 * converter also writes a null value as null instead of dropping it, ahead of the other adapters.
 */
class DefaultConverterProvider @Inject constructor(
    private val errorManager: Provider<ErrorManager>
) : ConverterProvider {

    private fun moshiBuilder(vararg first: JsonAdapter.Factory): Moshi.Builder =
        DefaultMoshiBuilderFactory.newBuilderInstance()
            .apply { first.forEach { add(it) } }
            .add(JodaTimeAdapter())
            .add(UUIDAdapter())
            .add(MoshiVoidAdapter())
            .add(MoshiBigDecimalAdapter())
            .add(ErrorReasonAdapterFactory())
            .add(ThrowableAdapterFactory(errorManager))
            .add(OpenEndedEnumAdapterFactory())

    override val moshiIdentityConverter: Converter by lazy {
        MoshiConverter(moshiBuilder().build())
    }

    override val moshiForGlimpseConverter: Converter by lazy {
        MoshiConverter(moshiBuilder(SerializeNullAdapterFactory()).build())
    }

    override val string: Converter = StringConverter()
}
