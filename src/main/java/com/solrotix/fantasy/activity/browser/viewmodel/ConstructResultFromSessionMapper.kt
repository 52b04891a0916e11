/*
 * Zip combiner that keeps the first result and discards the Unit signal.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

object ConstructResultFromSessionMapper : (WebBrowserResult, Unit) -> WebBrowserResult {
    override fun invoke(loginResult: WebBrowserResult, unit: Unit) = loginResult
}
