package com.solrotix.billing

import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.subscription.Subscription
import io.reactivex.Single

/** class to break up mapping logic in Rx sections of lambda.
 * @see BaseUserEntitlementManager.fetchEntitlements
 * Maps the subscriptions and the refresh flag onto the current OneID session. */
internal class EntitlementsPairMapper(
    private val oneIdService: OneIdService,
    private val manager: BaseUserEntitlementManager,
) : Function1<Pair<List<Subscription>, Boolean>, Single<List<Subscription>>> {

    /**
     * The flag from the previous step becomes forceRefresh for the session mapper.
     */
    override fun invoke(pair: Pair<List<Subscription>, Boolean>): Single<List<Subscription>> =
        pair.let { (subscriptions, forceRefresh) ->
            val sessionMapper: (OneIdSession) -> Single<List<Subscription>> =
                EntitlementsOnSessionMapper(subscriptions, forceRefresh, manager, oneIdService)
            // The session is read at subscribe time, so a login change in between is seen.
            oneIdService.session().flatMap(sessionMapper)
        }
}
