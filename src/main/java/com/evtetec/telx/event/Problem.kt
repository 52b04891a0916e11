/*
 * Sealed base that keeps message and throwable in a wrapped ProblemDetails.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxProblemEvent

sealed class Problem(private val details: ProblemDetails) : TelxProblemEvent {
    override val message
        get() = details.message

    override val throwable: Throwable?
        get() = details.throwable

    /**
     * Equal only for the same concrete class with equal details, so an ErrorEvent and a
     * WarningEvent with the same message differ.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass && details == javaClass.cast(other)?.details

    override fun hashCode(): Int = details.hashCode()

    override fun toString(): String = details.toString()
}
