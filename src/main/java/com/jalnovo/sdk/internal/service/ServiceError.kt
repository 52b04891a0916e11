/*
 * Holds one service error identified by its code. Equality and hash use the code alone, and a
 * reason string stands in for a missing description.
 */
package com.jalnovo.sdk.internal.service

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

/**
 * Default [ErrorReason] implementation.
 */
@Keep
@JsonClass(generateAdapter = true)
open class ServiceError @JvmOverloads constructor(
    override val code: String,
    override var description: String? = null,
    @Suppress("unused") val reason: String? = null,
    override val data: Map<String, Any?>? = null
) : ErrorReason {

    /**
     * Runs after the constructor, so ServiceError("c", reason = "r") ends with description "r". A
     * description that was given is kept.
     */
    init {
        if (reason != null && description == null) {
            description = reason
        }
    }

    /**
     * Two errors with the same code are equal even when description, reason or data differ;
     * hashCode follows the same rule.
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
