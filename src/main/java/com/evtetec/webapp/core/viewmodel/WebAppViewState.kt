/*
 * Immutable state of the web app screen; each result yields a changed copy. A null webAppEngine
 * means no Initialize result has supplied an engine yet.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.webapp.core.engine.WebAppEngine

data class WebAppViewState(
    val webAppEngine: WebAppEngine?,
    val showErrorDialog: Boolean = false,
    val loading: Boolean,
    val staleReload: Boolean = false,
    val refresh: Boolean,
    val isDarkModeEnabled: Boolean,
    val viewInForeground: Boolean = false,
    val keepScreenOn: Boolean = false
) : MviViewState
