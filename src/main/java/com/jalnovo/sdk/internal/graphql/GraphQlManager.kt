/*
 * Declares the suspending entry point for sending a GraphQL request within a transaction and
 * getting back the typed response, along with the region and date that came with it. The caller
 * picks the endpoint Link from Services through a lambda.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.lang.reflect.Type

interface GraphQlManager {
    suspend fun <RequestVariables, Response> query(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap: Map<String, String?>?,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter? = null,
        optionalHeaders: Map<String, String?>? = null,
        services: (Services) -> Link,
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>>
}
