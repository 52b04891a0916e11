/*
 * Holds the key for the view's saved state, built from its class name.
 */
package com.solrotix.espnwebview.view

object EspnWebViewConstants {

    val savedStateKey = "${EspnWebView::class.qualifiedName}.savedState"
}
