/*
 * Configures the shared MVI view model for the subscriptions screen with its result, view-state
 * and side-effect factories, an exception handler, a breadcrumb recorder and a starting state.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent

class SubscriptionsViewModel(
        resultFactory: SubscriptionsResultFactory,
        viewStateFactory: SubscriptionsViewStateFactory,
        sideEffectFactory: SubscriptionsSideEffectFactory,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadCrumber
) : AndroidMviViewModel<SubscriptionsIntent, SubscriptionsResult, SubscriptionsViewState>(
        resultFactory,
        viewStateFactory,
        SubscriptionsViewState(true, listOf(), linkToast = false, unlinkToast = false),
        sideEffectFactory,
        exceptionHandler,
        breadCrumber
)
