/*
 * Wires the bet sheet's result, view state and side effect factories, together with the default
 * state, exception handler and bread crumber, into the shared MVI view model, and adds no members
 * of its own.
 */
package com.evtetec.espnbetsheet.viewmodel

import com.evtetec.espnbetsheet.view.EspnBetIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class EspnBetViewModel(
    resultFactory: EspnBetResultFactory,
    viewStateFactory: EspnBetViewStateFactory,
    sideEffectFactory: EspnBetSideEffectFactory,
    defaultViewState: EspnBetViewState,
    exceptionHandler: (throwable: Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<EspnBetIntent, EspnBetResult, EspnBetViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    breadCrumber = breadCrumber,
    exceptionHandler = exceptionHandler
)
