/*
 * Extends the inherited list of error mappers with two catch-all cases. Any 5xx status becomes a
 * temporarilyUnavailable EdgeError, and any status of 400 or more becomes unexpectedError. Each
 * error carries the parsed service errors and the response headers.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.edge.response.internal.handler.InternalCommonErrorsHandler
import com.jalnovo.sdk.service.ServiceErrorsResponse

class CommonErrorsHandler : InternalCommonErrorsHandler() {

    // TEMPORARILY UNAVAILABLE
    private fun temporarilyUnavailableErrorHandler(response: SdkResponse, serviceErrorsResponse: ServiceErrorsResponse?): EdgeError? {
        return if (response.status in 500..599) {
            EdgeError(response.status, serviceErrorsResponse, "temporarilyUnavailable", response.headers)
        } else {
            null
        }
    }

    // UNEXPECTED ERROR
    private fun unexpectedErrorHandler(response: SdkResponse, serviceErrorsResponse: ServiceErrorsResponse?): EdgeError? {
        return if (response.status >= 400) {
            EdgeError(response.status, serviceErrorsResponse, "unexpectedError", response.headers)
        } else {
            null
        }
    }

    /**
     * The list is rebuilt on each read, with the inherited mappers first. A 503 matches both added
     * mappers, so which one applies depends on how the inherited code walks this list; a 404
     * matches only the second, and a 302 matches neither.
     */
    override val errorHandlers: List<(SdkResponse, ServiceErrorsResponse?) -> EdgeError?>
        get() = super.errorHandlers + listOf(
            ::temporarilyUnavailableErrorHandler,
            ::unexpectedErrorHandler,
        )
}
