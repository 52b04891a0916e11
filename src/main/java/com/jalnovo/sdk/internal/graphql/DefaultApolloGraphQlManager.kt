/*
 * Implements ApolloGraphQlManager by holding injected SDK collaborators. It reads the provider's
 * Moshi identity converter once at construction. It also defines a lazily computed
 * CustomScalarAdapters value that reads the scalar adapter provider's default and override lists.
 */
package com.jalnovo.sdk.internal.graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.trace.SdkTracer
import javax.inject.Inject

internal class DefaultApolloGraphQlManager @Inject constructor(
    private val accessContextUpdater: AccessContextUpdater,
    private val configurationProvider: ConfigurationProvider,
    private val edgeSdkContainer: EdgeSdkContainer,
    private val adapterProvider: CustomScalarTypeAdapterProvider,
    private val sdkTracer: SdkTracer,
    converterProvider: ConverterProvider,
    private val gqlSDKExtensionHandler: GraphQlSDKExtensionHandler,
    private val requestPreparers: List<RequestPreparer>
) : ApolloGraphQlManager {

    /**
     * The provider itself is not kept as a field, so this is the only point where it is consulted.
     */
    private val converter: Converter = converterProvider.moshiIdentityConverter

    /**
     * Kotlin's default lazy delegate runs this block once, synchronized, on first access and
     * reuses the result afterwards.
     */
    private val customScalarTypeAdapters: CustomScalarAdapters by lazy {
        val overrideAdapters = adapterProvider.overrideAdapters
        // With overrides present the list is the defaults followed by the overrides, e.g. two
        // defaults and one override give three entries; a null override list leaves only the
        // defaults.
        val list = if (overrideAdapters != null) {
            adapterProvider.defaultAdapters + overrideAdapters
        } else {
            adapterProvider.defaultAdapters
        }
        val builder = CustomScalarAdapters.Builder()
        list.map { builder.add("DateTime", it.adapter) }

        // the filled builder is not used; a new empty instance is returned
        CustomScalarAdapters.Builder().build()

    }
}
