/*
 * Inputs for WebAppExternalWebViewModule: the handler that opens URLs, and whether the
 * linkLanguage key is advertised.
 */
package com.evtetec.cuento.webapp.externalwebview.injection

import com.evtetec.cuento.webapp.externalwebview.WebAppExternalWebViewHandler

data class WebAppExternalWebViewDependencies(
    val webAppExternalWebViewHandler: WebAppExternalWebViewHandler,
    val linkLanguageSupport: Boolean
)
