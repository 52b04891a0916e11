/*
 * Builds the Converter used for configuration JSON. It takes the provider's identity converter,
 * which must be a MoshiConverter or the cast fails. It then copies that converter's Moshi through
 * newBuilder, adds a Link adapter and the explore extras adapter, and wraps the result in a new
 * MoshiConverter.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.converters.moshi.LinkJsonAdapter
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.internal.adapter.ExploreServiceClientExtrasAdapter
import com.jalnovo.sdk.internal.networking.ConverterProvider

class ConfigurationConverterModule {
    fun provideConfigurationConverter(converterProvider: ConverterProvider): Converter {
        val moshiIdentityConverter = converterProvider.moshiIdentityConverter as MoshiConverter
        val moshiBuilder = moshiIdentityConverter.moshi.newBuilder()
        moshiBuilder.add(Link::class.java, LinkJsonAdapter())
        moshiBuilder.add(ExploreServiceClientExtrasAdapter())

        val moshi = moshiBuilder.build()
        return MoshiConverter(moshi)
    }
}
