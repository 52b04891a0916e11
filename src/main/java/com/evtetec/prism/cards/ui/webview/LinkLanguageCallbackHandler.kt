package com.evtetec.prism.cards.ui.webview

/**
 * An implementation of this interface can decorate a target URL based on webview
 * callback data
 */
interface LinkLanguageCallbackHandler {
    /**
     * Parses webview callback text into MessageData, which callers use to decorate a target URL.
     */
    fun parseMessage(message: String): MessageData
}
