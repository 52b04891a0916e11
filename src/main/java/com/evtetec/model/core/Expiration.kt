/*
 * Models an expiry as either a concrete date or already expired.
 */
package com.evtetec.model.core

sealed class Expiration : Comparable<Expiration> {

    data class Date(val date: java.util.Date) : Expiration()
    object Expired : Expiration()

    fun before(date: java.util.Date) = when (this) {
        is Expired -> true
        is Date -> this.date.before(date)
    }

    /**
     * Expired sorts before every Date and ties only with itself, while two Dates order by their
     * timestamps.
     */
    override fun compareTo(other: Expiration): Int = when (this) {
        is Expired -> if (other is Expired) 0 else -1
        is Date -> when (other) {
            is Expired -> 1
            is Date -> date.compareTo(other.date)
        }
    }
}
