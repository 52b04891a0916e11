/*
 * Forwards each list of DateRange values it receives, unchanged, to Bindings.onDateRangeEvent and
 * returns Unit.
 */
package com.fentatia.player.bindings

import com.fentatia.player.daterange.DateRange

class DateRangeEventBinding(private val bindings: Bindings)
    : Function1<List<DateRange>, Unit> {
    override fun invoke(dateRanges: List<DateRange>) {
        bindings.onDateRangeEvent(dateRanges)
        return Unit
    }
}
