/*
 * Predicate over a status-and-flag pair: true only when the status is LoggedIn, and the Boolean is
 * not read.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.watchsdk.data.ProviderLoginStatus

internal object TvProviderLoggedInCheck : (Pair<ProviderLoginStatus, Boolean>) -> Boolean {

    override fun invoke(it: Pair<ProviderLoginStatus, Boolean>) =
        it.first is ProviderLoginStatus.LoggedIn
}
