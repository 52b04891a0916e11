/*
 * Sets up the GraphQL plugin. initialize builds a Dagger component from the registry, fills the
 * three injected fields, and registers the api under the GraphQlApi type.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.content.GraphQlConverterProvider
import com.jalnovo.sdk.graphql.internal.DaggerGraphQlComponent
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

/**
 * GraphQl Plugin
 */
internal class GraphQlPlugin : Plugin {

    @Inject
    lateinit var api: GraphQlApi

    @Inject
    lateinit var converterProvider: GraphQlConverterProvider

    @Inject
    internal lateinit var scalarTypeProvider: CustomScalarTypeAdapterProvider

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerGraphQlComponent.builder()
            .registry(registry)
            .build()
            .inject(this)

        // Only the api is registered; the converter and scalar providers stay held by this plugin.
        registry.registerPluginApi(GraphQlApi::class.java, api)
    }
}
