/*
 * Packs four bodies into one (T) -> R object, chosen by selector. Values 0 to 2 cast target and
 * argument and forward them to handlers named on SeekBarViewModel, MarketingPrivacyService or
 * OnboardingResultFactory. Any other value ignores the argument and asks the
 * UserEntitlementManager's session manager for a session with false.
 */
package com.fentatia.player.delegates.seekbar

import com.fentatia.player.ads.state.InsertionState
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.data.DataPrivacyConfig
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory
import com.solrotix.billing.UserEntitlementManager

/**
 * Single function object that runs one of several function bodies, chosen by [selector].
 */
class RoutingFunction<in T : Any?, out R>(val target: Any?, val selector: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: T): R = (when (selector) {
        0 -> SeekBarViewModel.onInsertionStateChanged(target as SeekBarViewModel, p as InsertionState)
        1 -> MarketingPrivacyService.unwrapWithError(target as MarketingPrivacyService, p as DataPrivacyConfig)
        2 -> OnboardingResultFactory.createResult(target as OnboardingResultFactory, p as OneIdEvent)
        else -> (target as UserEntitlementManager).sessionManager.getSession(false)
    }) as R
}
