package com.jalnovo.sdk.edge.response.error

import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.jalnovo.sdk.service.ServiceException

/**
 * Extends Throwable so it can be thrown; only statusCode is required.
 */
data class EdgeError(val statusCode: Int, val serviceErrorResponse: ServiceErrorsResponse?, val errorCase: String? = null, val headers: IHeaders? = null): Throwable() {

    /**
     * The service's answer as the [ServiceException] of its status code, with the errors the service
     * gave, under the transaction's id; null when the service gave no errors.
     */
    fun toServiceException(transaction: ServiceTransaction): ServiceException? =
        serviceErrorResponse?.let {
            ServiceException.create(statusCode, transaction.id, it.errors, this)
        }
}
