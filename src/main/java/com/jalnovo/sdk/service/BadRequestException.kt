package com.jalnovo.sdk.service

import java.util.UUID

/**
 * An empty error list is replaced by one "bad-request" reason carrying the cause's message.
 *
 * @constructor Creates a [BadRequestException]
 */
class BadRequestException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("bad-request", cause?.message))
                else errors, cause)
