/*
 * Implemented by the host to open an external URL for ExternalWebViewBrain.
 */
package com.evtetec.cuento.webapp.externalwebview

interface WebAppExternalWebViewHandler {
    fun openWebView(url: String)
}
