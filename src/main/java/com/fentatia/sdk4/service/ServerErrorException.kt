/*
 * Signals a server failure; when no errors are passed, it supplies one "server-error" ServiceError
 * described by the cause's message, if any.
 */
package com.fentatia.sdk4.service

import com.fentatia.sdk4.internal.service.ServiceError
import java.util.UUID

class ServerErrorException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
) : ServiceException(
    transactionId,
    errors.takeIf { it.isNotEmpty() }
        ?: listOf(ServiceError(code = "server-error", description = cause?.message)),
    cause
)
