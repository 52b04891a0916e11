/*
 * Lazily builds one Dagger application component from the stored application and takes the SDK
 * session from it, timing that first session access as a startup measurement. application must be
 * assigned before getBamComponent, getBamSession or watchSessionInfo is first called, since the
 * first access of either lazy reads it.
 */
package com.solrotix.billing.utils

import android.app.Application
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.session.SessionState
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.solrotix.billing.dagger.ApplicationModule
import com.solrotix.billing.dagger.BamPaywallApplicationComponent
import com.solrotix.billing.dagger.DaggerBamPaywallApplicationComponent
import io.reactivex.Observable
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

object BaseBamSdkUtils {
    lateinit var application: Application
    private val bamComponent: Lazy<BamPaywallApplicationComponent> = lazy { createBamPaywallApplicationComponent() }
    private val bamSession: Lazy<Session> = lazy {
        StartupPerformanceMeasurement.start("bamSdkSession")
        bamComponent.value.session.also {
            StartupPerformanceMeasurement.stop("bamSdkSession")
        }
    }

    private fun createBamPaywallApplicationComponent(): BamPaywallApplicationComponent =
        DaggerBamPaywallApplicationComponent.builder()
            .applicationModule(ApplicationModule(application))
            .build()

    /**
     * Emits only on a change between logged in and logged out, so a repeat of the same state
     * triggers no new fetch, and each change fetches the session info once.
     */
    fun watchSessionInfo(): Observable<SessionInfo> = bamSession.value
        .watchSessionState()
        .filter { sessionState ->
            sessionState is SessionState.LoggedIn || sessionState is SessionState.LoggedOut
        }
        .map { sessionState ->
            sessionState is SessionState.LoggedIn
        }
        .distinctUntilChanged()
        .flatMapSingle { bamSession.value.session }

    fun getBamComponent(): BamPaywallApplicationComponent {
        return bamComponent.value
    }

    fun getBamSession(): Session {
        return bamSession.value
    }
}
