/*
 * Maps any status-and-flag pair to TvProviderSelected(true); the pair's contents never change the
 * result.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.watchsdk.data.ProviderLoginStatus

internal object TvProviderSuccessMapper : (Pair<ProviderLoginStatus, Boolean>) -> WebBrowserResult {

    override fun invoke(it: Pair<ProviderLoginStatus, Boolean>) =
        WebBrowserResult.TvProviderSelected(true)
}
