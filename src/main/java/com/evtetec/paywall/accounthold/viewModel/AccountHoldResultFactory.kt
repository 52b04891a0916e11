/*
 * Maps each account-hold intent to a stream of results. Most intents yield one result at once,
 * while refresh emits Loading and then one outcome of the entitlement fetch. Logout runs the
 * identity-service logout and then the entitlement manager's logout. Analytics events are sent on
 * initialize and on each refresh outcome.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.accounthold.AccountHoldAnalyticsService
import com.evtetec.paywall.accounthold.view.AccountHoldIntent
import com.solrotix.billing.UserEntitlementManager
import io.reactivex.Observable
import javax.inject.Inject

class AccountHoldResultFactory @Inject constructor(
    private val userEntitlementManager: UserEntitlementManager,
    private val accountHoldAnalyticsService: AccountHoldAnalyticsService,
    private val oneIdService: OneIdService
) : MviResultFactory<AccountHoldIntent, AccountHoldResult> {
    override fun create(intent: AccountHoldIntent): Observable<AccountHoldResult> {
        return when (intent) {
            is AccountHoldIntent.Initialize -> {
                // Tracked when create is called, not on subscription, so it fires even if the
                // returned stream is never subscribed.
                accountHoldAnalyticsService.trackBaseAccountHoldRoadblockEvent(
                    productName = intent.accountHoldItem.sku,
                    programData = intent.accountHoldItem.programData)
                Observable.just(AccountHoldResult.Initialize(intent.accountHoldItem))
            }
            is AccountHoldIntent.OpenUrl -> Observable.just(
                AccountHoldResult.OpenUrl(intent.type, intent.url)
            )
            is AccountHoldIntent.RefreshEntitlements -> refreshEntitlementsForResult(
                intent.refreshEntitlementFailedMessage,
                intent.refreshEntitlementErrorMessage
            )
            is AccountHoldIntent.Dismiss -> Observable.just(AccountHoldResult.NoOp)
            is AccountHoldIntent.ReturnFromCta -> Observable.just(AccountHoldResult.NoOp)
            is AccountHoldIntent.LogOut -> buildLaunchLogout()
        }
    }

    private fun buildLaunchLogout(): Observable<AccountHoldResult> {
        // Any event other than Logout is filtered out, which leaves the stream empty: no
        // entitlement logout runs and no LogOut result is emitted.
        return oneIdService.logout()
            .filter { it == OneIdEvent.Logout }
            .flatMapObservable {
                // Runs only after the identity logout reports Logout; LogOut is emitted once this
                // completes, and an error here ends the stream with that error.
                userEntitlementManager.logout()
                    .andThen(Observable.just<AccountHoldResult>(AccountHoldResult.LogOut))
            }
    }

    private fun refreshEntitlementsForResult(
        refreshEntitlementFailedMessage: String,
        refreshEntitlementErrorMessage: String
    ): Observable<AccountHoldResult> {
        // Loading goes out first; concatWith subscribes to the fetch only after it.
        return Observable.just<AccountHoldResult>(AccountHoldResult.Loading)
            .concatWith(
                userEntitlementManager.fetchEntitlements(oneIdService)
                    .toObservable()
                    .map {
                        // Success needs no subscriptions left and at least one entitlement; for
                        // example, empty subscriptions with empty entitlements counts as a
                        // failure.
                        if (userEntitlementManager.subscriptions.isEmpty() && userEntitlementManager.entitlements.isNotEmpty()) {
                            accountHoldAnalyticsService.trackUpdateAccountPaymentSuccessEvent()
                            AccountHoldResult.RefreshEntitlementsSuccessful
                        } else {
                            accountHoldAnalyticsService.trackUpdateAccountPaymentFailEvent()
                            AccountHoldResult.RefreshEntitlementsFail(
                                refreshEntitlementFailedMessage, refreshEntitlementErrorMessage
                            )
                        }
                    }
                    .onErrorReturn {
                        // A fetch error becomes an ordinary result instead of ending the stream,
                        // and is tracked as a failed payment update.
                        accountHoldAnalyticsService.trackUpdateAccountPaymentFailEvent()
                        AccountHoldResult.RefreshEntitlementsError(refreshEntitlementErrorMessage)
                    }
            )
    }
}
