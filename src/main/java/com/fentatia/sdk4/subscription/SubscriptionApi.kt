package com.fentatia.sdk4.subscription

import com.jalnovo.sdk.plugin.PluginApi
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The subscriptions of this device and of the account the session is authorized for.
 */
interface SubscriptionApi : PluginApi {

    /**
     * The subscriptions that the current session holds.
     */
    fun getSubscriptions(): Single<List<Subscription>>

    /**
     * Links the subscriptions bought on this device to the account that the session is authorized
     * for; fails when the session has no account.
     */
    fun linkSubscriptionsFromDeviceToAccount(): Completable
}
