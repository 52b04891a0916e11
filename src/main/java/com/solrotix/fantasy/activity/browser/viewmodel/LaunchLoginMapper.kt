/*
 * Maps a login outcome to the singleton LaunchLoginResult; invoke and toLaunchLoginResult return
 * the same object.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

internal object LaunchLoginMapper : (Boolean) -> WebBrowserResult {
    override fun invoke(success: Boolean): WebBrowserResult = toLaunchLoginResult(success)

    fun toLaunchLoginResult(success: Boolean): WebBrowserResult = WebBrowserResult.LaunchLoginResult
}
