/*
 * Signals a bad request; when no errors are passed, it supplies one "bad-request" ServiceError
 * described by the cause's message, if any.
 */
package com.fentatia.sdk4.service

import com.fentatia.sdk4.internal.service.ServiceError
import java.util.UUID

class BadRequestException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
) : ServiceException(
    transactionId,
    errors.takeIf { it.isNotEmpty() }
        ?: listOf(ServiceError(code = "bad-request", description = cause?.message)),
    cause
)
