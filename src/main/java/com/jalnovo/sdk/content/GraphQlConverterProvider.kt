/*
 * Implements ConverterProvider by forwarding each converter property to the injected converters on
 * every read. It also builds a BufferedGraphQlResponseConverter whose serialize passes models to
 * the identity converter, and stores it as the first value of converter.
 */
package com.jalnovo.sdk.content

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.networking.ConverterProvider
import javax.inject.Inject

/**
 * A [ConverterProvider] that delegates to [converters] and holds a
 * [BufferedGraphQlResponseConverter] backed by the Moshi identity converter.
 */
internal class GraphQlConverterProvider @Inject constructor(
    private val converters: ConverterProvider
) : ConverterProvider {

    private val defaultConverter = object : BufferedGraphQlResponseConverter() {
        // Read once, when the provider is constructed, unlike the getters below, which query
        // converters on each access.
        private val moshiIdentity: Converter = converters.moshiIdentityConverter

        override fun <T> serialize(model: T): String =
            moshiIdentity.serialize(model)
    }

    private var converter: BufferedGraphQlResponseConverter =
        defaultConverter

    override val moshiForGlimpseConverter: Converter
        get() = converters.moshiForGlimpseConverter

    override val moshiIdentityConverter: Converter
        get() = converters.moshiIdentityConverter

    override val string: Converter
        get() = converters.string
}
