/*
 * Defines the view's single intent, which asks for the page to load.
 */
package com.solrotix.espnwebview.view

import com.evtetec.mvi.MviIntent

sealed class EspnWebViewIntent : MviIntent {

    object Load : EspnWebViewIntent()
}
