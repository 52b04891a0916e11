package com.jalnovo.sdk.error

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonClass

/**
 * [ServiceExceptionCaseMatch] defines a "case" for error matching.  For example, given a repeated
 * error displayed to the end user, such as "entitlements not found", a Case Match could be used to
 * identify the error and convert it into a SDK defined string reference for specialized handling of the
 * error.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ServiceExceptionCaseMatch(
    val name: String,
    val errorReasons: List<ServiceError> = emptyList(),
    /** When set, decides matching on its own instead of [errorReasons]. */
    @Transient val customPredicate: ((ServiceException) -> Boolean)? = null
) {

    /**
     * A single code with no description matches any error that has that code, whatever its
     * description.
     */
    constructor(name: String, code: String) : this(name, listOf(ServiceError(code)))

    constructor(name: String, code: String, description: String) :
        this(name, listOf(ServiceError(code, description)))

    /**
     * A set drops duplicate codes; an empty set gives a case that can only match through
     * customPredicate.
     */
    constructor(name: String, codes: Set<String>) : this(name, codes.map { ServiceError(it) }.toList())

    /** Does the [ServiceException] represent an instance of this [ServiceExceptionCaseMatch]? */
    fun isInstance(exception: ServiceException): Boolean = customPredicate?.invoke(exception)
        ?: if (!errorReasons.isNullOrEmpty()) {
            // The case matches when at least one error on the exception matches at least one
            // configured reason.
            exception.errors.any { error ->
                errorReasons.any { serviceError ->
                    serviceError.matchesServiceError(error)
                }
            }
        } else {
            // Without reasons or a predicate, a case never matches.
            false
        }

    /**
     * Does the given [ErrorReason] match this [ServiceError]? The description is compared only
     * when this [ServiceError] has one.
     */
    fun ServiceError.matchesServiceError(serviceError: ErrorReason): Boolean {
        // A null description acts as a wildcard, so ServiceError("x") matches both ("x", "a") and
        // ("x", null).
        return if (this.description == null) {
            this.code == serviceError.code
        } else {
            this.code == serviceError.code && this.description == serviceError.description
        }
    }

}
