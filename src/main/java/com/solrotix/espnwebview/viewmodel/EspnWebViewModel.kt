/*
 * Binds the web view's intent, result and state types to the shared MVI view model. It passes each
 * collaborator straight to the base class. The wired factories turn intents into results, turn
 * results into new states and side effects, and breadCrumber and exceptionHandler go to the base
 * unchanged.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.espnwebview.view.EspnWebViewIntent

class EspnWebViewModel(
    resultFactory: MviResultFactory<in EspnWebViewIntent, EspnWebViewResult>,
    viewStateFactory: MviViewStateFactory<in EspnWebViewResult, EspnWebViewState>,
    defaultViewState: EspnWebViewState,
    sideEffectFactory: MviSideEffectFactory<in EspnWebViewResult, in EspnWebViewState>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) :
    AndroidMviViewModel<EspnWebViewIntent, EspnWebViewResult, EspnWebViewState>(
        resultFactory = resultFactory,
        viewStateFactory = viewStateFactory,
        defaultViewState = defaultViewState,
        sideEffectFactory = sideEffectFactory,
        exceptionHandler = exceptionHandler,
        breadCrumber = breadCrumber
    )
