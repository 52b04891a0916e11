package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.DidSession

/**
 * Combines the oneId session and the firebase id into a pair.
 */
object CookiesAndEntitlementsCombiner : (DidSession, String, Unit) -> Pair<DidSession, String> {
    /**
     * The Unit argument only marks that a third source emitted; its value is dropped.
     */
    override fun invoke(oneIdSession: DidSession, firebaseId: String, unit: Unit) = oneIdSession to firebaseId
}
