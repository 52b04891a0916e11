/*
 * Passes each received Schedule, untouched, to Bindings.onNewUpNextSchedule and keeps no copy.
 */
package com.fentatia.player.bindings

import com.fentatia.player.event.Schedule

internal class OnNewUpNextSchedule(private val bindings: Bindings) : (Schedule) -> Unit {
    override fun invoke(p1: Schedule) {
        bindings.onNewUpNextSchedule(p1)
    }
}
