/*
 * Routes one callback argument to one of six handlers, picked by the caseIndex fixed at
 * construction. owner supplies the receiver or first argument, and p1 is the value passed to
 * invoke. Both are cast to the types each case expects, so a mismatched pair fails with
 * ClassCastException when invoke runs, not when the object is built.
 */
package com.fentatia.player.delegates

import com.fentatia.player.ads.state.InsertionState
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mydisney.view.OnboardingButtonsAnimationStates
import com.evtetec.mydisney.view.OnboardingView
import com.evtetec.telx.Telx
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.session.DefaultSessionApi
import com.solrotix.fantasy.activity.main.MainActivity
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ActivityCallbackFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Indices 0 to 4 each select their own case. Every other index, negatives included, falls
        // to the last branch, which treats owner as MainActivity, ignores p1 and returns Unit.
        return when (caseIndex) {
            0 -> OpenMeasurementDelegate.onInsertionState(owner as OpenMeasurementDelegate, p1 as InsertionState)
            1 -> SetEmailSubscriptionStep.a(owner as NotificationSubscriptionType, p1 as BrazeUser)
            2 -> OnboardingView.applyButtonsLayer(owner as OnboardingButtonsAnimationStates, p1 as androidx.compose.ui.graphics.v1)
            3 -> Telx.onEventPair(owner as Telx, p1 as Pair<*, *>)
            4 -> DefaultSessionApi.withSession(owner as String, p1 as Session)
            else -> {
                (owner as MainActivity).relay(BackPressed)
                Unit
            }
        }
    }
}
