/*
 * Logs a failure through QoEDelegate for index 0. For any other index, it turns a Boolean
 * onboarding flag into MainEvent.SplashCompleted. It holds no owner.
 */
package com.fentatia.player.delegates

import com.solrotix.fantasy.activity.main.viewmodel.MainEvent
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class QoeErrorFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> QoEDelegate.logFailure(p1 as Throwable?)
            else -> {
                val onboardingSatisfied = p1 as Boolean
                Observable.r(MainEvent.SplashCompleted(onboardingSatisfied))
            }
        }
    }
}
