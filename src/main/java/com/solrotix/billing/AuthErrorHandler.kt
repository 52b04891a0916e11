/*
 * Acts as the error fallback for the entitlement fetch, turning any error into a pair of
 * subscriptions and a refresh flag. An UnauthorizedException resets the session, authorizes again
 * if still logged in, and refetches. Any other error clears held entitlements and resolves to an
 * empty list with false.
 */
package com.solrotix.billing

import com.evtetec.log.DevLog
import com.evtetec.mydisney.OneIdService
import com.jalnovo.sdk.service.UnauthorizedException
import com.jalnovo.sdk.subscription.Subscription
import io.reactivex.Completable
import io.reactivex.Single

/** class to break up mapping logic in Rx sections of lambda.
 * @see BaseUserEntitlementManager.fetchEntitlements
 * Clears the stored entitlements on non-authorization errors, and on an [UnauthorizedException]
 * resets the session and fetches the entitlements again. */
internal class AuthErrorHandler(
    private val oneIdService: OneIdService,
    private val manager: BaseUserEntitlementManager,
) : Function1<Throwable, Single<Pair<List<Subscription>, Boolean>>> {

    override fun invoke(throwable: Throwable): Single<Pair<List<Subscription>, Boolean>> {
        // An unauthorized error keeps the entitlements while the session is rebuilt; other errors
        // reset loaded, wipe memory and preferences, and push an empty set to subscribers.
        if (manager.entitlements.isNotEmpty() && throwable !is UnauthorizedException)
            manager.run {
                loaded = false
                saveEntitlements(emptySet(), emptySet())
                entitlementUpdates.onNext(emptySet())
            }

        if (throwable is UnauthorizedException)
            return throwable.fetchSessionEntitlements(oneIdService, manager)

        DevLog.error.invoke(throwable, "fetchEntitlementsAndSubscriptionsWithFailFast() failed")
        // A false flag makes EntitlementsOnSessionMapper reuse the cached authorization instead of
        // forcing a new one.
        return Single.just(emptyList<Subscription>() to false)
    }

    private fun Throwable.fetchSessionEntitlements(
        oneIdService: OneIdService,
        manager: BaseUserEntitlementManager
    ): Single<Pair<List<Subscription>, Boolean>> {
        DevLog.error.invoke(this, "unauthorized exception failed")
        // Logout clears the cached authorizations before the reset. If any later step fails, the
        // error is logged and the returned single fails with no further recovery.
        return manager.logout()
            .andThen(
                oneIdService.session()
                    .flatMapCompletable { session ->
                        if (session.loggedIn) manager.authorizeSession(oneIdService)
                        else Completable.complete()
                    }
            ).andThen(
                manager.fetchSessionEntitlements()
            ).doOnError {
                DevLog.error.invoke(it, "TOKEN EXPIRE FETCH FAILED")
            }
    }

}
