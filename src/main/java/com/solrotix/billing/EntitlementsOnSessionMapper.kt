package com.solrotix.billing

import com.evtetec.log.DevLog
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.jalnovo.sdk.subscription.Subscription
import io.reactivex.Single

/**
 * class to break up mapping logic in Rx sections of lambda.
 * Emits the products directly when the user is logged out; otherwise authorizes the session first,
 * reusing the cached authorization unless a refresh is forced.
 */
internal class EntitlementsOnSessionMapper(
    private val products: List<Subscription>,
    private val forceRefresh: Boolean,
    private val manager: BaseUserEntitlementManager,
    private val oneIdService: OneIdService,
) : Function1<OneIdSession, Single<List<Subscription>>> {
    /**
     * The session state decides whether authorization is needed at all.
     */
    override fun invoke(session: OneIdSession): Single<List<Subscription>> = when {
        // Logged-out users skip authorization and get the products unchanged.
        !session.loggedIn -> Single.just(products)

        // A forced refresh authorizes again and does not replace the cached completable.
        forceRefresh -> manager.authorizeSession(oneIdService).toSingleDefault(products)

        else -> synchronized(manager) {
            // Locked on the manager so concurrent callers share one cached authorization instead
            // of starting several.
            manager.cachedAuthCompletable ?: manager.authorizeSession(oneIdService).cache().also {
                // Logged only when a new completable is created.
                DevLog.debug.invoke("Returning new auth completable")
                manager.cachedAuthCompletable = it
            }
        }.toSingleDefault(products)
    }
}
