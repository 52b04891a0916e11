package com.jalnovo.sdk.internal.service

import com.jalnovo.sdk.service.ErrorReason

/**
 * The edge turned the request away because the service is at capacity (a 503 whose x-dss-edge
 * header says "capacity.rejected").
 */
internal class ServiceCapacityError : ErrorReason {
    override val code: String = "capacity.rejected"
    override val description: String? = null

    override fun equals(other: Any?): Boolean = other is ServiceCapacityError
    override fun hashCode(): Int = code.hashCode()
    override fun toString(): String = "ServiceCapacityError(code=$code)"
}
