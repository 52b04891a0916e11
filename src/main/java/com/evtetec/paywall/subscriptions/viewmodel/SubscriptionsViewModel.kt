/*
 * Wires the subscriptions action, result, view-state and side-effect factories into the shared MVI
 * view model, together with the intent merger, exception handler and breadcrumber.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent

/**
 * The starting state is loading with an empty list, no error, no link and isForMobileOrTablet
 * false, so it reports loading until the view-state factory handles a result.
 */
class SubscriptionsViewModel(actionFactory: SubscriptionsActionFactory,
                             resultFactory: SubscriptionsResultFactory,
                             viewStateFactory: SubscriptionsViewStateFactory,
                             sideEffectFactory: SubscriptionsSideEffectFactory,
                             exceptionHandler: (Throwable) -> Unit,
                             breadCrumber: BreadCrumber) :
        AndroidMviViewModel<SubscriptionsIntent, SubscriptionsAction, SubscriptionsResult, SubscriptionsViewState>(
                actionFactory,
                resultFactory,
                viewStateFactory,
                SubscriptionsViewState(
                    isLoading = true,
                    listItems = listOf(),
                    showError = false,
                    showLink = false,
                    isForMobileOrTablet = false
                ),
                SubscriptionsIntentMerger,
                sideEffectFactory,
                exceptionHandler,
                breadCrumber)
