/*
 * Turns each action into a stream of results. Load actions take the packages service repository
 * through PackagesLookupFunction and SingleJustFunction, store the response in PackagesCache, then
 * run LoadSubscriptionsFunction to build the list. Subscribe and StoreManagement emit one echoing
 * result. Link changes reload the list alongside their own result.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.packages.PackagesServicePackages1
import io.reactivex.Observable
import io.reactivex.Single
import unnamed.PackagesLookupFunction
import unnamed.PackagesService
import unnamed.SingleJustFunction
import unnamed.UserEntitlementManager

class SubscriptionsResultFactory(val userEntitlementManager: UserEntitlementManager,
                                 val packagesService: PackagesService,
                                 val stringHelper: StringHelper,
                                 val courier: Courier) :
        MviResultFactory<SubscriptionsAction, SubscriptionsResult> {

    /**
     * Emits Loading first, then one Initialized or Error; any failure along the chain is sent to
     * the courier as an ErrorEvent and becomes Error, so the stream completes instead of
     * terminating with an error.
     */
    private fun loadSubscriptions() =
        packagesService.repository
            .flatMap(PackagesLookupFunction(PackagesServicePackages1))
            .flatMap(SingleJustFunction)
            .map(PackagesResponseStorer)
            .flatMap(LoadSubscriptionsFunction(this))
            .onErrorResumeNext { error ->
                courier.send(ErrorEvent(error))
                Single.just(SubscriptionsResult.Error) }
            .toObservable()
            .startWith(SubscriptionsResult.Loading)

    /**
     * The merge does not wait for the load, so AccountLinked or AccountUnlinked can arrive before
     * the reloaded list.
     */
    override fun create(action: SubscriptionsAction): Observable<SubscriptionsResult> =
        when (action) {
            is SubscriptionsAction.Initialize ->
                loadSubscriptions()
            is SubscriptionsAction.Subscribe ->
                Observable.just(SubscriptionsResult.Subscribe(entitlement = action.entitlement))
            is SubscriptionsAction.StoreManagement ->
                Observable.just(SubscriptionsResult.StoreManagement)
            is SubscriptionsAction.AccountLinked ->
                loadSubscriptions().mergeWith(Observable.just(SubscriptionsResult.AccountLinked))
            is SubscriptionsAction.AccountUnlinked ->
                loadSubscriptions().mergeWith(Observable.just(SubscriptionsResult.AccountUnlinked))
        }
}
