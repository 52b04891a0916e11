/*
 * Holds the view state, which is the url the web view should show.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviViewState

data class EspnWebViewState(val url: String) : MviViewState
