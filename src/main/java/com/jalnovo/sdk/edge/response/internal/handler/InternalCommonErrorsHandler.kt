/*
 * Turns HTTP error responses from the edge into typed `EdgeError` failures and lets every other
 * response pass through as success. `handleResponse` peeks at the body and parses it with Moshi
 * into a `ServiceErrorsResponse`, which stays null for an empty body. It then runs the handlers in
 * `errorHandlers` in order, and the first one that returns a non-null `EdgeError` decides the
 * error case. Each handler checks the status code, the headers, or the parsed errors against one
 * of the fixed `ServiceError` lists in the companion object. If the body can't be parsed, or a
 * handler throws, the result is a generic `EdgeError` holding the raw body text.
 */
package com.jalnovo.sdk.edge.response.internal.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody

/**
 * By default the `Moshi` instance includes `ErrorReasonAdapterFactory`, so that `ErrorReason`
 * values in the body can be parsed; a caller may pass its own instance instead.
 */
open class InternalCommonErrorsHandler(
    private val moshi: Moshi = MoshiBuilderFactory.createNewMoshiBuilder(listOf(ErrorReasonAdapterFactory())).build()
) : ResponseHandler {

    companion object {
        /**
         * Matches bodies that carry no errors, such as `{}`, `{ }` or `{[]}`, so they are treated
         * like a blank body and never reach Moshi.
         */
        private val regex = "^\\{\\s*(|\\[\\s*\\])\\s*\\}$".toRegex()

        /**
         * Entries that include a description only match that exact code and description pair;
         * entries with only a code match that code whatever its description.
         */
        private val LOCATION_NOT_ALLOWED_SERVICE_ERRORS = listOf(
            ServiceError("unauthorized_client", "unknown-location"),
            ServiceError("unauthorized_client", "unreliable-location"),
            ServiceError("unauthorized_client", "forbidden-location"),
            ServiceError("token.service.unauthorized.client"),
            ServiceError("idp.error.registration.country-not-allowed")
        )
        private val REQUEST_TEMPORARILY_BLOCKED_SERVICE_ERRORS = listOf(
            ServiceError("forbidden")
        )
        private val TEMPORARILY_THROTTLED_SERVICE_ERRORS = listOf(
            ServiceError("throttled")
        )
        private val UPGRADE_REQUIRED_SERVICE_ERRORS = listOf(
            ServiceError("platform.client.upgrade.required")
        )
        private val AUTHENTICATION_EXPIRED_SERVICE_ERRORS = listOf(
            ServiceError("invalid_grant", "expired-token"),
            ServiceError("token.service.invalid.grant")
        )
        private val CLIENT_UNSUPPORTED_FEATURE_SERVICE_ERRORS = listOf(
            ServiceError("client.unsupported-feature")
        )
    }

    /**
     * Order in which the error handlers are tried; the first non-null result wins.
     */
    internal open val errorHandlers: List<(SdkResponse, ServiceErrorsResponse?) -> EdgeError?> = listOf(
        ::locationNotAllowedErrorHandler,
        ::requestTemporarilyBlockedErrorHandler,
        ::requestTemporarilyThrottledErrorHandler,
        ::serviceCapacityErrorHandler,
        ::upgradeRequiredErrorHandler,
        ::authenticationExpiredErrorHandler,
        ::clientUnsupportedFeatureErrorHandler
    )

    /**
     * This only fails with a recognised error case or when parsing fails; an unrecognised 4xx or
     * 5xx response is still returned as success.
     */
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        // Only an `InternalSdkResponse` exposes `rawResponse`, so any other response type is
        // passed through without inspection.
        if (response.status < 400 || response !is InternalSdkResponse) return Result.success(response)
        val serviceErrorsResponse: ServiceErrorsResponse?
        val responseBody: String = response.rawResponse.peekBody(1024).string()
        try {
            // Even with a null result the handlers still run, because the service-capacity handler
            // matches on status and header alone.
            serviceErrorsResponse = if (responseBody.isBlank() || responseBody.matches(regex)) {
                null
            } else {
                // Parsing runs on a copy so the original body's bytes remain available after Moshi
                // reads them.
                val copiedBody: ResponseBody = copy(response.rawResponse.body!!)

                // A body carrying both canonicalCode and correlationId is a single service error
                // without the "errors" wrapper
                if (responseBody.contains("canonicalCode") && responseBody.contains("correlationId")) {
                    // A null result from the adapter leaves `serviceErrorsResponse` null rather
                    // than wrapping an empty list.
                    val serviceError = moshi.adapter(ServiceError::class.java).fromJson(copiedBody.source())
                    serviceError?.let { ServiceErrorsResponse(listOf(it)) }
                } else {
                    moshi.adapter(ServiceErrorsResponse::class.java).fromJson(copiedBody.source())
                }
            }

            // Order matters: with status 400 and a body containing
            // `unauthorized_client`/`unknown-location`, the first handler returns
            // `locationNotAllowed` and no later handler runs.
            for (it in errorHandlers) {
                val errorCase = it(response, serviceErrorsResponse)
                if (errorCase != null) {
                    // Only the handler's `errorCase` is kept; the error is rebuilt here from the
                    // response and the parsed body.
                    return Result.failure(
                        EdgeError(
                            response.status,
                            serviceErrorsResponse,
                            errorCase.errorCase,
                            response.headers,
                        )
                    )
                }
            }
        } catch (t: Throwable) {
            // create EdgeError with the responseBody
            val serviceErrorsBody = EdgeError(
                response.status,
                ServiceErrorsResponse(listOf(ServiceError("error", responseBody))),
                headers = response.headers
            )
            // Any throwable, including Moshi parse errors, ends up here; the peeked body text
            // becomes the description of a single error with the code `error`.
            return Result.failure(serviceErrorsBody)
        }

        // Reached when no handler matched.
        return Result.success(response)
    }

    /**
     * Clones the bytes already held in the source's buffer, and keeps the content type and length,
     * so reading the copy leaves the original untouched.
     */
    private fun copy(resp: ResponseBody): ResponseBody {
        val clone = resp.source().buffer.clone()
        val mediaType = resp.contentType()
        val length = resp.contentLength()
        return ResponseBody.create(mediaType, length, clone)
    }

    // error handlers
    private fun locationNotAllowedErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        // Matches only on status 400 together with one of the location errors.
        if (response.status == 400 &&
            isErrorInstance(errorsResponse, LOCATION_NOT_ALLOWED_SERVICE_ERRORS)
        ) {
            return EdgeError(
                response.status,
                errorsResponse,
                "locationNotAllowed",
                response.headers
            )
        }
        return null
    }

    private fun requestTemporarilyBlockedErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        if (response.status == 403 &&
            isErrorInstance(errorsResponse, REQUEST_TEMPORARILY_BLOCKED_SERVICE_ERRORS)
        ) {
            return EdgeError(
                response.status,
                errorsResponse,
                "requestTemporarilyBlocked",
                response.headers
            )
        }
        return null
    }

    private fun requestTemporarilyThrottledErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        if (response.status == 429) {
            // The header name is compared case-insensitively; a 429 response without this header
            // never counts as throttled.
            val hasThrottledHeader = response.headers.any { it.key.equals("X-Rate-Limit-Duration", ignoreCase = true) }
            if (hasThrottledHeader) {
                // All three conditions must hold: status 429, the `X-Rate-Limit-Duration` header,
                // and a `throttled` error code.
                if (isErrorInstance(errorsResponse, TEMPORARILY_THROTTLED_SERVICE_ERRORS)) {
                    return EdgeError(
                        response.status,
                        errorsResponse,
                        "temporarilyThrottled",
                        response.headers
                    )
                }
            }
        }
        return null
    }

    private fun serviceCapacityErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        // This needs no parsed body at all: a 503 response with the header `x-dss-edge:
        // capacity.rejected` is enough.
        if (response.status == 503 &&
            response.headers.find("x-dss-edge") == "capacity.rejected"
        ) {
            return EdgeError(
                response.status,
                errorsResponse,
                "serviceCapacity",
                response.headers
            )
        }
        return null
    }

    private fun upgradeRequiredErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        // This handler and the two after it ignore the status code and match on the error code
        // alone.
        if (isErrorInstance(errorsResponse, UPGRADE_REQUIRED_SERVICE_ERRORS)) {
            return EdgeError(
                response.status,
                errorsResponse,
                "upgradeRequired",
                response.headers
            )
        }

        return null
    }

    private fun authenticationExpiredErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        if (isErrorInstance(errorsResponse, AUTHENTICATION_EXPIRED_SERVICE_ERRORS)) {
            return EdgeError(
                response.status,
                errorsResponse,
                "authenticationExpired",
                response.headers
            )
        }

        return null
    }

    private fun clientUnsupportedFeatureErrorHandler(response: SdkResponse, errorsResponse: ServiceErrorsResponse?): EdgeError? {
        if (isErrorInstance(errorsResponse, CLIENT_UNSUPPORTED_FEATURE_SERVICE_ERRORS)) {
            return EdgeError(
                response.status,
                errorsResponse,
                "unsupportedFeature",
                response.headers
            )
        }

        return null
    }

    // check if errors returned from edge match any of the possible service errors from the errorMatches list
    private fun isErrorInstance(errorsResponse: ServiceErrorsResponse?, errorMatches: List<ServiceError>): Boolean {
        // Returns true as soon as any received error matches any candidate; a null response or a
        // null error list gives false.
        errorsResponse?.errors?.forEach { error ->
            errorMatches.forEach {
                if (matchesServiceError(it, error)) return true
            }
        }
        return false
    }

    /**
     * Checks if the error reason received from the service matches the serviceError or not.
     * The code always has to match; the description only when the serviceError defines one.
     *
     * @param serviceError the error defined in the SDK to compare against the error.
     * @param errorReason  the error reason that the SDK received from the service
     *
     * @return true if the service error matches, else false.
     */
    private fun matchesServiceError(serviceError: ServiceError, errorReason: ErrorReason): Boolean {
        // the description is an optional and is only used to differentiate the same error code
        return if (serviceError.description == null) {
            // Example: `ServiceError("forbidden")` matches a received error with code `forbidden`
            // and any description, including none.
            serviceError.code == errorReason.code
        } else {
            // Example: `ServiceError("invalid_grant", "expired-token")` does not match
            // `invalid_grant` with the description `bad-scope`.
            serviceError.code == errorReason.code && serviceError.description == errorReason.description
        }
    }
}
