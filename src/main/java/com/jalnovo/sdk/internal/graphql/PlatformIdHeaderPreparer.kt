/*
 * Request preparer that fills in a platform id placeholder. The first header whose value is the
 * literal {platformId} gets the configured platformId value added under the same key, read through
 * a blocking configuration lookup.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Inject
import javax.inject.Provider

class PlatformIdHeaderPreparer @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: ConfigurationProvider
) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // Requests without the placeholder skip the transaction and configuration lookups entirely
        // and come back unchanged.
        sdkRequest.headers.find { (_, value) -> value == "{platformId}" }?.let { entry ->
            val transaction = transactionProvider.get()
            val platformId = configurationProvider.getCommonValueBlocking(transaction, "platformId")
            sdkRequest.headers.add(entry.key, platformId)
        }
        return Result.success(sdkRequest)
    }
}
