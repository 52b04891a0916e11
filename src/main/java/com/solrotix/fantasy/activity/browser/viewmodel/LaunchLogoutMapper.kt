/*
 * Maps any event, whatever its kind, to the singleton logout result.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.OneIdEvent

object LaunchLogoutMapper : (OneIdEvent) -> WebBrowserResult {
    override fun invoke(it: OneIdEvent) = WebBrowserResult.LogoutResult
}
