/*
 * Blackout value that is either plain text or an event model.
 */
package com.solrotix.api.sportscenter.core.models

sealed class AnyOfBlackout : AnyApiModel() {
    data class StringBlackout(val value: String) : AnyOfBlackout()

    data class EventBlackout(val model: EventBlackoutApiModel) : AnyOfBlackout()
}
