/*
 * A step that takes a response and returns it, possibly replaced, or returns a failure.
 */
package com.jalnovo.sdk.edge.response

interface ResponseHandler {
    suspend fun handleResponse(response: SdkResponse): Result<SdkResponse>
}
