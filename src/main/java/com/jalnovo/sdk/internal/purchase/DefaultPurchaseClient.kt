/*
 * Sends purchase redeem and restore claims through the edge SDK and turns the HTTP replies into
 * activation results or exceptions. redeem and restore each look up their own endpoint and pass
 * it, with their own event name, to execute. execute fills the URL templates from the token map,
 * serializes the claim body, records the service interaction and hands the response to
 * handleResponse. The status code and two response headers then decide between a success result, a
 * failure result, a retryable exception or an invalid-state exception.
 */
package com.jalnovo.sdk.internal.purchase

import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.PURCHASE_REDEEM
import com.jalnovo.sdk.internal.configuration.PURCHASE_RESTORE
import com.jalnovo.sdk.internal.configuration.RetryPolicy
import com.jalnovo.sdk.internal.edge.toAshServiceInteraction
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.purchase.PurchaseActivationResult
import com.jalnovo.sdk.purchase.ReceiptClaimBody
import com.jalnovo.sdk.service.InvalidStateException
import javax.inject.Inject
import unnamed.allRequestPreparers

class DefaultPurchaseClient @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val converters: ConverterProvider,
    edgeSdkContainer: EdgeSdkContainer
) : PurchaseClient {
    /**
     * Read once at construction, so every request uses the same edge SDK instance, with its
     * middleware and its endpoint provider.
     */
    private val edgeSdk = edgeSdkContainer.edgeSdk

    private suspend fun execute(
        transaction: ServiceTransaction,
        dustUrn: String,
        tokenMap: Map<String, String>,
        payload: ReceiptClaimBody,
        endpoint: Endpoint
    ): PurchaseActivationResult {
        // The body takes its content type from the endpoint's own Content-Type header; if that
        // header is missing, error throws IllegalStateException before any request is sent.
        val request = SdkRequest(
            endpoint.copy(endpoint.updateUrlTemplates(tokenMap)),
            emptyList(),
            edgeSdk.middlewareFactory.allRequestPreparers(),
            edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            StringRequestBody(
                endpoint.headers.find("Content-Type") ?: error("Header not found: Content-Type"),
                converters.moshiIdentityConverter.serialize(payload)
            )
        )

        // The service interaction is reported for both outcomes; failures are rethrown afterwards.
        val edgeResponse = try {
            edgeSdk.executeRequest(request).getOrThrow()
        } catch (e: Exception) {
            request.serviceObservation.toAshServiceInteraction(transaction, dustUrn, exception = e)
            throw e
        }
        edgeResponse.serviceObservation.toAshServiceInteraction(transaction, dustUrn)

        return handleResponse(
            transaction,
            edgeResponse
        )
    }

    override suspend fun getRetryPolicy(transaction: ServiceTransaction): RetryPolicy {
        // The retry policy comes from the purchase extras of the transaction's service
        // configuration, not from this client.
        return configurationProvider.getServiceConfigurationExtras(transaction) { it.purchase.extras }.retryPolicy
    }

    fun handleResponse(transaction: ServiceTransaction, response: SdkResponse): PurchaseActivationResult {
        // Only a header value equal to "true", ignoring case, sets the flag; an absent header or
        // any other value gives false.
        val refreshAccessToken = response.headers.find("x-fentatia-refresh-access-token")?.toBoolean() ?: false

        // The parsed value is inverted: "false" gives suppressRetry true, "true" gives false, and
        // an absent header gives false, so retries stay allowed by default. Any other value, such
        // as "no", also parses as false and so suppresses retry.
        val suppressRetry = response.headers.find("X-FentaTia-Client-Retry")
            ?.toBoolean()?.not() ?: false

        return when (response.status) {
            200 -> response.responseData.use { source ->
                PurchaseActivationResult.PurchaseSuccessActivationResult(
                    converters.moshiIdentityConverter.deserialize(source, PurchaseActivationResult.PurchaseSuccessActivationResultWrapper::class.java),
                    refreshAccessToken
                )
            }

            // A 202 carries a failure body. It is returned only if temporary access was granted or
            // client retry is suppressed; otherwise it becomes a retryable exception.
            202 -> response.responseData.use { source ->
                PurchaseActivationResult.PurchaseFailureActivationResult(
                    converters.moshiIdentityConverter.deserialize(source, PurchaseActivationResult.PurchaseFailureActivationResultWrapper::class.java),
                    refreshAccessToken,
                    suppressRetry
                ).let {
                    if (!it.temporaryAccessGranted && !it.suppressClientRetry) {
                        throw RetryableActivationException(transaction)
                    }

                    return@let it
                }
            }

            // Only these two exact codes are treated as retryable; any other status, for example
            // 404 or 503, goes to InvalidStateException.
            500, 599 -> throw RetryableActivationException(transaction)

            else -> throw InvalidStateException(transaction.id)
        }
    }

    override suspend fun redeem(
        transaction: ServiceTransaction,
        tokenMap: Map<String, String>,
        payload: ReceiptClaimBody
    ): PurchaseActivationResult {
        // A missing endpoint throws IllegalStateException; restore does the same with its own
        // endpoint and event name.
        val endpoint = edgeSdk.endpointProvider.getEndpoint("purchase", "redeemPurchases")
            ?: error("Unable to get Redeem endpoint")

        return execute(
            transaction,
            Dust.Events.PURCHASE_REDEEM,
            tokenMap,
            payload,
            endpoint
        )
    }

    override suspend fun restore(
        transaction: ServiceTransaction,
        tokenMap: Map<String, String>,
        payload: ReceiptClaimBody
    ): PurchaseActivationResult {
        val endpoint = edgeSdk.endpointProvider.getEndpoint("purchase", "restorePurchases")
            ?: error("Unable to get Restore endpoint")

        return execute(
            transaction,
            Dust.Events.PURCHASE_RESTORE,
            tokenMap,
            payload,
            endpoint
        )
    }
}
