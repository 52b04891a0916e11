/*
 * Watches session-state changes and, whenever a LoggedOut state arrives, asks the
 * UserEntitlementManager to fetch subscriptions again. Every state is logged. A stream error is
 * logged, and the fetched list is dropped here.
 */
package com.solrotix.fantasy.inapppurchase

import android.support.annotation.VisibleForTesting

import com.jalnovo.sdk.session.SessionState
import com.fentatia.sdk4.subscription.Subscription
import com.solrotix.utilities.LogHelper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BamSessionStateObserver internal constructor(private val userEntitlementManager: UserEntitlementManager) : Observer<SessionState> {

    private val TAG = "BamSessionStateObserver"

    override fun onSubscribe(d: Disposable) {

    }

    // When the user logs out, re-fetch subscriptions:
    override fun onNext(sessionState: SessionState) {
        LogHelper.w(TAG, String.format("Session state has changed, %s", sessionState.javaClass.simpleName))
        // Other session states are only logged; only a LoggedOut instance triggers a fetch.
        if (sessionState is SessionState.LoggedOut) {
            fetchSubscriptions()
        }
    }

    override fun onError(e: Throwable) {
        LogHelper.e(TAG, "BamSessionStateWatcher has failed", e)
    }

    override fun onComplete() {

    }

    @VisibleForTesting
    fun fetchSubscriptions(): Disposable {
        // onNext ignores the returned Disposable, so each logout starts its own fetch.
        return userEntitlementManager.fetchSubscriptions()
                .subscribe(Consumer<List<Subscription>> {
                    // Do nothing
                }, Consumer<Throwable> { e -> LogHelper.e(TAG, "Error downloading subscriptions after logout", e) })
    }
}
