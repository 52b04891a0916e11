/*
 * Signals an invalid state; when no errors are passed, it supplies one "invalid-state"
 * ServiceError described by the cause's message, if any.
 */
package com.fentatia.sdk4.service

import com.fentatia.sdk4.internal.service.ServiceError
import java.util.UUID

class InvalidStateException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
) : ServiceException(
    transactionId,
    errors.takeIf { it.isNotEmpty() }
        ?: listOf(ServiceError(code = "invalid-state", description = cause?.message)),
    cause
) {
    companion object {
        /**
         * Wraps one anonymous reason built from the code and message. Unlike
         * IllegalArgumentException.init, it keeps the caller's transaction id and cause, and the
         * reason has no custom toString.
         */
        fun create(
            transactionId: UUID,
            reasonCode: String,
            reasonMessage: String,
            cause: Throwable? = null
        ) = InvalidStateException(transactionId, listOf(object : ErrorReason {
            override val code = reasonCode
            override val description = reasonMessage
        }), cause)
    }
}
