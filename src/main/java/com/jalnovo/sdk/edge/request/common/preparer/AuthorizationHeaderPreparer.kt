package com.jalnovo.sdk.edge.request.common.preparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.ITokenProvider

/**
 * Fills the "{accessToken}" template in the request's headers with the provider's access token.
 * Without a token the template stays, so the client refuses the request as unresolved.
 */
class AuthorizationHeaderPreparer(private val tokenProvider: ITokenProvider) : RequestPreparer {

    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        val accessToken = tokenProvider.getAccessToken() ?: return Result.success(sdkRequest)
        val templated = sdkRequest.headers.filter { it.value.contains(ACCESS_TOKEN_TEMPLATE) }.map { it.key to it.value }
        templated.forEach { (key, value) ->
            sdkRequest.headers.add(key, value.replace(ACCESS_TOKEN_TEMPLATE, accessToken))
        }
        return Result.success(sdkRequest)
    }

    private companion object {
        const val ACCESS_TOKEN_TEMPLATE = "{accessToken}"
    }
}
