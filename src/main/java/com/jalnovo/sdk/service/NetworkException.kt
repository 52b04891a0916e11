/*
 * Network failure exception whose empty reason list is replaced by one network-error reason
 * carrying the cause's message, or null if there is no cause.
 */
package com.jalnovo.sdk.service

import com.jalnovo.sdk.internal.service.ServiceError
import java.util.UUID

public class NetworkException(transactionId: UUID,
                              errors: List<ErrorReason> = emptyList(),
                              cause: Throwable? = null)
    : ServiceException(transactionId, when (errors.isEmpty()) {
    true -> listOf(ServiceError("network-error", cause?.message))
    false -> errors
}, cause)
