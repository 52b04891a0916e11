/*
 * Lets fetchSessionEntitlements flatMap its subscriber flag into the pair shape the entitlement
 * pipeline expects.
 */
package com.solrotix.billing

import com.jalnovo.sdk.subscription.Subscription
import io.reactivex.Single

/** Emits an empty subscription list paired with the given flag. */
class SubscriptionListMapper : (Boolean) -> Single<Pair<List<Subscription>, Boolean>> {

    override fun invoke(authorizedSuccess: Boolean): Single<Pair<List<Subscription>, Boolean>> {
        val pairer: (List<Subscription>) -> Pair<List<Subscription>, Boolean> = ListWithFlagPairer(authorizedSuccess)
        // For example, true becomes (emptyList, true).
        return Single.just(emptyList<Subscription>())
            .map(pairer)
    }
}
