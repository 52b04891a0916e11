package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Produced for status 404; an empty error list becomes one "not-found" reason.
 *
 * @constructor Creates a [NotFoundException]
 */
class NotFoundException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("not-found", cause?.message))
                else errors, cause)
