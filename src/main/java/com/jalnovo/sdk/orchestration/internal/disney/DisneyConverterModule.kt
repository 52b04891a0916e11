/*
 * Provides this plugin's Converter by copying the Moshi of the shared identity converter, adding
 * paymentMethodAdapterFactory to the copy, and wrapping the result in a new MoshiConverter.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.fentatia.core.networking.converters.Converter
import com.fentatia.core.networking.converters.moshi.MoshiConverter
import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.orchestration.disney.paymentMethodAdapterFactory

@Module
internal class DisneyConverterModule {
    @Provides
    fun disneyConverter(converterProvider: ConverterProvider): Converter {
        // Throws ClassCastException unless moshiIdentityConverter is a MoshiConverter.
        val builder = ((converterProvider.moshiIdentityConverter as MoshiConverter).moshi.newBuilder())
        builder.add(paymentMethodAdapterFactory)
        return MoshiConverter(builder.build())
    }
}
