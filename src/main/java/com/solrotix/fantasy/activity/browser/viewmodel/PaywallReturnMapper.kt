/*
 * Turns a paywall return flag into a result: true gives a purchase, false gives a logout.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

object PaywallReturnMapper : (Boolean) -> WebBrowserResult {
    override fun invoke(it: Boolean): WebBrowserResult = when (it) {
        true -> WebBrowserResult.Purchase("Purchase - Success")
        false -> WebBrowserResult.LogoutResult
    }
}
