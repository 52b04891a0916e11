/*
 * Wires the web-browser pieces into AndroidMviViewModel, starting from WebBrowserState(null) and
 * using the shared WebBrowserStateCombiner to rewrite intents.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import unnamed.WebBrowserAction
import unnamed.WebBrowserIntent
import unnamed.WebBrowserIntentProcessor
import unnamed.WebBrowserReducer
import unnamed.WebBrowserResult
import unnamed.WebBrowserResultProcessor
import unnamed.WebBrowserState

/**
 * factory goes in the second position, the slot the other view models fill with their action
 * processor. Arguments are positional, so their order must match the base constructor.
 */
class WebBrowserViewModel(
        intentProcessor: WebBrowserIntentProcessor,
        factory: WebBrowserResultFactory,
        reducer: WebBrowserReducer,
        resultProcessor: WebBrowserResultProcessor,
        onError: (it: Throwable) -> Unit,
        breadCrumber: BreadCrumber
) : AndroidMviViewModel<WebBrowserIntent, WebBrowserAction, WebBrowserResult, WebBrowserState>(
        intentProcessor,
        factory,
        reducer,
        WebBrowserState(null),
        WebBrowserStateCombiner.instance,
        resultProcessor,
        onError,
        breadCrumber
)
