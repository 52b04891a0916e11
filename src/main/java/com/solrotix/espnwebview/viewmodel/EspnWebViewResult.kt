/*
 * Lists the single result, which the Load intent produces.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviResult

sealed class EspnWebViewResult : MviResult {

    object Loading : EspnWebViewResult()
}
