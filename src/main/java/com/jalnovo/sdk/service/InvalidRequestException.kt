package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Produced for status 400; an empty error list becomes one "invalid-request" reason carrying the cause's message.
 *
 * @constructor Creates a [InvalidRequestException]
 */
class InvalidRequestException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("invalid-request", cause?.message))
                else errors, cause)
