/*
 * Binds a target to one of three callbacks chosen by kind: checking whether an audio Format is
 * supported, building directed pairs for a scroll direction, or reporting a minor-login email
 * failure. A wrong target or argument type fails at the cast with ClassCastException.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Format
import com.evtetec.pinwheel.v2.visibilityevents.ScrollDirection
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.solrotix.fantasy.application.telemetry.events.MinorLoginEmailFailed
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator

class TargetedCallbackFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return DmpTrackSelector.isAudioFormatSupported(target as DmpTrackSelector, p1 as Format)
            1 -> return VisibilityEventsGeneratorRecyclerViewOnScrollListener.buildDirectedPairs(target as VisibilityEventsGeneratorRecyclerViewOnScrollListener, p1 as ScrollDirection)
            else -> {
                (target as MinorLoginEmailCoordinator).courier.send(MinorLoginEmailFailed(p1 as Throwable))
                return Unit
            }
        }
    }
}
