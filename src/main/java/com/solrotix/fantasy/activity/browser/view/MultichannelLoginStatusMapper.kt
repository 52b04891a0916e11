/*
 * Ignores its Boolean trigger: each call reads the engine login source's status Single, keeps the
 * first element of its pair, and returns that as a Maybe.
 */
package com.solrotix.fantasy.activity.browser.view

import com.solrotix.watchsdk.data.ProviderLoginStatus
import io.reactivex.MaybeSource

internal class MultichannelLoginStatusMapper(
    private val engine: CincoWebEngine
) : (Boolean) -> MaybeSource<out ProviderLoginStatus?> {
    override fun invoke(trigger: Boolean): MaybeSource<out ProviderLoginStatus?> {
        return engine.loginSource.loginStatusSingle().map { it.first }.toMaybe()
    }
}
