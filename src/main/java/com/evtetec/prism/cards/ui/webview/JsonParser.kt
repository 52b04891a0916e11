/*
 * Contract for turning a raw message string into MessageData.
 */
package com.evtetec.prism.cards.ui.webview

interface JsonParser {
    fun parseMessage(message: String): MessageData
}
