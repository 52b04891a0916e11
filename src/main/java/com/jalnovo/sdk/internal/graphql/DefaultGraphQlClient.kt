/*
 * Sends a serialized GraphQL request to a templated link and blocks for the answer. queryBlocking
 * builds the full response type, creates one GraphQL handler and fills the link templates from the
 * token map. It then creates a JSON request whose transformer gives the response to that handler
 * when the handler accepts it. Otherwise it throws the transaction's mapped error, with the server
 * payload attached. Transport failures become NetworkConnectionException, and executeBlocking runs
 * the call under the Dust event.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.createJsonRequest
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.DustServerPlayloadException
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.exceptionHandler
import com.jalnovo.sdk.internal.service.executeBlocking
import com.jalnovo.sdk.internal.service.serverPayload
import com.jalnovo.sdk.service.NetworkConnectionException
import com.squareup.moshi.Types
import java.lang.reflect.Type
import javax.inject.Inject

internal class DefaultGraphQlClient @Inject constructor(
    private val converter: Converter) : GraphQlClient {

    override fun <RequestVariables, Response> queryBlocking(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap : Map<String, String>,
        dustEvent: String,
        type: Type,
        link: Link,
        deserializationConverterOverride: Converter?
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>> {
        // Builds the reflective type GraphQlResponse<type>, e.g. type String gives
        // GraphQlResponse<String>, which the handler needs because the generic Response is erased
        // at runtime.
        val responseType = Types.newParameterizedType(GraphQlResponse::class.java, type)
        val graphQlHandler = graphQlHandler<Response>(
            transaction,
            converter,
            deserializationConverterOverride,
            responseType
        )

        // Tokens are substituted into the link before the request is created; the handler array
        // has one entry, so firstOrNull below picks it only when its canHandle accepts the
        // response.
        val client = link.updateTemplates(tokenMap).let { internalLink ->
            val handlers = arrayOf(graphQlHandler)
            internalLink.createJsonRequest<ResponseWithRegionAndDate<GraphQlResponse<Response>>, Unit>(
                transaction.client,
                DefaultResponseTransformer(
                    responseTransform = { response ->
                        handlers.firstOrNull { it.canHandle(response) }
                            ?.let { handler -> com.jalvivik.core.networking.Response(response, handler.handle(response)) }
                            ?: kotlin.run {
                                val exception = exceptionHandler(transaction).handle(response)
                                // The raw server payload rides along as a suppressed exception, so
                                // the thrown error still carries the body text.
                                exception.addSuppressed(DustServerPlayloadException(response.serverPayload()))
                                throw exception
                            }
                    },
                    exceptionTransform = { throwable, _ ->
                        throw NetworkConnectionException(transactionId = transaction.id, cause = throwable)
                    }
                ),
                converter.serialize(request)
            )
        }
        val response = client.executeBlocking(transaction, dustEvent)
        return response
    }
}
