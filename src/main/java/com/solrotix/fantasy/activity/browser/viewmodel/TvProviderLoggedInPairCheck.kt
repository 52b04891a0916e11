/*
 * Tests only the pair's provider status for LoggedIn; the second element has no effect on the
 * answer.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.watchsdk.data.ProviderLoginStatus

internal object TvProviderLoggedInPairCheck : (Pair<ProviderLoginStatus, Boolean>) -> Boolean {

    override fun invoke(it: Pair<ProviderLoginStatus, Boolean>) =
        it.first is ProviderLoginStatus.LoggedIn
}
