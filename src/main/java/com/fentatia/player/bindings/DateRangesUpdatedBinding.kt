/*
 * Lets a Function1 over a DateRange list stand in for Bindings.onDateRangesUpdated, passing the
 * list unchanged.
 */
package com.fentatia.player.bindings

import com.fentatia.player.daterange.DateRange

class DateRangesUpdatedBinding(private val bindings: Bindings)
    : Function1<List<DateRange>, Unit> {
    override fun invoke(ranges: List<DateRange>) {
        bindings.onDateRangesUpdated(ranges)
        return Unit
    }
}
