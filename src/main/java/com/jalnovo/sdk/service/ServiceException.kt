package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Exception to encapsulate service errors
 *
 * @property transactionId the transaction ID used for the request to the service
 * @property errors details about why the exception was returned
 * @param cause the throwable that caused the service exception to be created
 * @constructor Creates a [ServiceException]
 */
abstract class ServiceException(val transactionId: UUID,
        val errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
    Exception(cause) {

    /**
     * The message is the same as toString(), so it names the subclass, transactionId and errors,
     * and never the cause.
     */
    override val message: String
        get() = toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against the base type, so two different subclasses with the same
        // transactionId and errors compare equal. The cause is ignored.
        if (other !is ServiceException) return false

        if (transactionId != other.transactionId) return false
        if (errors != other.errors) return false

        return true
    }

    /**
     * This uses the same two fields as equals, which keeps hashCode consistent with it.
     */
    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + errors.hashCode()
        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(transactionId=$transactionId, errors=$errors)"
    }

    companion object {
        /**
         * Used to dynamically create a [ServiceException] subclass based on the http status code
         *
         * @param responseCode the http status code
         * @param transactionId the transaction ID used for the request to the service
         * @param errors the error reasons associated with the response code, if any
         * @param cause the throwable that caused the exception to be created, if any
         * @return a [ServiceException] instance based on the http status code
         */
        fun create(responseCode: Int,
            transactionId: UUID,
            errors: List<ErrorReason> = listOf(),
            cause: Throwable? = null): ServiceException {
            // When errors is empty, most subclasses put in one default ServiceError built from
            // cause?.message, so errors is usually non-empty.
            return when (responseCode) {
                400 -> InvalidRequestException(
                    transactionId,
                    errors, cause)
                401 -> UnauthorizedException(
                    transactionId,
                    errors, cause)
                // A 429 status is reported as ForbiddenException. It has no subclass of its own.
                403, 429 -> ForbiddenException(transactionId, errors, cause)
                404 -> NotFoundException(transactionId, errors, cause)
                409 -> ConflictException(transactionId, errors, cause)
                422 -> UnprocessableEntityException(transactionId, errors, cause)
                in 500 until 600 ->
                    ServerErrorException(
                        transactionId,
                        errors, cause)
                else -> ServiceRequestException(transactionId,
                    errors, cause)
            }
        }
    }
}
