/*
 * Wraps a list of ServiceError values as the default error response.
 */
package com.jalnovo.sdk.internal.service

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ErrorsResponse
import com.squareup.moshi.JsonClass

/**
 * Default [ErrorsResponse] implementation.
 */
@Keep
@JsonClass(generateAdapter = true)
class ServiceErrorsResponse(
    override val errors: List<ServiceError>
) : ErrorsResponse {

    /**
     * Copies only code and description from each ErrorReason, so data and any subclass type are
     * lost.
     */
    constructor(vararg errors: ErrorReason): this(errors.map { ServiceError(it.code, it.description) }.toList())
}
