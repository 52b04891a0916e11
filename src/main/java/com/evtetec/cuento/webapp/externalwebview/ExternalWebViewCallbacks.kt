/*
 * Routes web-app commands for the external web view. Only "openWebView" is handled: its payload is
 * parsed into a WebsiteResponse, and a non-null url is passed to ExternalWebViewBrain. Other
 * commands are ignored, and so are payloads that parse to null or carry no url.
 */
package com.evtetec.cuento.webapp.externalwebview

import com.evtetec.cuento.webapp.externalwebview.model.WebsiteResponse
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks

const val COMMAND_OPEN_WEB_VIEW = "openWebView"

class ExternalWebViewCallbacks(
    private val externalWebViewBrain: ExternalWebViewBrain,
    private val jsonParser: JsonParser
) : WebAppCallbacks {
    override fun processCommand(command: String, payload: String) {
        when (command) {
            COMMAND_OPEN_WEB_VIEW -> {
                val exitModalPayload: WebsiteResponse? = jsonParser.parse(payload)
                exitModalPayload?.url?.let { url ->
                    externalWebViewBrain.openWebView(url)
                }
            }
        }
    }
}
