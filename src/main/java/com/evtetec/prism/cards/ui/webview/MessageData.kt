/*
 * Sealed message type whose only case, AppendUrl, holds a nullable map.
 */
package com.evtetec.prism.cards.ui.webview

sealed class MessageData {
    data class AppendUrl(val map: HashMap<String, String>?) : MessageData()
}
