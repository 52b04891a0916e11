/*
 * Wires the web app's result, view-state and side-effect factories into AndroidMviViewModel,
 * together with the default state, exception handler and BreadCrumber, typed by WebAppIntent,
 * WebAppResult and WebAppViewState.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.webapp.core.view.WebAppIntent

internal class WebAppViewModel(
    defaultViewState: WebAppViewState,
    resultFactory: WebAppResultFactory,
    viewStateFactory: WebAppViewStateFactory,
    sideEffectFactory: WebAppSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<
    WebAppIntent,
    WebAppResult,
    WebAppViewState
    >(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
