/*
 * Defines an exception for illegal arguments in service requests or other flows, carried as a
 * ServiceException with a transaction id and a list of error reasons.
 */
package com.jalnovo.sdk.service

import com.jalnovo.sdk.internal.service.ServiceError
import java.util.UUID

/**
 * Thrown when a service request or some other flow has illegal arguments.
 */
public class IllegalArgumentException : ServiceException {
    constructor(transactionId: UUID,
                errors: List<ErrorReason> = emptyList(),
                cause: Throwable? = null)
            : super(transactionId, when (errors.isEmpty()) {
        // With no reasons given, one illegal-argument reason is put in, so the list is never
        // empty.
        true -> listOf(ServiceError("illegal-argument", cause?.message))
        else -> errors
    }, cause)

    public companion object {
        // Uses a fresh random transaction id and one anonymous reason built from the given code
        // and description.
        public fun init(code: String, description: String?): IllegalArgumentException =
            IllegalArgumentException(UUID.randomUUID(), listOf(object : ErrorReason {
                override val code: String = code
                override val description: String? = description

                override fun toString(): String =
                    "${ErrorReason::class.java.simpleName}($code, $description)"
            }))
    }
}
