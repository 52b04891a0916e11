/*
 * Wraps a throwable as a failed ServiceResponse; equality and hash depend only on that throwable,
 * so two wrappers of equal throwables compare equal.
 */
package com.jalnovo.sdk.internal.service

internal class ErrorServiceResponse<OUT : Any>(val throwable: Throwable) :
    ServiceResponse<OUT> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorServiceResponse<*>) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "ErrorServiceResponse(throwable=$throwable)"
    }


}
