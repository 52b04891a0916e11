/*
 * Declares the injectable GraphQL API implementation, which receives a transaction provider, the
 * Apollo manager, a tracer and a coroutine dispatcher through its constructor, and overrides
 * nothing because GraphQlApi declares no members.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.trace.SdkTracer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultGraphQlApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val graphQlManager: ApolloGraphQlManager,
    private val sdkTracer: SdkTracer,
    private val dispatcher: CoroutineDispatcher
) : GraphQlApi {

}
