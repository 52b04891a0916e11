/*
 * Hands the result, view-state and side-effect factories, the default state, an exception handler
 * and a bread crumber to the MVI base view model, which holds all of the behaviour. The base takes
 * the default state before the side-effect factory.
 */
package com.evtetec.bet.accountlink.viewmodel

import com.evtetec.bet.accountlink.view.BetAccountLinkIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class BetAccountLinkViewModel(
    resultFactory: BetAccountLinkResultFactory,
    viewStateFactory: BetAccountLinkViewStateFactory,
    sideEffectFactory: BetAccountLinkSideEffectFactory,
    defaultViewState: BetAccountLinkViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<
    BetAccountLinkIntent,
    BetAccountLinkResult,
    BetAccountLinkViewState
    >(resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber)
