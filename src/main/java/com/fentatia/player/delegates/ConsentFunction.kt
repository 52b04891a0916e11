/*
 * Chooses one of five callbacks by caseIndex, with owner cast to the receiver each case needs. The
 * MainActivityResultFactory case turns a consent-banner flag into an Observable of MainEvent
 * values. The last case chains a step onto the privacy service's Braze consent changes using the
 * incoming Boolean.
 */
package com.fentatia.player.delegates

import com.fentatia.player.exo.delegates.recovery.RecoveryActionFunction
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.webapp.core.engine.WebAppEngine
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityResultFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCancelledEvent
import com.solrotix.fantasy.application.telemetry.events.StartupCancelReason
import com.solrotix.fantasy.injection.glue.BrazeTrackingGateImpl
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class ConsentFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> QoEDelegate.onFlagChanged(owner as QoEDelegate, p1 as Boolean)
            1 -> FullscreenDmpView.onUpNavigation(owner as FullscreenDmpView, p1 as UpNavigationPressed)
            2 -> WebAppEngine.onTimerTick(owner as WebAppEngine, p1 as Long)
            3 -> {
                val factory = owner as MainActivityResultFactory
                val result = p1 as Boolean
                val observable: Observable<*>
                // A true flag first sends a startup-cancelled event with reason GDPR_BANNER. It
                // then builds a stream from MainEvent.Shown and from a Stopped event that andThen
                // emits only after onConsentBannerDismissed completes.
                if (result) {
                    factory.analyticsSender.send(FantasyAppStartupCancelledEvent(StartupCancelReason.GDPR_BANNER))
                    observable = Observable.f(
                        Observable.r(MainEvent.Shown),
                        factory.marketingPrivacyService.onConsentBannerDismissed().andThen(Observable.r(MainEvent.Stopped))
                    )
                } else {
                    // A false flag sends no analytics and returns the observable stored on that
                    // operator class instead of building a new one.
                    observable = io.reactivex.internal.operators.observable.s.a
                }
                observable
            }
            else -> {
                val gate = owner as BrazeTrackingGateImpl
                val it = p1 as Boolean
                // p1 is captured in RecoveryActionFunction when the chain is built, so the same
                // flag value applies to every consent change that passes through it.
                gate.privacy.getBrazeConsentChanges().s(com.adobe.marketing.mobile.media.internal.x0(RecoveryActionFunction(it, 3), 3))
            }
        }
    }
}
