/*
 * Turns article viewer side effects into Android actions: playing video, opening URLs in the app
 * or a browser, sharing, loading another article, injecting a consent script into a web view, and
 * opening reaction and bet sheets. route() is the only entry point. It dispatches on the side
 * effect's type to the injected helpers, and both video cases go through launchMediaGateway() to
 * build a player intent. Errors from the two subscriptions, and side effects with no matching
 * branch, become WarningEvents on the courier instead of exceptions.
 */
package com.solrotix.fantasy.router

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.evtetec.courier.Courier
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.EspnBetSheetHandler
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mediaplayer.gateway.createMediaGatewayIntent
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.evtetec.reactions.injection.ContentReactionHandler
import com.evtetec.reactions.model.toReaction
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import com.evtetec.webapp.core.WebAppGateway
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistType
import com.solrotix.articleviewer.engine.ArticleLoadCallback
import com.solrotix.articleviewer.viewmodel.ArticleSideEffect
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

import javax.inject.Inject

class ArticleRouter @Inject constructor(
    private val activity: Activity,
    private val shareHelper: ShareHelper,
    private val articleLauncher: ArticleLoadCallback,
    @CourierNode("ApplicationCourier") private val courier: Courier,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val contentReactionHandler: ContentReactionHandler,
    private val espnBetSheetHandler: EspnBetSheetHandler,
    private val parentMviCycle: AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>,
    private val webAppGateway: WebAppGateway
) : MviRouter {

    /**
     * Wraps a single MediaData as a one-element unauthenticated source list keyed by its id, and
     * places it in a Story location. It tags playback with the fantasy playlist feed's origin and
     * forwards adUnit unchanged before starting the gateway activity.
     */
    private fun launchMediaGateway(data: MediaData, storyId: String?, adUnit: String?) {
        val mediaSources = listOf(UnauthenticatedMediaSource(data.id, data))
        val location = PlayLocation.Story(storyId)
        val origin = VideoPlaylistType.FANTASY_PLAYLIST_FEED.playbackOrigin
        val intent = createMediaGatewayIntent(activity, mediaSources, location, playbackOrigin = origin, adUnit = adUnit)
        activity.startActivity(intent)
    }

    /**
     * A PageStarted without a web view does nothing. A null reaction title and a null bet URL are
     * replaced with empty strings rather than skipping the call.
     */
    override fun route(sideEffect: MviSideEffect) {
        // StartVideos plays only the first entry of its list. An empty list opens nothing and
        // sends no warning.
        when (sideEffect) {
            is ArticleSideEffect.StartVideo ->
                launchMediaGateway(sideEffect.mediaData, sideEffect.sportName, sideEffect.adUnit)

            is ArticleSideEffect.StartVideos ->
                sideEffect.mediaDataList.firstOrNull()
                    ?.let { launchMediaGateway(it, sideEffect.sportName, sideEffect.adUnit) }

            is ArticleSideEffect.OpenExternalWebBrowser -> {
                val url = sideEffect.url
                // The first callback runs when a web app matches the URL. It limits the VIEW
                // intent to this app's package so the app opens the link itself. The completion
                // callback opens the URL with any installed handler. An error only sends a
                // warning, so nothing is opened in that case.
                webAppGateway.webAppFromUrl(url)
                    .subscribe(
                        { _ ->
                            // a web app is registered for this url, so the app itself handles it
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
                            )
                        },
                        { error ->
                            courier.send(WarningEvent("Could not resolve a web app: ${error.message}"))
                        },
                        {
                            // no web app for this url, open it in the browser
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    )
            }

            is ArticleSideEffect.OpenSystemBrowser ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.url)))
            is ArticleSideEffect.ShareArticle ->
                shareHelper.startShare(sideEffect.share)
            is ArticleSideEffect.Navigate ->
                articleLauncher.loadArticle(sideEffect.deepLink, sideEffect.articleData, courier)
            is ArticleSideEffect.PageStarted -> sideEffect.webview
                ?.let { webview ->
                    marketingPrivacyService.fetchConsentJsCode()
                        .subscribe(
                            { javascript -> webview.evaluateJavascript(javascript, null) },
                            { error -> courier.send(WarningEvent("Could not load consent script: ${error.message}")) }
                        )
                }

            is ArticleSideEffect.ShowContentReaction ->
                contentReactionHandler.openContentReaction(
                    sideEffect.title.orEmpty(),
                    sideEffect.reactions.map { it.toReaction() }
                )
            is ArticleSideEffect.OpenEspnBet ->
                espnBetSheetHandler.openEspnBetSheet(sideEffect.data.url.orEmpty(), BetOrigin.ARTICLE)
            else ->
                courier.send(WarningEvent("${javaClass.simpleName} received an unexpected side effect: $sideEffect"))
        }
    }
}
