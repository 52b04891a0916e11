/*
 * Builds a login-callback result that carries the URL given at construction; invoke delegates to
 * toLoginCallbackResult, so both entry points give the same result.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

internal class EspnWebViewLoginCallbackMapper(private val loginCallbackUrl: String) : (Boolean) -> WebBrowserResult {
    override fun invoke(success: Boolean): WebBrowserResult = toLoginCallbackResult(success)

    fun toLoginCallbackResult(success: Boolean): WebBrowserResult =
        WebBrowserResult.LoginCallback(loginCallbackUrl)
}
