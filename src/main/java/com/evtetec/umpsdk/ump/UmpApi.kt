/*
 * Each call runs the same pipeline: it looks up an endpoint under the "ump" service by operation
 * name, builds an SdkRequest with the SDK's default request preparers and response handlers,
 * executes it, and decodes the response body with one shared Moshi instance. Steps run in a fixed
 * order, and each one can end the call early with Result.failure. A missing endpoint, a failed
 * request, a body that cannot be read or decoded, or an absent body each produce their own failure
 * message.
 */
package com.evtetec.umpsdk.ump

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UmpApi provides three calls into the UMP service:
 *
 * * getEligibleMessages
 * * executeAction
 * * getMessageById
 *
 * Each call resolves its endpoint from the edge SDK configuration, runs the request on
 * [dispatcher] and wraps any failure in an [UmpApiException].
 */
internal class UmpApi(
    private val edgeSdk: EdgeSdk,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Built with no custom adapters and shared by all three calls; each call asks it for an
     * adapter by class.
     */
    private val moshi = Moshi.Builder().build()

    suspend fun executeAction(request: UmpExecutionRequest): Result<UmpExecutionResponse> =
        withContext(dispatcher) {
            // A null endpoint returns before anything is serialised or sent, so missing
            // configuration never reaches the network.
            val endpoint = edgeSdk.endpointProvider.getEndpoint("ump", "executeAction")
                ?: return@withContext Result.failure(UmpApiException("configuration not found"))

            val requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers()
            val responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()

            // The request object is turned into JSON and sent as an application/json string body.
            val requestJson = moshi.adapter(UmpExecutionRequest::class.java).toJson(request)
            val requestBody = StringRequestBody("application/json", requestJson)
            val sdkRequest =
                SdkRequest(endpoint, emptyList(), requestPreparers, responseHandlers, requestBody)

            // If there is no response, there is no point continuing.
            val response = edgeSdk.executeRequest(sdkRequest).getOrElse { e ->
                return@withContext Result.failure(UmpApiException(e.message, e))
            }

            val data = try {
                // If responseData is null, data stays null and the call ends with "No response
                // body", not a parse error; use closes the handle after the whole body is read as
                // UTF-8.
                response.responseData?.use { handle ->
                    moshi.adapter(UmpExecutionResponse::class.java)
                        .fromJson(handle.readByteString().string(Charsets.UTF_8))
                }
            } catch (t: Throwable) {
                // Any Throwable from reading or decoding lands here and keeps the original as the
                // cause.
                return@withContext Result.failure(
                    UmpApiException(
                        "UmpApi failed to parse response body",
                        t
                    )
                )
            }

            // fromJson can also return null, for example for a body that is the JSON literal null;
            // that case is reported the same as a missing body.
            return@withContext data
                ?.let { Result.success(it) }
                ?: Result.failure(UmpApiException("No response body"))
        }

    suspend fun getEligibleMessages(request: GetEligibleMessagesRequest): Result<GetEligibleMessagesResponse> =
        withContext(dispatcher) {
            val endpoint = edgeSdk.endpointProvider.getEndpoint("ump", "getEligibleMessages")
                ?: return@withContext Result.failure(UmpApiException("configuration not found"))

            val requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers()
            val responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()

            val requestJson = moshi.adapter(GetEligibleMessagesRequest::class.java).toJson(request)
            val requestBody = StringRequestBody("application/json", requestJson)
            val sdkRequest =
                SdkRequest(endpoint, emptyList(), requestPreparers, responseHandlers, requestBody)

            // If there is no response, there is no point continuing.
            val response = edgeSdk.executeRequest(sdkRequest).getOrElse { e ->
                return@withContext Result.failure(UmpApiException(e.message, e))
            }

            // The body is decoded into the wrapper type GetEligibleMessagesDataResponse, not the
            // returned type; only its data field is handed back below.
            val data = try {
                response.responseData?.use { handle ->
                    moshi.adapter(GetEligibleMessagesDataResponse::class.java)
                        .fromJson(handle.readByteString().string(Charsets.UTF_8))
                }
            } catch (t: Throwable) {
                return@withContext Result.failure(
                    UmpApiException(
                        "UmpApi failed to parse response body",
                        t
                    )
                )
            }

            // A wrapper whose data is null also becomes "No response body", even though a body was
            // present.
            return@withContext data
                // Peel the data from the response to return the data directly.
                ?.data
                ?.let { Result.success(it) }
                ?: Result.failure(UmpApiException("No response body"))
        }

    suspend fun getMessageById(messageId: String): Result<GetMessageByIdResponse> =
        withContext(dispatcher) {
            // This endpoint's URL is a template that holds a {messageId} placeholder.
            val baseEndpoint = edgeSdk.endpointProvider.getEndpoint("ump", "getMessageById")
                ?: return@withContext Result.failure(UmpApiException("configuration not found"))

            // copy keeps every other endpoint field and swaps only the URL. Every "{messageId}" is
            // replaced with the id as given, so ".../messages/{messageId}" with "m42" becomes
            // ".../messages/m42". If the placeholder is absent, the URL stays the same.
            val endpoint = baseEndpoint.copy(
                url = baseEndpoint.url.replace("{messageId}", messageId)
            )

            val requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers()
            val responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()

            // No request body is sent here; the message id travels only in the URL.
            val sdkRequest =
                SdkRequest(endpoint, emptyList(), requestPreparers, responseHandlers, null)

            // If there is no response, there is no point continuing.
            val response = edgeSdk.executeRequest(sdkRequest).getOrElse { e ->
                return@withContext Result.failure(UmpApiException(e.message, e))
            }

            val data = try {
                // Decoded directly into the returned type, with no wrapper to unwrap, unlike
                // getEligibleMessages.
                response.responseData?.use { handle ->
                    moshi.adapter(GetMessageByIdResponse::class.java)
                        .fromJson(handle.readByteString().string(Charsets.UTF_8))
                }
            } catch (t: Throwable) {
                return@withContext Result.failure(
                    UmpApiException(
                        "UmpApi failed to parse response body",
                        t
                    )
                )
            }

            return@withContext data
                ?.let { Result.success(it) }
                ?: Result.failure(UmpApiException("No response body"))
        }
}
