package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent
import unnamed.vf6

// A repeated Initialize intent becomes Reinitialize; any other intent passes through.
internal object SubscriptionsIntentMerger :
        vf6<SubscriptionsIntent, SubscriptionsIntent, SubscriptionsIntent> {
    /**
     * Matches by identity against the Initialize object, so any later Initialize becomes
     * Reinitialize.
     */
    override fun apply(intent: SubscriptionsIntent, current: SubscriptionsIntent) =
        if (current === SubscriptionsIntent.Initialize) SubscriptionsIntent.Reinitialize else current
}
