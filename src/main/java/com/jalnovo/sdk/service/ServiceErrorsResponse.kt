/*
 * Holds a list of ServiceError values as an ErrorsResponse; the vararg constructor builds each
 * entry from an ErrorReason's code and description.
 */
package com.jalnovo.sdk.service

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServiceErrorsResponse(override val errors: List<ServiceError>) : ErrorsResponse {
    constructor(vararg errors: ErrorReason) :
            this(errors.map { ServiceError(it.code, it.description) }.toList())
}
