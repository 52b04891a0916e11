/*
 * Dagger component for the GraphQL plugin, built from PlatformModule with the registry bound as an
 * instance; inject fills a GraphQlPlugin's @Inject fields.
 */
package com.jalnovo.sdk.graphql.internal

import com.jalnovo.sdk.graphql.GraphQlPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        PlatformModule::class
    ]
)
@GraphQlScope
internal interface GraphQlComponent {

    fun inject(plugin: GraphQlPlugin)

    @Component.Builder
    interface Builder {
        fun registry(@BindsInstance registry: PluginRegistry): Builder
        fun build(): GraphQlComponent
    }
}
