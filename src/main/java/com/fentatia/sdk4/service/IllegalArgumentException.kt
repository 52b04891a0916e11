/*
 * Signals an illegal argument, defaulting to one "illegal-argument" reason when none are passed.
 * Inside this package, the simple name resolves to this class rather than Kotlin's built-in
 * exception.
 */
package com.fentatia.sdk4.service

import com.fentatia.sdk4.internal.service.ServiceError
import java.util.UUID

class IllegalArgumentException(
    transactionId: UUID,
    errors: List<ErrorReason> = emptyList(),
    cause: Throwable? = null,
) : ServiceException(
    transactionId,
    errors.takeIf { it.isNotEmpty() }
        ?: listOf(ServiceError(code = "illegal-argument", description = cause?.message)),
    cause
) {
    companion object {
        /**
         * Uses a fresh random transaction id and a single anonymous reason. That reason's toString
         * prints the interface name, the code and the description in place of the default Object
         * form.
         */
        fun init(reasonCode: String, reasonDescription: String) = IllegalArgumentException(
            UUID.randomUUID(), listOf(object : ErrorReason {
                override val code = reasonCode
                override val description = reasonDescription

                override fun toString(): String {
                    return "${ErrorReason::class.java.simpleName}($code, $description)"
                }
            })
        )
    }
}
