/*
 * Decides which one-off action, if any, follows each BrowserResult by mapping it to a
 * BrowserSideEffect. Payload fields are copied from the result into the matching effect, while
 * results without data map to singleton effects. Both view states are accepted but never read, so
 * the same result always yields the same effect regardless of state.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class ResultToSideEffectFactory : MviSideEffectFactory<BrowserResult, WebBrowserViewState> {
    /**
     * Returns null for any result not matched below, which differs from returning NoOp.
     */
    override fun create(
        result: BrowserResult,
        currentViewState: WebBrowserViewState,
        nextViewState: WebBrowserViewState,
    ): MviSideEffect? {
        val browserResult = result

        // Branches written with is test the type. Those without is compare by equality, so they
        // match only those singleton result values. The first matching branch wins.
        return when (browserResult) {
            is BrowserResult.StartVideo -> BrowserSideEffect.StartVideo(browserResult.videoData)
            is BrowserResult.ShowArticleViewer -> BrowserSideEffect.ShowArticleViewer(
                browserResult.selectedArticleId,
                browserResult.articleIndexList,
                browserResult.toolbarColor,
                browserResult.articleViewerAnalytics,
                browserResult.adTag,
                browserResult.adUnit
            )
            is BrowserResult.EmptyEventB0 -> BrowserSideEffect.Retry
            is BrowserResult.LoadedPlayerCard -> BrowserSideEffect.Refresh
            is BrowserResult.EmptyEventH -> BrowserSideEffect.Dismiss
            is BrowserResult.HardReload -> BrowserSideEffect.HardReload(
                browserResult.hardReloadDescription,
                browserResult.hardReloadCode
            )
            is BrowserResult.LinkAccounts -> BrowserSideEffect.LinkAccounts(browserResult.navMethod)
            is BrowserResult.StartSystemBrowser -> BrowserSideEffect.StartSystemBrowser(browserResult.url)
            is BrowserResult.OpenEspnBetModal -> BrowserSideEffect.OpenEspnBetModal(browserResult.url)
            is BrowserResult.OpenBetAccountLink -> BrowserSideEffect.OpenBetAccountLink(
                browserResult.url,
                browserResult.isBetLinked
            )
            is BrowserResult.StartShare -> BrowserSideEffect.StartShare(browserResult.shareData)
            is BrowserResult.StartEmailShare -> BrowserSideEffect.StartEmailShare(browserResult.shareData)
            is BrowserResult.StartMessageShare -> BrowserSideEffect.StartMessageShare(browserResult.shareData)
            is BrowserResult.StartTwitterShare -> BrowserSideEffect.StartTwitterShare(browserResult.shareData)
            is BrowserResult.StartFacebookShare -> BrowserSideEffect.StartFacebookShare(browserResult.shareData)
            is BrowserResult.LaunchEspnApp -> BrowserSideEffect.LaunchEspnApp(browserResult.espnAppIntent)
            is BrowserResult.OpenWebApp -> BrowserSideEffect.OpenWebApp(
                browserResult.webAppUrl,
                browserResult.webApp
            )
            is BrowserResult.EmptyEventT0 -> BrowserSideEffect.Reset2
            is BrowserResult.ShowAppRater -> BrowserSideEffect.NavigateBack
            // Close comes only from this equality match on EmptyEventE0.
            BrowserResult.EmptyEventE0 -> BrowserSideEffect.Close
            is BrowserResult.OpenImageSelector -> BrowserSideEffect.OpenImageSelector(browserResult.launchImageSelectorResponse)
            is BrowserResult.EmptyEventY -> BrowserSideEffect.NoOp
            // These five changes, like EmptyEventY above, produce NoOp rather than null, so an
            // effect is still returned even though it asks for nothing.
            BrowserResult.MyDisneyEnvironmentChange -> BrowserSideEffect.NoOp
            BrowserResult.MasterEnvironmentChange -> BrowserSideEffect.NoOp
            BrowserResult.VideoEnvironmentChange -> BrowserSideEffect.NoOp
            BrowserResult.AgeBandOverrideChange -> BrowserSideEffect.NoOp
            BrowserResult.PrivacyCountryChange -> BrowserSideEffect.NoOp
            is BrowserResult.EmptyEventG, BrowserResult.FinishActivityResult -> BrowserSideEffect.Finish
            is BrowserResult.ShowPaywall -> BrowserSideEffect.OpenPaywall
            // The names differ between result and effect here: ManageAccountResult leads to
            // ManageSubscriptions, and SubscriptionSupport leads to SupportCode.
            BrowserResult.ManageAccountResult -> BrowserSideEffect.ManageSubscriptions
            BrowserResult.SubscriptionSupport -> BrowserSideEffect.SupportCode
            is BrowserResult.ManageTvProvider -> BrowserSideEffect.LaunchSubscription(browserResult.loggedIn)
            // Results of any type not listed fall through to the else below and produce no effect,
            // so a newly added BrowserResult stays silent until a branch is written for it here.
            BrowserResult.ShowMarketingPrivacySettings -> BrowserSideEffect.ShowMarketingPrivacySettings
            else -> null
        }
    }
}
