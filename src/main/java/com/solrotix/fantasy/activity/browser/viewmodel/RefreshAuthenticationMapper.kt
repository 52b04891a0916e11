/*
 * Wraps a refresh outcome flag in a RefreshAuthentication result; invoke simply delegates to
 * toRefreshResult.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

internal object RefreshAuthenticationMapper : (Boolean) -> WebBrowserResult {

    override fun invoke(success: Boolean): WebBrowserResult = toRefreshResult(success)

    fun toRefreshResult(success: Boolean): WebBrowserResult = WebBrowserResult.RefreshAuthentication(success)
}
