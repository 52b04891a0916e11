/*
 * Fills a header whose value is the {platformId} placeholder with the platform id read from
 * configuration for a transaction.
 */
package com.jalnovo.sdk.internal.graphql.requestPreparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Inject
import javax.inject.Provider

class PlatformIdHeaderPreparer @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: ConfigurationProvider
): RequestPreparer {

    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // Only the first header whose whole value equals the placeholder, case-sensitive, is used,
        // and configuration is read only then.
        sdkRequest.headers.find { it.value == "{platformId}" }?.let {
            val platformId = configurationProvider.getCommonValueBlocking(transactionProvider.get(), "platformId")
            sdkRequest.headers.add(it.key, platformId)
        }
        return Result.success(sdkRequest)
    }
}
