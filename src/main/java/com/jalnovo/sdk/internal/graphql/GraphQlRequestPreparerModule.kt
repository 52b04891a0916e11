/*
 * Supplies Dagger with the request preparers as a list, location before platform id.
 * JvmSuppressWildcards lets injection sites that ask for List<RequestPreparer> match it.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.edge.request.RequestPreparer
import dagger.Module
import dagger.Provides

@Module
class GraphQlRequestPreparerModule {
    @Provides
    fun provideRequestPreparers(
        locationHeaderPreparer: LocationHeaderPreparer,
        platformIdHeaderPreparer: PlatformIdHeaderPreparer
    ): List<@JvmSuppressWildcards RequestPreparer> {
        return listOf(locationHeaderPreparer, platformIdHeaderPreparer)
    }
}
