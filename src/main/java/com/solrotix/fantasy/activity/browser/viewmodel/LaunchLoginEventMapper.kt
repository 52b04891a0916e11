/*
 * Hands each event to the factory's handleLaunchLoginResult, together with the Boolean-to-result
 * function, which is passed along unchanged.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.OneIdEvent
import io.reactivex.SingleSource

class LaunchLoginEventMapper(private val factory: WebBrowserResultFactory, private val resultProvider: (Boolean) -> WebBrowserResult) : (OneIdEvent) -> SingleSource<out WebBrowserResult> {
    override fun invoke(oneIdEvent: OneIdEvent) = factory.handleLaunchLoginResult(oneIdEvent, resultProvider)

}
