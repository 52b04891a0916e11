/*
 * Immutable browser screen state. Every field has a default, so WebBrowserViewState() gives a
 * closed screen with no engine, dialog or theme set.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mvi.MviViewState
import com.solrotix.fantasy.activity.browser.model.enums.PaywallError
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine

data class WebBrowserViewState(
    val cincoWebEngine: CincoWebEngine? = null,
    val contentType: BrowserState = BrowserState.ClosedState,
    val dialog: PaywallError? = null,
    val darkMode: Boolean? = null,
    val theme: String? = null
) : MviViewState
