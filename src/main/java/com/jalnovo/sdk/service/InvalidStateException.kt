package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Thrown when a flow finds the SDK in a state it cannot go on from; an empty error list becomes one
 * "invalid-state" reason.
 *
 * @constructor Creates a [InvalidStateException]
 */
class InvalidStateException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("invalid-state", cause?.message))
                else errors, cause) {

    companion object {
        /**
         * Wraps one code and message as the only reason.
         */
        fun create(
            transactionId: UUID,
            reasonCode: String,
            reasonMessage: String?,
            cause: Throwable? = null
        ) = InvalidStateException(transactionId, listOf(object : ErrorReason {
            override val code: String = reasonCode
            override val description: String? = reasonMessage
        }), cause)
    }
}
