/*
 * Asks the token provider for a refresh when the response carries the refresh header, then passes
 * the response on unchanged.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse

class RefreshAccessTokenHandler(private val tokenProvider: ITokenProvider) : ResponseHandler {

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        // Only a case-insensitive "true" triggers the refresh; a missing header or any other value
        // does not.
        if (response.headers.find("x-fentatia-refresh-access-token").toBoolean()) {
            tokenProvider.refreshAccessToken()
        }
        return Result.success(response)
    }
}
