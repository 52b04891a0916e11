/*
 * Defines the blocking GraphQL client contract and the response handling DefaultGraphQlClient
 * uses. The handler accepts successful responses, and failed ones whose body is not a usable error
 * list. On success it parses with the custom converter when given, or else with the built-in one,
 * and attaches the region and date headers. An answer with errors and no data becomes a
 * ServiceException. Other parse failures go through parseStandardServiceError.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.content.GraphQlErrorReason
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.exceptionHandler
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.jalnovo.sdk.service.ServiceException
import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.handlers.ResponseHandler
import java.lang.reflect.Type
import okhttp3.Response
import okio.BufferedSource

interface GraphQlClient {
    /**
     * Perform a GraphQL query within the existing ServiceTransaction.
     * @param transaction Service transaction the query is executed in.
     * @param request The GraphQL request that is serialized as the request body.
     * @param tokenMap A map used to replace templatized values in the link with runtime values.
     * @param dustEvent A string identifier of the request for Dust.
     * @param type An expected return type.
     * @param link The link the query is sent to.
     * @param deserializationConverterOverride A provided converter in case a different one is required.
     */
    fun <RequestVariables, Response> queryBlocking(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap : Map<String, String>,
        dustEvent: String,
        type: Type,
        link: Link,
        deserializationConverterOverride: Converter? = null
    ) : ResponseWithRegionAndDate<GraphQlResponse<Response>>
}

internal fun <OUT> graphQlHandler(
    transaction: ServiceTransaction,
    builtIn: Converter,
    customConverter: Converter?,
    type: Type
): ResponseHandler<ResponseWithRegionAndDate<GraphQlResponse<OUT>>> {
    return object : ResponseHandler<ResponseWithRegionAndDate<GraphQlResponse<OUT>>> {
        override fun canHandle(response: Response): Boolean {
            // Only the first 2048 bytes are peeked, leaving the body unread for handle; a failed
            // response whose body parses to a non-empty error list is declined for the caller's
            // fallback, while e.g. a 500 with an empty errors array is still accepted.
            return response.isSuccessful || !isServiceErrorParsable(builtIn, response.peekBody(2048).source())
        }

        override fun handle(response: Response): ResponseWithRegionAndDate<GraphQlResponse<OUT>> {
            // use closes the response on every path, including the throws below.
            return response.use {
                val body = it.body ?: error("The request returned a null body")
                if (it.isSuccessful) {
                    val bodySource = body.source()
                    try {
                        with(it.headers) {
                            ResponseWithRegionAndDate(
                                parseGraphQl<OUT>(transaction, (customConverter ?: builtIn), it.code, bodySource, type),
                                get("x-fentatia-region"),
                                get("date")
                            )
                        }
                    } catch (throwable: Throwable) {
                        // Errors are always parsed with the built-in converter
                        throw parseStandardServiceError(transaction, builtIn, it.code, bodySource, throwable)
                    }
                } else {
                    // Reached when a failed response was accepted because its body is not a
                    // service error list; the request's X-Request-ID is recorded with the
                    // exception's reasons before throwing.
                    val exception = exceptionHandler(transaction).handle(it)
                    transaction.addReasonsFromError(it.request.headers.get("X-Request-ID"), exception)
                    throw exception
                }
            }
        }
    }
}

fun isServiceErrorParsable(converter: Converter, bufferedSource: BufferedSource): Boolean {
    // Any deserialization failure counts as not parsable, so malformed or truncated input yields
    // false rather than an exception.
    return runCatching {
        converter.deserialize<ServiceErrorsResponse>(bufferedSource, ServiceErrorsResponse::class.java).errors.isNotEmpty()
    }.fold(onSuccess = {
        it
    }, onFailure = {
        false
    })
}

@Throws(ServiceException::class)
fun <OUT> parseGraphQl(
    transaction: ServiceTransaction,
    converter: Converter,
    code: Int,
    bufferedSource: BufferedSource,
    type: Type,
): GraphQlResponse<OUT> {
    // mapCatching keeps throws from the when block inside the Result, and getOrThrow rethrows them
    // unchanged, so callers see the ServiceException or IllegalStateException itself.
    return runCatching {
        converter.deserialize<GraphQlResponse<OUT>>(bufferedSource, type)
    }.mapCatching { convertedResponse ->
        when {
            // Each error's reason uses its extension code, or "graphql-error" when it has none;
            // errors that come alongside data are kept in the returned response instead.
            convertedResponse.data == null && convertedResponse.errors.isNotEmpty() -> {
                with(convertedResponse) {
                    throw ServiceException.create(
                        code,
                        transaction.id,
                        errors.map { errorResponse ->
                            GraphQlErrorReason(
                                errorResponse.extensions?.code ?: "graphql-error",
                                errorResponse.message,
                                locations = errorResponse.locations,
                                path = errorResponse.path
                            )
                        }
                    )
                }
            }
            convertedResponse.data == null -> {
                error("The request completed successfully but the data field is null")
            }
            else -> convertedResponse
        }
    }.getOrThrow()
}

fun parseStandardServiceError(
    transaction: ServiceTransaction,
    converter: Converter,
    code: Int,
    bufferedSource: BufferedSource,
    t: Throwable,
): Throwable {
    // ServiceException and IllegalStateException, which parseGraphQl raises for error-only and
    // data-less answers, are rethrown as they are; only other failures are logged and mapped.
    when (t) {
        is ServiceException,
        is IllegalStateException,
        -> throw t
    }
    transaction.log(LogEvent(null, "GraphQlDeserializationFailed", t))
    val errorResponse = runCatching {
        converter.deserialize<ServiceErrorsResponse>(
            bufferedSource,
            ServiceErrorsResponse::class.java
        )
    }.getOrElse {
        transaction.log(LogEvent(null, "ServiceErrorsResponseDeserializationFailed", it))

        // When the body also fails to parse as an error list, two unexpectedError entries are
        // built, each text cut to 140 characters.
        ServiceErrorsResponse(
            listOf(
                ServiceError("unexpectedError", it.toString().take(140)),
                ServiceError("unexpectedError", bufferedSource.toString().take(140))
            )
        )
    }
    // The original throwable becomes the cause; this function always throws, so its Throwable
    // return value is never produced.
    throw ServiceException.create(code, transaction.id, errorResponse.errors, t)
}
