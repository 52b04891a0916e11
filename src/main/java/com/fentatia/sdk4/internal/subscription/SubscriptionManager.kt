/*
 * Declares how subscriptions are fetched: one call per service transaction, emitting a single list
 * through an RxJava Single.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.subscription.Subscription

import io.reactivex.Single

internal interface SubscriptionManager {

    fun getSubscriptions(transaction: ServiceTransaction): Single<List<Subscription>>

}
