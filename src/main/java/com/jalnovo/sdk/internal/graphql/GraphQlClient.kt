package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.lang.reflect.Type

/**
 * Transport for GraphQL queries that blocks the calling thread until a response or an exception is
 * produced.
 */
internal interface GraphQlClient {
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
