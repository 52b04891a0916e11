/*
 * Handles a 401 from an internal response by parsing the body as service errors. If any error
 * reports an invalid access token that was invalidated, expired or malformed, it refreshes the
 * token and fails with RetryOnceException wrapping an EdgeError. In every other case, including
 * parse errors, the response passes through unchanged.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.RetryOnceException
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.Moshi

class RetryUnauthorizedTokenHandler(
    private val tokenProvider: ITokenProvider,
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder(listOf(ErrorReasonAdapterFactory())).build()
) : ResponseHandler {

    private fun shouldRefreshToken(errorResponse: ServiceErrorsResponse?): Boolean {
        // For example, code "access-token.invalid" with description "auth.expired" gives true. The
        // same code with any other description gives false, as does a null response or null
        // errors.
        return errorResponse?.errors?.any { error ->
            when {
                error.code == "access-token.invalid" &&
                error.description in arrayOf(
                    "auth.invalidated",
                    "auth.expired",
                    "auth.malformed"
                ) -> true
                else -> false
            }
        } ?: false
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        return try {
            when (response.status) {
                401 -> {
                    if (response is InternalSdkResponse) {
                        // Reads at most 1024 bytes from a peeked copy, only to skip blank bodies
                        // without consuming the source.
                        val body = response.rawResponse.peekBody(1024).string()
                        if (body.isNotBlank()) {
                            // Parsing reads a peek of the body source, so later handlers still see
                            // the full body.
                            moshi.adapter(ServiceErrorsResponse::class.java)
                                .fromJson(response.rawResponse.body!!.source().peek())
                                .apply {
                                    if (shouldRefreshToken(this)) {
                                        tokenProvider.refreshAccessToken()
                                        // This return leaves handleResponse itself, not just the
                                        // apply block.
                                        return Result.failure(
                                            RetryOnceException(EdgeError(
                                                response.status,
                                                this,
                                                headers = response.headers
                                            ))
                                        )
                                    }
                                }
                        }
                    }
                }
                else -> {}
            }
            Result.success(response)
        } catch (e: Throwable) {
            Result.success(response)
        }
    }
}
