/*
 * Sealed set of browser screen states: the objects carry no data, and each data class carries only
 * what its state needs, such as a URL, a reload message, a hide flag or player card dimensions.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions

/**
 * The different states the Viewmodel can be in
 */
sealed class BrowserState {
    data class WebBrowser(val hideOtherPages: Boolean) : BrowserState()
    object InitialState : BrowserState()
    object ClosedState : BrowserState()
    data class Reloading(val message: String) : BrowserState()

    data class EspnPageBrowser(val url: String): BrowserState()

    data class ArticlePlayerCard(val playerCardDimensions: PlayerCardDimensions): BrowserState()

}
