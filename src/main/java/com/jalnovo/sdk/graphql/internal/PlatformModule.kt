/*
 * Assembles the GraphQL plugin's graph. The included modules supply the core objects, and the four
 * @Binds methods below tell the component which class to hand out for the edge container, the
 * location resolver, the Apollo manager and the public API. Each binding carries @GraphQlScope, so
 * one component builds each implementation at most once and shares it with everything that depends
 * on it.
 */
package com.jalnovo.sdk.graphql.internal

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.graphql.DefaultGraphQlApi
import com.jalnovo.sdk.graphql.GraphQlApi
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule
import com.jalnovo.sdk.internal.edge.EdgeSdkModule
import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager
import com.jalnovo.sdk.internal.graphql.DefaultApolloGraphQlManager
import com.jalnovo.sdk.internal.graphql.GraphQlRequestPreparerModule
import com.jalnovo.sdk.internal.location.DefaultLocationResolver
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule
import com.jalnovo.sdk.session.AccessContextUpdaterModule
import com.jalnovo.sdk.session.AccessTokenProviderModule
import dagger.Binds
import dagger.Module

/**
 * The SDK's core objects that the GraphQL plugin takes from the registry, the edge SDK built on
 * them and the plugin's own bindings, one of each per component.
 */
@Module(
    includes = [
        DefaultExtensionModule::class,
        AccessTokenProviderModule::class,
        AccessContextUpdaterModule::class,
        CoroutineDispatcherModule::class,
        GraphQlRequestPreparerModule::class,
        EdgeSdkModule::class
    ]
)
/**
 * Kept internal, so only code in the same Kotlin module can name these bindings.
 */
internal interface PlatformModule {
    @Binds
    @GraphQlScope
    fun bindEdgeSdkContainer(container: DefaultEdgeSdkContainer): EdgeSdkContainer

    @Binds
    @GraphQlScope
    fun locationResolver(resolver: DefaultLocationResolver): LocationResolver

    @Binds
    @GraphQlScope
    fun bindGraphQlManager(manager: DefaultApolloGraphQlManager): ApolloGraphQlManager

    @Binds
    @GraphQlScope
    fun bindGraphQlApi(api: DefaultGraphQlApi): GraphQlApi
}
