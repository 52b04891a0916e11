/*
 * Blocking counterpart of the suspending GraphQL manager, for callers outside a coroutine. It
 * takes the same inputs and returns the same result, with the Link chosen from Services by the
 * block lambda. The Type argument carries the generic Response type, which erasure would otherwise
 * lose.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.lang.reflect.Type

interface GraphQlManagerBlocking {
    fun <RequestVariables, Response> queryBlocking(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap: Map<String, String?>?,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter? = null,
        optionalHeaders: Map<String, String?>? = null,
        block: (Services) -> Link,
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>>
}
