package com.jalnovo.sdk.service

import java.util.UUID

/**
 * {@inheritDoc}
 *
 * @constructor Creates a [UnauthorizedException]
 */
class UnauthorizedException(transactionId: UUID,
                            errors: List<ErrorReason> = listOf(),
                            cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("unauthorized", cause?.message))
                else errors, cause)
