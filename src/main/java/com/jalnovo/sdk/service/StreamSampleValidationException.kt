package com.jalnovo.sdk.service

import java.util.UUID

/**
 * Exception for a failed stream sample validation.
 *
 * @param errors details about why the exception was returned
 */
class StreamSampleValidationException(transactionId: UUID,
                                      errors: List<ErrorReason> = listOf(),
                                      cause: Throwable? = null) :
        ServiceException(transactionId,
                if (errors.isEmpty())
                    listOf(ServiceError("stream-sample-validation-error", cause?.message))
                else errors, cause)
