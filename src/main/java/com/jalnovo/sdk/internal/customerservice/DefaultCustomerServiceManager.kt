package com.jalnovo.sdk.internal.customerservice

import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.internal.configuration.CUSTOMER_SERVICE_SUPPORT_CODE
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.await

/**
 * Asks the customer service for a support code through the edge SDK: the configured
 * "createSupportCode" endpoint of "customerService", with the access token filled into its url
 * where it asks for one. The answer's body is the code itself.
 */
internal class DefaultCustomerServiceManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    edgeSdkContainer: EdgeSdkContainer,
    private val tokenProvider: AccessTokenProvider,
    private val converters: ConverterProvider
) : CustomerServiceManager {

    private val edgeSdk = edgeSdkContainer.edgeSdk

    /**
     * A caller without a transaction of its own gets a new one.
     */
    suspend fun createSupportCode(): String = createSupportCode(transactionProvider.get())

    override suspend fun createSupportCode(transaction: ServiceTransaction): String {
        val endpoint = edgeSdk.endpointProvider.getEndpoint("customerService", "createSupportCode")
            ?: error("Unable to get createSupportCode endpoint")
        val accessToken = tokenProvider.getAccessToken(transaction).await()
        val request = SdkRequest(
            endpoint.copy(url = endpoint.updateUrlTemplates(mapOf("{accessToken}" to accessToken))),
            emptyList(),
            edgeSdk.middlewareFactory.allRequestPreparers(),
            edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            null
        )
        return edgeSdk.executeWithAsh(
            transaction,
            request,
            Dust.Events.CUSTOMER_SERVICE_SUPPORT_CODE,
            convertEdgeErrorToServiceException = true
        ) { response ->
            converters.string.deserialize<String?>(response.responseData, String::class.java)
                ?: error("No support code in the response")
        }
    }
}
