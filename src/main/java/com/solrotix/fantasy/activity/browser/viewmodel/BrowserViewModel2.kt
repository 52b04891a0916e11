/*
 * Binds the generic MVI view model to the browser's intent, result and view state types without
 * adding any behaviour of its own.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.fantasy.activity.browser.view.BrowserIntent

/**
 * Each constructor argument is forwarded unchanged and in the same order to AndroidMviViewModel.
 * The side-effect factory is typed on BrowserResult and WebBrowserViewState, so
 * ResultToSideEffectFactory fits this parameter.
 */
class BrowserViewModel2(
    resultFactory: MviResultFactory<BrowserIntent, BrowserResult>,
    viewStateFactory: MviViewStateFactory<BrowserResult, WebBrowserViewState>,
    initialState: WebBrowserViewState,
    sideEffectFactory: MviSideEffectFactory<BrowserResult, WebBrowserViewState>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<BrowserIntent, BrowserResult, WebBrowserViewState>(
    resultFactory,
    viewStateFactory,
    initialState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
