/*
 * Whatever Long it receives, this reads the current entitlements and returns a failing Single
 * whose message compares their count with the session's entitlements, so a downstream error
 * handler receives the discrepancy as a throwable.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.DidSession
import io.reactivex.Single
import io.reactivex.SingleSource

class GuestEntitlementMismatchError(private val factory: WebBrowserResultFactory, private val oneIdSession: DidSession) : (Long) -> SingleSource<out DidSession> {
    override fun invoke(it: Long) =
        factory
            .entitlementManager
            .currentEntitlements()
            .let { Single.error<DidSession>(Throwable("Possible error refreshing guest entitlements: ${it.size} vs. ${oneIdSession.entitlements}")) }
}
