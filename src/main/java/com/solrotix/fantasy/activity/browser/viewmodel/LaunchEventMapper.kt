/*
 * Runs the setup Completable and then continues with the factory's login launch, using the
 * supplied result provider. launchLogin is called as soon as invoke runs, but nothing subscribes
 * to it until setup completes, and an error from setup skips the login.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.onboarding.OneIdEvent
import io.reactivex.Completable
import io.reactivex.MaybeSource

class LaunchEventMapper(private val setup: Completable, private val factory: WebBrowserResultFactory, private val resultProvider: (Boolean) -> WebBrowserResult) : (OneIdEvent) -> MaybeSource<out WebBrowserResult> {
    override fun invoke(it: OneIdEvent): MaybeSource<out WebBrowserResult> =
        setup
            .andThen(factory.launchLogin(resultProvider = resultProvider))
}
