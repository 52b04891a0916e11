package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Produced for status 409; an empty error list becomes one "conflict" reason.
 *
 * @constructor Creates a [ConflictException]
 */
class ConflictException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("conflict", cause?.message))
                else errors, cause)
