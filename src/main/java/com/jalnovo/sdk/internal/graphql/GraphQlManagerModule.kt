/*
 * Dagger bindings that serve both manager interfaces from the one GraphQlManagerImpl class.
 */
package com.jalnovo.sdk.internal.graphql

import dagger.Binds
import dagger.Module

@Module
interface GraphQlManagerModule {

    @Binds
    fun graphQlManager(impl: GraphQlManagerImpl): GraphQlManager

    @Binds
    fun graphQlManagerBlocking(impl: GraphQlManagerImpl): GraphQlManagerBlocking
}
