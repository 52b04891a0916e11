package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Produced for statuses 403 and 429; an empty error list becomes one "forbidden" reason.
 *
 * @constructor Creates a [ForbiddenException]
 */
class ForbiddenException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("forbidden", cause?.message))
                else errors, cause)
