package com.jalnovo.sdk.service

import java.util.UUID

/**
 * {@inheritDoc}
 *
 * @constructor Creates a [UnprocessableEntityException]
 */
class UnprocessableEntityException(transactionId: UUID,
                                   errors: List<ErrorReason>,
                                   cause: Throwable?) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("unprocessable-entity", cause?.message))
                else errors, cause)
