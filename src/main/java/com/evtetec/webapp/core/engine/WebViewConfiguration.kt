/*
 * Web view feature flags, with JavaScript and DOM storage off unless set.
 */
package com.evtetec.webapp.core.engine

data class WebViewConfiguration(
    val enableJavaScript: Boolean = false,
    val enableDom: Boolean = false,
)
