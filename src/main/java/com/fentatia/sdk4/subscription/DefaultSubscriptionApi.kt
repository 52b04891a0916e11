package com.fentatia.sdk4.subscription

import com.jalnovo.sdk.session.SessionApi
import io.reactivex.Completable
import io.reactivex.Single
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * Reads the subscriptions from the session that the services report: a session that is a
 * subscriber holds one active subscription whose products are the session's entitlements; any
 * other session holds none. Nothing is granted that the session doesn't report.
 */
class DefaultSubscriptionApi(private val sessionApi: () -> SessionApi) : SubscriptionApi {

    override fun getSubscriptions(): Single<List<Subscription>> =
        sessionApi().session.map { subscriptionsOf(it) }

    /**
     * A device's subscriptions go with the session, so they are the account's once the session is
     * authorized for one; this checks that it is.
     */
    override fun linkSubscriptionsFromDeviceToAccount(): Completable =
        sessionApi().session.flatMapCompletable { info ->
            if (info.account != null) Completable.complete()
            else Completable.error(IllegalStateException("The session is not authorized for an account"))
        }

    private fun subscriptionsOf(info: SessionInfo): List<Subscription> {
        if (!info.isSubscriber || info.entitlements.isEmpty()) return emptyList()
        val products = info.entitlements.map { Product(it, listOf(ProductEntitlement(it))) }
        // The session names no store, so the subscription's source is unknown.
        return listOf(Subscription(info.account?.id, info.device.id, true, null, products))
    }
}
