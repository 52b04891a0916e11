/*
 * Base of the service exceptions, each carrying a transaction id and a list of error reasons. The
 * companion factories turn an HTTP status code into the matching subclass, and that subclass adds
 * a default reason when the list is empty. Equality, hashing and the message all come from the id
 * and the errors.
 */
package com.fentatia.sdk4.service

import com.fentatia.sdk4.internal.service.ServiceError
import java.util.UUID

/**
 * The internal constructor keeps direct subclassing within this module.
 */
abstract class ServiceException internal constructor(
    val transactionId: UUID,
    val errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null
) : Throwable(cause) {

    companion object {
        /**
         * This method constructs an exception.
         */
        fun create(
            responseCode: Int,
            transactionId: UUID,
            code: String,
            description: String? = null,
            cause: Throwable? = null
        ): ServiceException {
            // Wraps the single code and description in a ServiceError and delegates to the list
            // overload.
            return create(responseCode, transactionId, listOf(ServiceError(code, description)), cause)
        }

        /**
         * This method constructs an exception.
         */
        fun create(
            responseCode: Int,
            transactionId: UUID,
            errors: List<ErrorReason> = emptyList(),
            cause: Throwable? = null
        ): ServiceException {
            return when {
                responseCode == 400 ->
                    InvalidRequestException(transactionId, errors, cause)
                responseCode == 401 ->
                    UnauthorizedException(transactionId, errors, cause)
                responseCode == 403 ->
                    ForbiddenException(transactionId, errors, cause)
                responseCode == 404 ->
                    NotFoundException(transactionId, errors, cause)
                responseCode == 409 ->
                    ConflictException(transactionId, errors, cause)
                // Reached only after the exact codes above. Any status outside 500 to 599, such as
                // 402, 302 or 0, becomes ServiceRequestException, while 500 through 599, such as
                // 503, fall through to ServerErrorException.
                500 > responseCode || 599 < responseCode ->
                    ServiceRequestException(transactionId, errors, cause)
                else -> ServerErrorException(transactionId, errors, cause)
            }
        }
    }

    /**
     * A message representation of this exception.
     */
    override val message: String
        get() = toString()

    /**
     * The subclass is ignored, so an InvalidRequestException and a ConflictException with the same
     * id and errors compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ServiceException -> false
            else -> transactionId == other.transactionId && errors == other.errors
        }
    }

    /**
     * Hashes the same two fields that equals compares, so equal exceptions share a hash.
     */
    override fun hashCode() = transactionId.hashCode() * 31 + errors.hashCode()

    /**
     * Uses the runtime class name, and message returns this string, so a message reads like
     * NotFoundException(transactionId=<uuid>, errors=[...]).
     */
    override fun toString() = "${this::class.java.simpleName}(transactionId=$transactionId, errors=$errors)"
}
