/*
 * Passes the pair of a Joda DateTime and a DateRange2 list to bindings.onDateRangesRetrieved still
 * paired, without unpacking or changing either part.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.data.DateRange2
import org.joda.time.DateTime

internal class OnDateRangesRetrieved(private val bindings: Bindings) : (Pair<DateTime, List<DateRange2>>) -> Unit {
    override fun invoke(dateRangesPair: Pair<DateTime, List<DateRange2>>) {
        bindings.onDateRangesRetrieved(dateRangesPair)
    }
}
