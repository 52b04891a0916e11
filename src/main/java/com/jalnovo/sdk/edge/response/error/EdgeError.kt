package com.jalnovo.sdk.edge.response.error

import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.service.ServiceErrorsResponse

/**
 * Extends Throwable so it can be thrown; only statusCode is required.
 */
data class EdgeError(val statusCode: Int, val serviceErrorResponse: ServiceErrorsResponse?, val errorCase: String? = null, val headers: IHeaders? = null): Throwable()
