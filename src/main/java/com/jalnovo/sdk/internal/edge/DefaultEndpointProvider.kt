/*
 * Looks up an endpoint by service category and endpoint name, running the given lookup function on
 * the injected dispatcher and passing back its result, which may be null.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.Endpoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultEndpointProvider(
    private val dispatcher: CoroutineDispatcher,
    private val provideEndpoint: (String, String) -> Endpoint?
) : EndpointProvider {

    override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? {
        return withContext(dispatcher) { provideEndpoint.invoke(serviceCategory, endpointName) }
    }

}
