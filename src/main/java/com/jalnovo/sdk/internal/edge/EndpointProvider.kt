/*
 * Looks up an endpoint by service category and name, possibly none.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.data.Endpoint

interface EndpointProvider {
    suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint?
}
