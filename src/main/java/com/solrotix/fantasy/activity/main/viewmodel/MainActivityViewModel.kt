/*
 * Binds the main screen's MVI types together, with MainViewIntent as input, MainEvent as result
 * and MainActivityViewState as state. It adds no members and hands the factories, starting state,
 * error handler and bread crumber unchanged to AndroidMviViewModel, which holds the behaviour.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.fantasy.activity.main.view.MainViewIntent

class MainActivityViewModel(
    resultFactory: MviResultFactory<MainViewIntent, MainEvent>,
    viewStateFactory: MviViewStateFactory<MainEvent, MainActivityViewState>,
    currentViewState: MainActivityViewState,
    sideEffectFactory: MviSideEffectFactory<MainEvent, MainActivityViewState>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<MainViewIntent, MainEvent, MainActivityViewState>(
    resultFactory, viewStateFactory, currentViewState, sideEffectFactory, exceptionHandler, breadCrumber
)
