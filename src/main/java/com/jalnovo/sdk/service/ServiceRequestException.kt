package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Exception for failed service requests.
 *
 * @param errors details about why the exception was returned
 */
class ServiceRequestException(transactionId: UUID,
                              errors: List<ErrorReason> = listOf(),
                              cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("failed-service-request", cause?.message))
                else errors, cause)
