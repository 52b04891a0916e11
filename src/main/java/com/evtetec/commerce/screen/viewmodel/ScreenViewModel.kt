/*
 * Connects the screen's result, view-state and side-effect factories to the generic Android MVI
 * view model, together with the default state, exception handler and breadcrumber. The superclass
 * takes the default view state before the side-effect factory, so the arguments are passed on in a
 * different order.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class ScreenViewModel(
    resultFactory: ScreenResultFactory,
    viewStateFactory: ScreenViewStateFactory,
    sideEffectFactory: ScreenSideEffectFactory,
    defaultViewState: ScreenViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<ScreenIntent, ScreenResult, ScreenViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
