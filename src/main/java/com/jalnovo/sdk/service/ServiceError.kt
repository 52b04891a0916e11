package com.jalnovo.sdk.service

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Default [ErrorReason] implementation, as the services return it: a code, an optional
 * description (or reason, which stands in for a missing description), extra data, the id that
 * correlates the failure across services and the canonical code the error maps to.
 */
@Keep
@JsonClass(generateAdapter = true)
open class ServiceError @JvmOverloads constructor(
    override val code: String,
    override var description: String? = null,
    val reason: String? = null,
    override val data: Map<String, Any?>? = null,
    val correlationId: String? = null,
    val canonicalCode: String? = null
) : ErrorReason {

    /**
     * A reason fills in a missing description, but an explicit description always wins.
     */
    init {
        if (reason != null && description == null) {
            description = reason
        }
    }

    /**
     * Equality and hash depend only on code, so errors with the same code but different
     * descriptions or data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceError) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int = code.hashCode()
    override fun toString(): String = "(code='$code', description=$description)"
}
