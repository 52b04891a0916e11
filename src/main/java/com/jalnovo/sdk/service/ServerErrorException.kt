package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Produced for statuses 500 to 599; an empty error list becomes one "server-error" reason.
 *
 * @constructor Creates a [ServerErrorException]
 */
class ServerErrorException(transactionId: UUID,
        errors: List<ErrorReason> = listOf(),
        cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("server-error", cause?.message))
                else errors, cause)
