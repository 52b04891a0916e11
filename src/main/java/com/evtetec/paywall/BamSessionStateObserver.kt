/*
 * Keeps user entitlements in step with session state changes. Logged-in and logged-out states
 * fetch session entitlements through fetchSubscriptions. Expired authentication or a failed
 * session first logs out of the entitlement manager, then refreshes entitlements. Every Rx chain
 * here is subscribed independently, and its errors are only logged, so they never flow back into
 * the session stream. Any other state is ignored.
 */
package com.evtetec.paywall

import android.annotation.SuppressLint
import com.evtetec.log.DevLog
import com.evtetec.mydisney.OneIdService
import com.jalnovo.sdk.session.SessionState
import com.solrotix.billing.UserEntitlementManager
import dagger.Lazy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes the session state changes defined in the BAM SDK.
 * Logged in and logged out states fetch the subscriptions; expired or failed sessions
 * log out of the entitlement manager and refresh the entitlements.
 */
open class BamSessionStateObserver(
        private val userEntitlementManager: UserEntitlementManager,
        private val oneIdServiceLazy: Lazy<OneIdService>
) : Observer<SessionState> {

    /**
     * The Disposable is discarded, so this observer keeps no handle for cancelling its upstream
     * subscription.
     */
    override fun onSubscribe(d: Disposable) { }

    /**
     * The logout chain's Disposable is dropped, so that chain runs until it completes or fails.
     */
    @SuppressLint("CheckResult")
    override fun onNext(sessionState: SessionState) {
        DevLog.warn("Session state has changed, ${sessionState.javaClass.simpleName}")

        when (sessionState) {
            is SessionState.LoggedIn,
            is SessionState.LoggedOut -> {
                fetchSubscriptions()
            }
            is SessionState.AuthenticationExpired,
            is SessionState.Failed -> {
                // Because of andThen, the refresh starts only after logout completes; a logout
                // error skips the refresh and goes straight to the error log. The lazy
                // OneIdService is resolved only on this branch.
                userEntitlementManager.logout()
                        .andThen(userEntitlementManager.refreshEntitlements(oneIdServiceLazy.get()))
                        .subscribe(
                                { },
                                { DevLog.error(it, "Error logging out or refreshing entitlements") }
                        )
            }
            else -> { }
        }
    }

    override fun onComplete() {
        // ignored
    }

    /**
     * After onError, Rx delivers no further states, so entitlement syncing stops for this
     * observer.
     */
    override fun onError(e: Throwable) {
        DevLog.error(e, "BamSessionStateWatcher has failed")
    }

    /**
     * It is open so subclasses can replace the fetch, and it returns the Disposable so callers can
     * cancel the download.
     */
    open fun fetchSubscriptions(): Disposable {
        return userEntitlementManager.fetchSessionEntitlements()
                .subscribe(
                        { },
                        { DevLog.error(it, "Error downloading subscriptions") }
                )

    }

}
