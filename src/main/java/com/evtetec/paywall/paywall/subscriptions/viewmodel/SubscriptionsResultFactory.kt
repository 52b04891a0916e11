/*
 * Maps each SubscriptionsIntent to an Observable of SubscriptionsResult for the subscriptions
 * screen. Load paths combine the product catalogue with entitlement or session data and pass them
 * through mapSubscriptionList. They start with Loading so progress can show before Initialized or
 * Error arrives. Load failures are sent to courier as an ErrorEvent and replaced by a SUBSCRIPTION
 * error dialog, so those streams complete instead of erroring. Simple intents map straight to a
 * single result with no I/O.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.commerce.PaywallCheckDefaults
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepository
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.paywall.subscriptions.mapSubscriptionList
import com.evtetec.paywall.paywall.subscriptions.enums.SubscriptionErrorDialog
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionItemModel
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.telx.event.ErrorEvent
import com.jalnovo.sdk.subscription.Subscription
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * ioScheduler defaults to Schedulers.io(), and only launchPaywall applies it through subscribeOn,
 * so the other paths run on whichever thread subscribes.
 */
class SubscriptionsResultFactory(
    private val userEntitlementManager: UserEntitlementManager,
    private val productRepository: ProductRepository,
    private val stringHelper: StringHelper,
    private val oneIdService: OneIdService,
    private val paywallRepository: PaywallRepository,
    private val courier: Courier,
    private val ioScheduler: Scheduler = Schedulers.io()
) : MviResultFactory<SubscriptionsIntent, SubscriptionsResult> {

    /**
     * AccountLinked and AccountUnlinked merge a fresh load with their event. Loading comes first,
     * but the linked or unlinked event may land before or after Initialized, depending on whether
     * the load finishes synchronously.
     */
    override fun create(intent: SubscriptionsIntent): Observable<SubscriptionsResult> = when (intent) {
        is SubscriptionsIntent.Initialize, is SubscriptionsIntent.Reinitialize -> loadSubscriptions()
        is SubscriptionsIntent.Subscribe -> launchPaywall()
        is SubscriptionsIntent.StoreManagement -> Observable.just(SubscriptionsResult.StoreManagement)
        is SubscriptionsIntent.AccountLinked -> loadSubscriptions()
            .mergeWith(Observable.just(SubscriptionsResult.AccountLinked))
        is SubscriptionsIntent.AccountUnlinked -> loadSubscriptions()
            .mergeWith(Observable.just(SubscriptionsResult.AccountUnlinked))
        is SubscriptionsIntent.ReturnFromPaywall -> reloadAfterPaywall()
        is SubscriptionsIntent.LaunchAccountHold -> Observable.just(SubscriptionsResult.LaunchAccountHold)
        is SubscriptionsIntent.DismissDialog -> Observable.just(SubscriptionsResult.DismissDialog)
        is SubscriptionsIntent.ConfigurationChanged -> Observable.just(SubscriptionsResult.ConfigurationChanged(configuration = intent.configuration))
    }

    private fun loadSubscriptions(): Observable<SubscriptionsResult> {
        // flatMap fetches entitlements only after products succeed, and a failure in either step
        // reaches onErrorResumeNext below.
        return productRepository.products()
            .flatMap { products ->
                userEntitlementManager.fetchEntitlements(oneIdService).map { subscriptionsList ->
                    mapInitializedResult(mapSubscriptionList(subscriptionsList, products, stringHelper))
                }
            }
            .onErrorResumeNext { onLoadSubscriptionsError(it) }
            .toObservable()
            .startWith(SubscriptionsResult.Loading)
    }

    private fun mapInitializedResult(subscriptions: List<SubscriptionItemModel>) : SubscriptionsResult {
        return SubscriptionsResult.Initialized(subscriptions)
    }

    /**
     * The failure is reported before it is replaced, so the screen only sees the dialog while the
     * error itself still goes out through courier.
     */
    private fun onLoadSubscriptionsError(error: Throwable): Single<SubscriptionsResult> {
        courier.send(ErrorEvent(error))
        return Single.just(SubscriptionsResult.Error(SubscriptionErrorDialog.SUBSCRIPTION))
    }

    private fun launchPaywall(): Observable<SubscriptionsResult> {
        // Both checks are subscribed together and must both succeed. A false from isAuthorized()
        // yields the LOCATION dialog even when a container was found. An error from either check
        // becomes the PAYWALL dialog without reaching courier, and no Loading is emitted on this
        // path.
        return Single.zip(
            userEntitlementManager.isAuthorized(),
            PaywallCheckDefaults.checkPaywall(paywallRepository, PaywallContentAction.Settings),
            { userInSupportedRegion, paywallContainerOption  ->
                when {
                    !userInSupportedRegion -> SubscriptionsResult.Error(SubscriptionErrorDialog.LOCATION)
                    else -> SubscriptionsResult.Subscribe(paywallContainerOption)
                }
            }
        ).onErrorReturnItem(SubscriptionsResult.Error(SubscriptionErrorDialog.PAYWALL))
            .toObservable()
            .subscribeOn(ioScheduler)
    }

    private fun reloadAfterPaywall(): Observable<SubscriptionsResult> {
        // All three sources must succeed for the zip to emit, and any failure goes to
        // onReloadAfterPaywallError.
        return Single.zip(
            oneIdService.session(),
            // The subscription list is not fetched here; an empty list is used.
            Single.just(emptyList<Subscription>()),
            productRepository.products(),
            { session, subscriptionList, products ->
                if (!session.loggedIn) {
                    val hasActiveSub = subscriptionList.any { it.isActive }
                    if (hasActiveSub) {
                        return@zip SubscriptionsResult.OpenAccountLink(navMethod = "Purchase - Success")
                    }
                }
                // Reached when the session is logged in or the list holds no active subscription,
                // and builds Initialized from that list and the products.
                return@zip SubscriptionsResult.Initialized(mapSubscriptionList(subscriptionList, products, stringHelper))
            }
        )
            .onErrorResumeNext { onReloadAfterPaywallError(it) }
            .toObservable()
            .startWith(SubscriptionsResult.Loading)
    }

    private fun onReloadAfterPaywallError(error: Throwable): Single<SubscriptionsResult> {
        courier.send(ErrorEvent(error))
        return Single.just(SubscriptionsResult.Error(SubscriptionErrorDialog.SUBSCRIPTION))
    }
}
