/*
 * Dispatches one argument to one of two fixed mappers chosen by the constructor's kind; any other
 * kind ignores the argument and returns VisibilityViewStates.HIDDEN.
 */
package com.fentatia.player

import com.fentatia.player.delegates.FastForwardInputDelegate
import com.solrotix.disney.media.player.features.visibility.VisibilityViewStates

import kotlin.jvm.functions.Function1

class ActionAdapter(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> PlayerEvents.isShowOrHideAction(p1 as ControlVisibilityAction)
        1 -> FastForwardInputDelegate.mapSpeedLevel(p1 as PlaybackRatesCalculator.SpeedLevel)
        else -> VisibilityViewStates.HIDDEN
    }
}
