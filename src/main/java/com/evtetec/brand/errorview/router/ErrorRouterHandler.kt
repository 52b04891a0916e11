/*
 * Callbacks ErrorRouter calls to act on the error screen's host.
 */
package com.evtetec.brand.errorview.router

interface ErrorRouterHandler {
    fun removeContent()
    fun onErrorViewRetry()
    fun onErrorViewCloseApp()
}
