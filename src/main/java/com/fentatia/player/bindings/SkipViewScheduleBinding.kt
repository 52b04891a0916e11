/*
 * Forwards each list of SkipViewSchedule entries to Bindings.onSkipViewSchedule, with Unit coming
 * from the body's implicit return.
 */
package com.fentatia.player.bindings

import com.fentatia.player.event.SkipViewSchedule

class SkipViewScheduleBinding(private val bindings: Bindings)
    : Function1<List<SkipViewSchedule>, Unit> {

    override fun invoke(schedules: List<SkipViewSchedule>) {
        bindings.onSkipViewSchedule(schedules)
    }
}
