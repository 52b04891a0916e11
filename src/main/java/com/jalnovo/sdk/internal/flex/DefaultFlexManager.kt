package com.jalnovo.sdk.internal.flex

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.flex.BaseFlexResponse
import com.jalnovo.sdk.flex.ExecutionResponse
import com.jalnovo.sdk.flex.FlexExecutionResponse
import com.jalnovo.sdk.flex.FlexOptions
import com.jalnovo.sdk.internal.configuration.EXECUTE
import com.jalnovo.sdk.internal.edge.toAshServiceInteraction
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.squareup.moshi.JsonDataException
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * The default [FlexManager] implementation.
 */
internal class DefaultFlexManager @Inject constructor(
    private val tokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val converterProvider: ConverterProvider,
    edgeSdkContainer: EdgeSdkContainer,
) : FlexManager {
    /**
     * The edge SDK is fetched once at construction and reused for every request this manager
     * makes.
     */
    private val edgeSdk = edgeSdkContainer.edgeSdk

    /**
     * Creates the request body for the flex request.
     *
     * @param endpoint The endpoint being used
     * @param flexOptions The flex options containing the request body
     * @param converter The converter for serialization
     * @return StringRequestBody for the endpoint or null for GET requests
     */
    private fun createRequestBody(
        endpoint: Endpoint,
        flexOptions: FlexOptions,
        converter: Converter,
    ) = if (endpoint.method == HttpMethod.GET) {
        // GET requests should not have a request body
        null
    } else {
        // Determine the content type from the endpoint headers, default to application/json
        val contentType = endpoint.headers.find("Content-Type") ?: "application/json"

        // Use the serialized requestBody or an empty string if none was given
        flexOptions.requestBody
            ?.let { StringRequestBody(contentType, converter.serialize(it)) }
            ?: StringRequestBody(contentType, "")
    }

    /**
     * Common flex request execution logic that handles the shared HTTP handling.
     *
     * @param T The response type that extends BaseFlexResponse<R>
     * @param R The final result type after transformation
     * @param transaction The service transaction
     * @param flexOptions The options for executing the flex request
     * @param dustEvent The dust event to use for telemetry
     * @param responseClass The class to deserialize the response into
     * @param transform Function to transform the response and headers into the final result type
     * @return The final result type after transformation
     */
    private suspend fun <T : BaseFlexResponse<R>, R : Any> executeFlexRequest(
        transaction: ServiceTransaction,
        flexOptions: FlexOptions,
        dustEvent: String,
        responseClass: Class<T>,
        transform: suspend (response: T, responseHeaders: Map<String, String>) -> R,
    ): R {
        // The token is awaited first because it is substituted into the URL template below; a
        // failure here aborts before any request is built.
        val flexAccessToken = tokenProvider.getAccessToken(transaction).await()
        val converter = converterProvider.moshiIdentityConverter

        // Lookup endpoint by key, falling back to the execution endpoint
        val flexServiceEndpoint =
            edgeSdk.endpointProvider.getEndpoint("flex", flexOptions.key)
                ?: edgeSdk.endpointProvider.getEndpoint("flex", "execution")
                ?: error("No endpoint found for flex service with key: ${flexOptions.key}")

        // Placeholders are replaced literally, so "{accessToken}" and "{version}" must appear in
        // exactly this form in the endpoint URL to be filled.
        val updatedUrlTemplates =
            flexServiceEndpoint.updateUrlTemplates(
                mapOf(
                    "{accessToken}" to flexAccessToken,
                    "{version}" to flexOptions.version,
                ),
            )

        // initialize query params if provided
        val queryParams = flexOptions.queryParams?.map { QueryParam(it.key, it.value) } ?: emptyList()

        // create the request body
        val endpointRequestBody = createRequestBody(flexServiceEndpoint, flexOptions, converter)

        // The URL is swapped on a copy, so the endpoint held by the provider keeps its unfilled
        // templates for later calls.
        val sdkRequest =
            SdkRequest(
                flexServiceEndpoint.copy(url = updatedUrlTemplates),
                queryParams,
                edgeSdk.middlewareFactory.allRequestPreparers(),
                edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
                endpointRequestBody,
            )
        flexOptions.headers?.forEach { (key, value) -> sdkRequest.headers.add(key, value) }

        // Transport and service errors come back inside the Result rather than being thrown, and
        // are handled just below.
        val result: Result<SdkResponse> =
            edgeSdk.executeRequest(sdkRequest)

        // On failure the interaction is reported against the request's own observation, with the
        // error attached, and then the original exception is rethrown unchanged to the caller.
        result.getOrElse {
            sdkRequest.serviceObservation.toAshServiceInteraction(
                transaction = transaction,
                dustEndpoint = dustEvent,
                exception = it,
            )
            throw it
        }.also {
            // Success is recorded before parsing, so a response that later fails to deserialize
            // still counts as a completed interaction.
            it.serviceObservation.toAshServiceInteraction(
                transaction = transaction,
                dustEndpoint = dustEvent,
            )

            // Parse the response
            val response =
                converter.deserialize(
                    it.responseData,
                    responseClass,
                ) ?: throw JsonDataException("Failed to parse ${responseClass.simpleName}")

            // Get response headers from SDK response
            val responseHeaders = it.headers.associateBy({ header -> header.key }, { header -> header.value })

            // Transform the response into the final result type
            return transform(response, responseHeaders)
        }
    }

    /**
     * Executes a Flex logic request using the specified service transaction and flex options.
     */
    override suspend fun execute(
        transaction: ServiceTransaction,
        flexOptions: FlexOptions,
    ): ExecutionResponse {
        // Deserialization uses the execution response type; a null data field fails through
        // checkNotNull instead of returning an empty result.
        return executeFlexRequest(
            transaction = transaction,
            flexOptions = flexOptions,
            dustEvent = Dust.Events.EXECUTE,
            responseClass = FlexExecutionResponse::class.java,
        ) { response: FlexExecutionResponse, responseHeaders: Map<String, String> ->
            val executionResponse = checkNotNull(response.data) { "No data in FlexExecutionResponse" }
            // Only a header value that parses as "true" (case-insensitive) triggers a refresh; a
            // missing header or any other value leaves the access context alone.
            if (responseHeaders["x-fentatia-refresh-access-token"]?.toBoolean() == true) {
                // The refresh is awaited before the response is returned, so callers see the
                // updated access context once execute completes.
                accessContextUpdater.getOrUpdate(transaction, force = true).await()
            }

            // Return the ExecutionResponse with headers
            executionResponse.copy(headers = responseHeaders)
        }
    }
}
